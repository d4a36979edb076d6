/*
 * Default parts of the info algorithm that subclasses need not write. Parameter type validation
 * does nothing, setRetrieveIcon ignores its flag, and getEntityInstanceInfo returns null, leaving
 * invoke, setEntity, setMaintenanceObject and getInfo to the subclass.
 */
package com.norritec.base.domain.gdpr;

import com.norritec.base.domain.common.maintenanceObject.EntityInstanceInfo;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Generated base class for the ObjectErasureScheduleInfoAlgComp business component
 * 
 */
abstract public class ObjectErasureScheduleInfoAlgComp_Gen extends AbstractAlgorithmComponent 
	implements ObjectErasureScheduleInfoAlgComp  {
	
	/**
	* Validate actual parameter type.
	*/
	protected final void validateParameterTypes() {

	 	  
	}
        
	

	/**
	* @see com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectInformationAlgorithmSpot#setRetrieveIcon(boolean)
	*/
	public void setRetrieveIcon(boolean retrieveIcon) {
	}
	

	/**
	* @see com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectInformationAlgorithmSpot#getEntityInstanceInfo()
	*/
	public EntityInstanceInfo getEntityInstanceInfo() {
		// No instance info is built here; only the text from getInfo describes the entity.
		return null;
	}
	
}
