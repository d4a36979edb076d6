package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.characteristic.CharacteristicHelper;
import com.norritec.base.api.maintenanceObject.MaintenanceObjectLogHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

/**
 * Performance Target Log
 * This table stores the log entries for the Performance Target entity.
 */
public class PerformanceTargetLog_Impl extends PerformanceTargetLog_Gen {

	/**
	 * Returns a message text based on the message number, message category, and substitution parameters.
	 * 
	 * @return returns message text of a message
	 */
	@Override
	public String getMessageText() {
		// Builds the text from this entry's message fields, with the parent performance target as
		// context for that maintenance object.
		return MaintenanceObjectLogHelper.getMessageFromLog(new MaintenanceObject_Id("F1-PERFTGT"), this.getId().getPerfTarget(),thisEntity());
	}

	@Override
	public String getLogCharacteristicValueInfo() {
		// Formats the characteristic fields of this entry according to its characteristic type.
		return CharacteristicHelper.getCharacteristicValueInfo(thisEntity());		
	}

}
