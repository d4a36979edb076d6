/*
 * Change handling for inbound market message logs that forwards add preparation, change
 * preparation and validation rules to one maintenance log helper. The helper is configured with
 * the maintenance object id F1-MKTMSGIN, the log properties, the property that reaches the parent
 * market message and the inbound market message log characteristic entity constant. The parameter
 * handler in this package uses the same maintenance object id.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.api.maintenanceObject.MaintenanceLogCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

public class InboundMarketMessageLog_CHandler extends AbstractChangeHandler<InboundMarketMessageLog> {

	private final MaintenanceLogCHandlerHelper<InboundMarketMessageLog, InboundMarketMessage> helper =
		new MaintenanceLogCHandlerHelper<InboundMarketMessageLog, InboundMarketMessage>
			(new MaintenanceObject_Id("F1-MKTMSGIN"),
					InboundMarketMessageLog.properties,
					InboundMarketMessageLog.properties.lookOnParentMarketMessage(),
					CharacteristicEntityLookup.constants.INBOUND_MARKET_MESSAGE_LOG);

    public void prepareToAdd(DataTransferObject<InboundMarketMessageLog> newDTO) {
      helper.prepareToAdd(newDTO);
    }

    public void prepareToChange(InboundMarketMessageLog unchangedEntity, 
        DataTransferObject<InboundMarketMessageLog> newDTO) {
      helper.prepareToChange(unchangedEntity, newDTO);
    }

    public ValidationRule[] getValidationRules() {
      return helper.getValidationRules();
    }
}
