package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.support.schema.MaintenanceObjectInfoCache;

/**
 * Gives the domain layer the cached information of a maintenance object.
 */
public final class SimpleMaintenanceObjectInfoCache {

	private SimpleMaintenanceObjectInfoCache() {
	}

	/**
	 * The current information of the maintenance object, built again after the maintenance object
	 * changed; null when there is no such maintenance object.
	 */
	public static SimpleMOInfo getLiveMaintenanceObjectInfo(MaintenanceObject_Id maintenanceObjectId) {
		return MaintenanceObjectInfoCache.getMaintenanceObjectInfo(maintenanceObjectId);
	}
}
