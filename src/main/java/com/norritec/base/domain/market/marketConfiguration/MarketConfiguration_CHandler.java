/*
 * Forwards every change-handling callback for market configuration entities to one helper. The
 * helper is built once per handler with the maintenance object id "F1-MKTCFG", the entity's
 * properties and the parent business object lookup taken from those properties. The handler keeps
 * no state and has no checks of its own.
 */
package com.norritec.base.domain.market.marketConfiguration;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.maintenanceObject.BOBasedMaintenanceObjectCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

/**
 * Change Handler for MarketConfiguration
 */
public class MarketConfiguration_CHandler
		extends
			AbstractChangeHandler<MarketConfiguration> {

	/**
	 * Instance of BOBasedMaintenanceObjectCHandlerHelper
	 */
	private final BOBasedMaintenanceObjectCHandlerHelper helper = new BOBasedMaintenanceObjectCHandlerHelper<MarketConfiguration>(
			new MaintenanceObject_Id("F1-MKTCFG"), MarketConfiguration.properties,
			MarketConfiguration.properties.lookOnParentBusinessObject());

	/**
	 * Prepare to Add Entity
	 */
	@Override
	public void prepareToAdd(DataTransferObject<MarketConfiguration> newDTO) {
		// The DTO goes to the helper before the entity is created.
		helper.prepareToAdd(newDTO);
	}

	/**
	 * Prepare to Change Entity
	 */
	@Override
	public void prepareToChange(MarketConfiguration unchangedEntity,
			DataTransferObject<MarketConfiguration> newDTO) {
		helper.prepareToChange(unchangedEntity, newDTO);
	}

	/**
	 * Handle Add Or Change Entity
	 */
	@Override
	public void handleAddOrChange(MarketConfiguration businessEntity,
			DataTransferObject<MarketConfiguration> oldDTO) {
		// Runs after the entity has been added or changed; oldDTO is handed over as received.
		helper.handleAddOrChange(businessEntity, oldDTO);
	}

	/**
	 * Get Validation Rules
	 */
	@Override
	public ValidationRule[] getValidationRules() {
		// The rule array comes straight from the helper, so rules are added or removed there, not
		// here.
		return helper.getValidationRules();
	}
}
