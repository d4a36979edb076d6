/*
 * Handles add and change events for process store log entries by passing the add and change
 * preparation hooks and the validation rules to a single MaintenanceLogCHandlerHelper. That helper
 * is built once per handler from a maintenance object id, the entity's properties, the parent
 * process store property and a characteristic entity lookup constant.
 */
package com.norritec.base.domain.processManagement.processStore;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.api.maintenanceObject.MaintenanceLogCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

public class ProcessStoreLog_CHandler extends
		AbstractChangeHandler<ProcessStoreLog> {
	private final MaintenanceLogCHandlerHelper helper =
			new MaintenanceLogCHandlerHelper
    			<>( new MaintenanceObject_Id("F1-PROSTR"), ProcessStoreLog.properties, ProcessStoreLog.properties.lookOnParentProcessStore(), CharacteristicEntityLookup.constants.PROCESS_STORE_LOG );

	public void prepareToAdd(DataTransferObject<ProcessStoreLog> newDTO) {
		helper.prepareToAdd(newDTO);
	}
	
	/**
	 * Unlike prepareToAdd, this also gives the helper the entity as it stood before the change.
	 */
	public void prepareToChange(ProcessStoreLog unchangedEntity, DataTransferObject<ProcessStoreLog> newDTO) {
		helper.prepareToChange(unchangedEntity, newDTO);
	}

	public ValidationRule[] getValidationRules() {
		return helper.getValidationRules();
	}
}
