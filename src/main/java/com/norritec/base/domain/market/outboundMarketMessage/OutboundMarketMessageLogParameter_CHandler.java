/*
 * Prepares new log parameter entities for adding, and supplies their validation rules, by handing
 * both to one maintenance-log-parameter helper. The helper is built once per handler with a fixed
 * maintenance object id, the entity's property set and the property that leads to the parent log.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.maintenanceObject.MaintenanceLogParameterCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

public class OutboundMarketMessageLogParameter_CHandler extends
		AbstractChangeHandler<OutboundMarketMessageLogParameter> {

	/**
	 * This helper is the handler's only state, and both overrides delegate to it. Changing its
	 * constructor arguments therefore changes add preparation and validation together.
	 */
	private final MaintenanceLogParameterCHandlerHelper helper = new MaintenanceLogParameterCHandlerHelper<>(
			new MaintenanceObject_Id("F1-MKTMSGOUT"), OutboundMarketMessageLogParameter.properties,
			OutboundMarketMessageLogParameter.properties.lookOnParentOutboundMarketMessageLog());

	public OutboundMarketMessageLogParameter_CHandler() {
		super();
	}

	@Override
	public void prepareToAdd(DataTransferObject<OutboundMarketMessageLogParameter> newDTO) {
		helper.prepareToAdd(newDTO);
	}

	@Override
	public ValidationRule[] getValidationRules() {
		return helper.getValidationRules();
	}
}
