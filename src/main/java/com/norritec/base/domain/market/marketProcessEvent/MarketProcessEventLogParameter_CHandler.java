/*
 * Change handler for market process event log parameters. It passes both the preparation of a new
 * parameter DTO and the validation rule list to a MaintenanceLogParameterCHandlerHelper.
 */
package com.norritec.base.domain.market.marketProcessEvent;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.maintenanceObject.MaintenanceLogParameterCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

public class MarketProcessEventLogParameter_CHandler extends AbstractChangeHandler<MarketProcessEventLogParameter> {
	
	private final MaintenanceLogParameterCHandlerHelper helper;

    public MarketProcessEventLogParameter_CHandler() {
        // Each handler builds its helper once. The helper is bound to a maintenance object code,
        // the parameter's static properties and the property path to the parent log.
        helper = new MaintenanceLogParameterCHandlerHelper(new MaintenanceObject_Id("F1-MKTPRCEVT"),
                MarketProcessEventLogParameter.properties,
                MarketProcessEventLogParameter.properties.lookOnParentMarketProcessEventLog());
    }
	
    public void prepareToAdd(DataTransferObject<MarketProcessEventLogParameter> newDTO) {
        helper.prepareToAdd(newDTO);
    }

    public ValidationRule[] getValidationRules() {
        return helper.getValidationRules();
    }
}
