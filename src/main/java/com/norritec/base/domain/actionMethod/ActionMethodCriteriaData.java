/*
 * Declares a business component that carries a name and five string values, each with a getter and
 * setter. The nested Factory obtains an implementation from the current session rather than
 * through a constructor.
 */
package com.norritec.base.domain.actionMethod;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

public abstract interface ActionMethodCriteriaData extends BusinessComponent {
	public abstract java.lang.String getName();
	public abstract void setName(java.lang.String name);
	
	public abstract java.lang.String getValue1();
	public abstract void setValue1(java.lang.String value1);
	
	public abstract java.lang.String getValue2();
	public abstract void setValue2(java.lang.String value2);
	
	public abstract java.lang.String getValue3();
	public abstract void setValue3(java.lang.String value3);
	
	public abstract java.lang.String getValue4();
	public abstract void setValue4(java.lang.String value4);
	
	public abstract java.lang.String getValue5();
	public abstract void setValue5(java.lang.String value5);
	
	public static class Factory {
		/**
		 * Creates a new instance of a class which implements ActionMethodCriteriaData.
		 */		
		public static ActionMethodCriteriaData newInstance() {
			// Instances come from the session that SessionHolder returns at call time, looked up
			// by this interface's class.
			return SessionHolder.getSession().getBusinessComponent(ActionMethodCriteriaData.class);
		}
	}
}
