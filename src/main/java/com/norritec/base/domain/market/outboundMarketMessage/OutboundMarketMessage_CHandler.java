/*
 * Change handler for outbound market messages. Before an add, it fills two defaults in the DTO,
 * then hands every step to a helper built for this maintenance object id and the entity's
 * properties. The defaults are set ahead of the helper call so the helper already sees them.
 * Change, add-or-change handling and validation rules all delegate to the same helper instance.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.maintenanceObject.BOBasedMaintenanceObjectCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

public class OutboundMarketMessage_CHandler extends AbstractChangeHandler<OutboundMarketMessage> {
  private final BOBasedMaintenanceObjectCHandlerHelper helper;

  public OutboundMarketMessage_CHandler() {
    helper = new BOBasedMaintenanceObjectCHandlerHelper<OutboundMarketMessage>(new MaintenanceObject_Id("F1-MKTMSGOUT"), OutboundMarketMessage.properties,
        OutboundMarketMessage.properties.lookOnBusinessObject());
  }

  public void prepareToAdd(DataTransferObject<OutboundMarketMessage> newDTO) {
	  
	// A null archiving flag becomes FALSE, and a null ILM date becomes the system date; values
	// that are already set are left alone.
	OutboundMarketMessage_DTO outboundMktMsgDTO = (OutboundMarketMessage_DTO)newDTO;
    Bool status = outboundMktMsgDTO.getIsEligibleForArchiving();
    if(status == null) {
    	outboundMktMsgDTO.setIsEligibleForArchiving(Bool.FALSE);
    }
    
    if(outboundMktMsgDTO.getIlmDate() == null) {
    	outboundMktMsgDTO.setIlmDate(getSystemDateTime().getDate());
    }
      
    helper.prepareToAdd(newDTO);
  }

  /**
   * Changes get no defaults here and go straight to the helper.
   */
  public void prepareToChange(OutboundMarketMessage unchangedEntity, DataTransferObject<OutboundMarketMessage> newDTO) {
    helper.prepareToChange(unchangedEntity, newDTO);
  }

  public void handleAddOrChange(OutboundMarketMessage businessEntity, DataTransferObject<OutboundMarketMessage> oldDTO) {
    helper.handleAddOrChange(businessEntity, oldDTO);
  }

  public ValidationRule[] getValidationRules() {
    return helper.getValidationRules();
  }
}
