/*
 * Pairs a maintenance object id with the navigation option id that leads to its portal, as an
 * immutable holder of the two values.
 */
package com.norritec.base.domain.common.metaDataUserInterfaceReference;

import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.common.navigationOption.NavigationOption_Id;

/**
 * A maintenance object shown by a portal, and the navigation option that leads to the portal.
 */
public class MaintenanceObjectAndNavigationOptionInfo {

	/**
	 * Both ids are final and set once by the constructor; neither is checked for null.
	 */
	private final MaintenanceObject_Id maintenanceObjectId;
	private final NavigationOption_Id navigationOptionId;

	public MaintenanceObjectAndNavigationOptionInfo(MaintenanceObject_Id maintenanceObjectId,
			NavigationOption_Id navigationOptionId) {
		this.maintenanceObjectId = maintenanceObjectId;
		this.navigationOptionId = navigationOptionId;
	}

	public MaintenanceObject_Id getMaintenanceObjectId() {
		return maintenanceObjectId;
	}

	public NavigationOption_Id getNavigationOptionId() {
		return navigationOptionId;
	}

	@Override
	public String toString() {
		// Joins the two ids' strings with " via ", for example "<maintenance object> via
		// <navigation option>".
		return maintenanceObjectId + " via " + navigationOptionId;
	}
}
