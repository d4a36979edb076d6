/*
 * Handles changes to market process log parameters by delegating to one
 * MaintenanceLogParameterCHandlerHelper. The helper is built with a maintenance object id, the
 * parameter root properties, and a log holder reached through the parent reference.
 */
package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.maintenanceObject.MaintenanceLogParameterCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

public class MarketProcessLogParameter_CHandler extends AbstractChangeHandler<MarketProcessLogParameter> {
	private final MaintenanceLogParameterCHandlerHelper<MarketProcessLogParameter, MarketProcessLog> helper = new MaintenanceLogParameterCHandlerHelper(
			new MaintenanceObject_Id("F1-MKTPROC"), MarketProcessLogParameter.properties,
			MarketProcessLogParameter.properties.lookOnParentMarketProcessLog());

	/*
	 * This function is invoked when a new MarketProcessLogParameter is created
	 */
	public void prepareToAdd(DataTransferObject<MarketProcessLogParameter> newDTO) {
		// All add-time preparation happens in the helper. This class adds no extra defaulting.
		helper.prepareToAdd(newDTO);
	}

	/*
	 * Return a list of all the validation rules for this entity
	 */
	public ValidationRule[] getValidationRules() {
		// The rule set comes entirely from the helper, which was configured with this entity's
		// properties and its parent log view.
		return helper.getValidationRules();
	}
}
