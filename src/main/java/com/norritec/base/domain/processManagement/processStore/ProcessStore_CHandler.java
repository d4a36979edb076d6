/*
 * Defaults are written onto the DTO before the shared helper sees it, so the helper's add logic
 * always gets an archiving flag and an ILM date. Every other hook only forwards to the helper, so
 * change rules and validation come from it alone.
 */
package com.norritec.base.domain.processManagement.processStore;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.maintenanceObject.BOBasedMaintenanceObjectCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

/**
 * Change handler for the process store; defaults the archiving flag and ILM date on add
 * and delegates the rest to the BO based maintenance object helper.
 */

public class ProcessStore_CHandler extends AbstractChangeHandler<ProcessStore> {

	/**
	 * One helper per handler, bound to a fixed maintenance object id and to the process store
	 * properties and their business object lookup.
	 */
	private final BOBasedMaintenanceObjectCHandlerHelper helper = new BOBasedMaintenanceObjectCHandlerHelper<>(
			new MaintenanceObject_Id("F1-PROSTR"), ProcessStore.properties,
			ProcessStore.properties.lookOnBusinessObject());


	@Override
	public void prepareToAdd(DataTransferObject<ProcessStore> newDTO) {
		ProcessStore_DTO procStoreDTO = (ProcessStore_DTO) newDTO;
		Bool status = procStoreDTO.getIsEligibleForArchiving();

		// Only a missing flag is defaulted; an explicit TRUE or FALSE from the caller is kept.
		if (status == null) {
			procStoreDTO.setIsEligibleForArchiving(Bool.FALSE);
		}
		if (procStoreDTO.getIlmDate() == null) {
			// A missing ILM date defaults to the date part of the current system date time.
			procStoreDTO.setIlmDate(getSystemDateTime().getDate());
		}
		// The helper runs after the defaults are set, so it sees the completed DTO.
		helper.prepareToAdd(newDTO);
	}

	@Override
	public void prepareToChange(ProcessStore unchangedEntity, DataTransferObject<ProcessStore> newDTO) {
		helper.prepareToChange(unchangedEntity, newDTO);
	}

	@Override
	public void handleAddOrChange(ProcessStore businessEntity, DataTransferObject<ProcessStore> oldDTO) {
		helper.handleAddOrChange(businessEntity, oldDTO);
	}

	@Override
	public ValidationRule[] getValidationRules() {
		return helper.getValidationRules();
	}
}
