/*
 * Prepares market process event log records for add and change and supplies their validation
 * rules. It hands all three tasks to a single MaintenanceLogCHandlerHelper. The helper is set up
 * with maintenance object "F1-MKTPRCEVT", the log's property set, the property that points to the
 * parent market process event, and the log's characteristic entity constant.
 */
package com.norritec.base.domain.market.marketProcessEvent;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.api.maintenanceObject.MaintenanceLogCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

public class MarketProcessEventLog_CHandler extends AbstractChangeHandler<MarketProcessEventLog> {

  /**
   * Each handler instance builds its own helper with fixed settings, so every call below shares
   * this one configuration.
   */
  private final MaintenanceLogCHandlerHelper helper =
      new MaintenanceLogCHandlerHelper<>(new MaintenanceObject_Id(
          "F1-MKTPRCEVT"),
          MarketProcessEventLog.properties,
          MarketProcessEventLog.properties.lookOnParentMarketProcessEvent(),
          CharacteristicEntityLookup.constants.MARKET_PROCESS_EVENT_LOG);
  
  public MarketProcessEventLog_CHandler() {
    super();
  }

  @Override
  public void prepareToAdd(DataTransferObject<MarketProcessEventLog> newDTO) {
    helper.prepareToAdd(newDTO);
  }

  @Override
  public void prepareToChange(MarketProcessEventLog unchangedEntity,
      DataTransferObject<MarketProcessEventLog> newDTO) {
    helper.prepareToChange(unchangedEntity, newDTO);
  }
  
  /**
   * Returns the helper's rules unchanged and adds none of its own.
   */
  @Override
  public ValidationRule[] getValidationRules() {
    return helper.getValidationRules();
  }
}
