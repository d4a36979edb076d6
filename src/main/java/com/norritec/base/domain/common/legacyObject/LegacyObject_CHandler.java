/*
 * Stamps each newly added legacy object with the system date and time. The add hook casts the
 * incoming DTO and sets its creation date/time, which the DTO otherwise leaves null.
 */
package com.norritec.base.domain.common.legacyObject;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;

public class LegacyObject_CHandler extends AbstractChangeHandler<LegacyObject> {

	@Override
	public void prepareToAdd(DataTransferObject<LegacyObject> newDTO) {
		defaultSystemDateTime(newDTO);
	}

	private void defaultSystemDateTime(DataTransferObject<LegacyObject> newDTO) {
		// Default the creation date/time to the system date/time
		LegacyObject_DTO newDTOObj = (LegacyObject_DTO) newDTO;
		newDTOObj.setCreationDateTime(getSystemDateTime());
	}

	private MaintenanceObjectInfo getMoInfo() {
		return MaintenanceObjectInfoCache.getMaintenanceObjectInfo(new MaintenanceObject_Id("F1-UNSPRTD"));
	}
}
