/*
 * Change handling for inbound market message log parameter entities, done entirely by one helper
 * that each handler instance builds when it is created. The helper is given the maintenance object
 * id F1-MKTMSGIN, the parameter entity's properties and the property that leads to the parent log.
 * Both prepareToAdd and getValidationRules just forward to it.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.maintenanceObject.MaintenanceLogParameterCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

public class InboundMarketMessageLogParameter_CHandler extends
		AbstractChangeHandler<InboundMarketMessageLogParameter> {
	private final MaintenanceLogParameterCHandlerHelper<InboundMarketMessageLogParameter, InboundMarketMessageLog> helper =
			new MaintenanceLogParameterCHandlerHelper<InboundMarketMessageLogParameter, InboundMarketMessageLog>
				(new MaintenanceObject_Id("F1-MKTMSGIN"),
						InboundMarketMessageLogParameter.properties,
						InboundMarketMessageLogParameter.properties.
							lookOnParentInboundMarketMessageLog());

    public void prepareToAdd(DataTransferObject<InboundMarketMessageLogParameter> newDTO) {
    	helper.prepareToAdd(newDTO);
    }

	public ValidationRule[] getValidationRules() {
		return helper.getValidationRules();
	}
}
