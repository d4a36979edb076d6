package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal_Id;
import com.norritec.base.support.context.SessionHolder;

/**
 * Interface for the business component that serves as an API for the Java code.
 *
 */
public interface CheckRemoteMessagesForMDT extends BusinessComponent  {

	/**
	 * Must be called before checkData, which loads the terminal from this id.
	 */
	public void setMDTId(F1MobileDataTerminal_Id mdtId);
	
	public void checkData();
  
	/**
	 * Holds the count from the last checkData call.
	 */
	public long getRowCount();
  
    /**
     * The class that returns instances that provide this API.  Use:
     * CheckRemoteMessagesForMDT.Factory.newInstance()
     *
     */
    public static class Factory {
		
		public static CheckRemoteMessagesForMDT newInstance() {
			return SessionHolder.getSession().getBusinessComponent(
				CheckRemoteMessagesForMDT.class);
		}
	}
	
}
