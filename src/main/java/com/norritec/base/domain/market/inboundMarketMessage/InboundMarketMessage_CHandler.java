/*
 * Change handler for inbound market messages that hands add, change and validation work to a
 * maintenance-object helper built from the entity's properties and business object lookup. Before
 * an add is handed on, it fills two defaults in the incoming DTO: the archiving flag becomes false
 * and the ILM date becomes the current system date.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.maintenanceObject.BOBasedMaintenanceObjectCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

public class InboundMarketMessage_CHandler extends AbstractChangeHandler<InboundMarketMessage> {

    /**
     * Built once with the handler and used by every callback below, so all of them apply the same
     * maintenance object and properties.
     */
    private final BOBasedMaintenanceObjectCHandlerHelper<InboundMarketMessage> helper =
            new BOBasedMaintenanceObjectCHandlerHelper<InboundMarketMessage>(new MaintenanceObject_Id("F1-MKTMSGIN"),
                    InboundMarketMessage.properties, InboundMarketMessage.properties.lookOnBusinessObject());

    @Override
    public void prepareToAdd(DataTransferObject<InboundMarketMessage> newDTO) {

        InboundMarketMessage_DTO inboundMarketMessageDto = (InboundMarketMessage_DTO) newDTO;

        // Default the archiving flag and the ILM date when they are not given
        Bool isEligForArchive = inboundMarketMessageDto.getIsEligibleForArchiving();
        // Defaults only a missing flag; an explicit true or false from the caller is kept.
        if (isNull(isEligForArchive)) {
            inboundMarketMessageDto.setIsEligibleForArchiving(Bool.FALSE);

        }

        Date ilmDate = inboundMarketMessageDto.getIlmDate();
        if (isNull(ilmDate)) {
            // Takes only the date part of the system date-time, so a message added at any time of
            // day gets that day's date.
            inboundMarketMessageDto.setIlmDate(getSystemDateTime().getDate());
        }

        // Runs after the defaults so the helper sees the filled-in flag and date.
        helper.prepareToAdd(newDTO);
    }

    @Override
    public void handleAddOrChange(InboundMarketMessage businessEntity,
            DataTransferObject<InboundMarketMessage> oldDTO) {
        helper.handleAddOrChange(businessEntity, oldDTO);
    }

    @Override
    public void prepareToChange(InboundMarketMessage unchangedEntity,
            DataTransferObject<InboundMarketMessage> newDTO) {
        helper.prepareToChange(unchangedEntity, newDTO);
    }

    @Override
    public ValidationRule[] getValidationRules() {
        return helper.getValidationRules();
    }

}
