/*
 * Fills in add-time defaults for a market process event DTO, then hands every change-handling hook
 * (prepare to add, prepare to change, add-or-change, validation rules) to one maintenance-object
 * helper. The helper is built once per handler instance, so all hooks on that instance share it.
 */
package com.norritec.base.domain.market.marketProcessEvent;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.maintenanceObject.BOBasedMaintenanceObjectCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

/**
 * BusinessObject-based Maintenance Object.
 */
public class MarketProcessEvent_CHandler extends
		AbstractChangeHandler<MarketProcessEvent> {

	private final BOBasedMaintenanceObjectCHandlerHelper<MarketProcessEvent> helper;

	{
		// Set in an instance initializer, so the final helper exists before any hook runs; it gets
		// a fixed maintenance object Id and the event's properties, including its business object
		// property.
		helper = new BOBasedMaintenanceObjectCHandlerHelper<MarketProcessEvent>(
				new MaintenanceObject_Id("F1-MKTPRCEVT"),
				MarketProcessEvent.properties,
				MarketProcessEvent.properties.lookOnBusinessObject());
	}

	@Override
	public void prepareToAdd(DataTransferObject<MarketProcessEvent> newAbstractDTO) {
		MarketProcessEvent_DTO newDTO = (MarketProcessEvent_DTO) newAbstractDTO;
		Bool status = newDTO.getIsEligibleForArchiving();
		// Only a null flag becomes FALSE; an explicit TRUE or FALSE is kept.
		if(status == null)
		{
			newDTO.setIsEligibleForArchiving(Bool.FALSE);
		}
		Date ilmDate = newDTO.getIlmDate();
		if (ilmDate == null)
		{
			// A missing ILM date takes the current system date-time, converted to a date.
			newDTO.setIlmDate(this.getSystemDateTime().toDate());
		}
		// Runs after the defaults so the helper sees the filled-in DTO.
		helper.prepareToAdd(newDTO);
	}

	@Override
	public void handleAddOrChange(MarketProcessEvent unchangedMktProcessEvt,
			DataTransferObject<MarketProcessEvent> oldDTO) {

		helper.handleAddOrChange(unchangedMktProcessEvt, oldDTO);
	}

	@Override
	public void prepareToChange(MarketProcessEvent unchangedEntity,
			DataTransferObject<MarketProcessEvent> newDTO) {

		helper.prepareToChange(unchangedEntity, newDTO);
	}

	@Override
	public ValidationRule[] getValidationRules() {
		return helper.getValidationRules();
	}
}
