package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.maintenanceObject.BOBasedMaintenanceObjectCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

/**
 * 
 * Change handler for MarketProcess.
 *
 */
public class MarketProcess_CHandler
    extends
        AbstractChangeHandler<MarketProcess> {

    /**
     * The helper gets the maintenance object id, the entity properties and the business-object
     * lookup property. Every handler below delegates to it.
     */
    private final BOBasedMaintenanceObjectCHandlerHelper<MarketProcess> helper = 
        new BOBasedMaintenanceObjectCHandlerHelper<>(new MaintenanceObject_Id("F1-MKTPROC"), MarketProcess.properties, MarketProcess.properties.lookOnBusinessObject());
    
    /**
     * Defaults the archiving flag and ILM date before an add, then delegates to the helper.
     * @param newDTO the DTO of the entity being added.
     */
    @Override
    public void prepareToAdd(final DataTransferObject<MarketProcess> newDTO) {
        final MarketProcess_DTO mktProcDTO = (MarketProcess_DTO) newDTO;
        
        final Bool status = mktProcDTO.getIsEligibleForArchiving();
        // These defaults run before the helper, so it sees a false archiving flag and an ILM date
        // even when the caller left them null.
        if (isNull(status)){
            mktProcDTO.setIsEligibleForArchiving(Bool.FALSE);
        }
        if (isNull(mktProcDTO.getIlmDate())){
            // Only the date part of the system date-time is used.
            mktProcDTO.setIlmDate(getSystemDateTime().getDate());
        }
        helper.prepareToAdd(newDTO);
    }

    /**
     * Handler called during the prepare phase for a change operation.
     * @param unchangedEntity the entity before the change.
     * @param newDTO the DTO with the new values.
     */
    @Override
    public void prepareToChange(final MarketProcess unchangedEntity, final DataTransferObject<MarketProcess> newDTO) {
        helper.prepareToChange(unchangedEntity, newDTO);
    }

    /**
     * Handler called after an add or change.
     * @param businessEntity the added or changed entity.
     * @param oldDTO the DTO before the change.
     */
    @Override
    public void handleAddOrChange(final MarketProcess businessEntity, final DataTransferObject<MarketProcess> oldDTO) {
        helper.handleAddOrChange(businessEntity, oldDTO);
    }


    @Override
    public ValidationRule[] getValidationRules() {
        return helper.getValidationRules();
    }
    
}
