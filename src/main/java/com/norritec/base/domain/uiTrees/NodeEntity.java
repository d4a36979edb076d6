/*
 * Declares a session-managed business component that identifies an entity by its maintenance
 * object and up to five primary-key values. Instances are obtained from the current session
 * through Factory.newInstance.
 */
package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.support.context.SessionHolder;

/**
 * Entity data for highlighted entity
 */
public interface NodeEntity extends BusinessComponent {
	
	public MaintenanceObject getMo();
	
	public void setMo(MaintenanceObject mo);

	/**
	 * Key values are held as strings, with one getter and setter for each position from 1 to 5.
	 */
	public String getPKValue1();

	public void setPKValue1(String pkValue);

	public String getPKValue2();

	public void setPKValue2(String pkValue);

	public String getPKValue3();

	public void setPKValue3(String pkValue);

	public String getPKValue4();

	public void setPKValue4(String pkValue);

	public String getPKValue5();

	public void setPKValue5(String pkValue);

	/**
	 * Static Factory to create an instance of NodeEntity
	 */
	public static class Factory {

		public static NodeEntity newInstance() {

			return SessionHolder.getSession().getBusinessComponent(NodeEntity.class);
		}
	}
}
