package com.norritec.base.domain.common.businessService;

import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

/**
 * Business methods of a business service.
 */
public abstract class BusinessService_Impl extends BusinessService_Gen implements BusinessService {

	/**
	 * True when a maintenance object is named: the service maintains that object's entities.
	 */
	public boolean isForMaintenanceObject() {
		MaintenanceObject_Id id = getMaintenanceObjectId();
		return id != null && !id.isNull();
	}
}
