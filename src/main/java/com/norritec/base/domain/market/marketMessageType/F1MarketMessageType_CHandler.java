/*
 * Change handler for market message type entities that hands every lifecycle step to one shared
 * helper. The helper is keyed on maintenance object "F1-MKTMSGTYP" and is built with the entity's
 * properties and their business object lookup. Add and change preparation, post-save handling and
 * validation rules all come from that helper.
 */
package com.norritec.base.domain.market.marketMessageType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.maintenanceObject.BOBasedMaintenanceObjectCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

public class F1MarketMessageType_CHandler extends AbstractChangeHandler<F1MarketMessageType> {
    /**
     * One helper is created for each handler instance and held in a final field, so every call on
     * the same handler goes through the same helper.
     */
    private final BOBasedMaintenanceObjectCHandlerHelper helper =
        new BOBasedMaintenanceObjectCHandlerHelper<>(new MaintenanceObject_Id("F1-MKTMSGTYP"), F1MarketMessageType.properties, F1MarketMessageType.properties.lookOnBusinessObject());

    @Override
    public void prepareToAdd(DataTransferObject<F1MarketMessageType> newDTO) {
        helper.prepareToAdd(newDTO);
    }

    @Override
    public void prepareToChange(F1MarketMessageType unchangedEntity, DataTransferObject<F1MarketMessageType> newDTO) {
        helper.prepareToChange(unchangedEntity, newDTO);
    }

    @Override
    public void handleAddOrChange(F1MarketMessageType businessEntity, DataTransferObject<F1MarketMessageType> oldDTO) {
        helper.handleAddOrChange(businessEntity, oldDTO);
    }

    /**
     * The handler declares no rules of its own; the returned set is exactly what the helper
     * supplies.
     */
    @Override
    public ValidationRule[] getValidationRules() {
        return helper.getValidationRules();
    }
}
