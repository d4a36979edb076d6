/*
 * Prepares outbound market message log entities for adding and changing, and supplies their
 * validation rules, by passing each case to a maintenance-log helper. The helper is set up with a
 * fixed maintenance object id, the log's properties, the property leading to the parent market
 * message, and the characteristic-entity value for outbound logs. Unlike the parameter handler, it
 * also handles changes, passing the unchanged entity together with the new DTO.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.api.maintenanceObject.MaintenanceLogCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

public class OutboundMarketMessageLog_CHandler
	extends AbstractChangeHandler<OutboundMarketMessageLog> {

	/**
	 * Built once per handler instance. It uses the same maintenance object id as the parameter
	 * handler.
	 */
	private final MaintenanceLogCHandlerHelper helper =
		new MaintenanceLogCHandlerHelper<>(
			new MaintenanceObject_Id("F1-MKTMSGOUT"), OutboundMarketMessageLog.properties,
			OutboundMarketMessageLog.properties.lookOnParentMarketMessage(),
			CharacteristicEntityLookup.constants.OUTBOUND_MARKET_MESSAGE_LOG);

	public OutboundMarketMessageLog_CHandler() {
		super();
	}

	@Override
	public void prepareToAdd(DataTransferObject<OutboundMarketMessageLog> newDTO) {
		helper.prepareToAdd(newDTO);
	}

	@Override
	public void prepareToChange(OutboundMarketMessageLog unchangedEntity,
		DataTransferObject<OutboundMarketMessageLog> newDTO) {
		helper.prepareToChange(unchangedEntity, newDTO);
	}

	@Override
	public ValidationRule[] getValidationRules() {
		return helper.getValidationRules();
	}
}
