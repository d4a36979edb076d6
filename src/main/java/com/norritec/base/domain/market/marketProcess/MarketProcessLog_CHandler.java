/*
 * Change handler for market process log entries that hands adding, changing and validation to a
 * shared maintenance-log helper. Each handler builds its helper once, from the maintenance object
 * id F1-MKTPROC, the log's property set, the property that points to the parent market process,
 * and the market process log characteristic entity. Each override is a one-line delegation to that
 * helper.
 */
package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.api.maintenanceObject.MaintenanceLogCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

public class MarketProcessLog_CHandler extends
    AbstractChangeHandler<MarketProcessLog>
{
  private final MaintenanceLogCHandlerHelper<MarketProcessLog, MarketProcess> helper =
    new MaintenanceLogCHandlerHelper<MarketProcessLog, MarketProcess>(new MaintenanceObject_Id(
        "F1-MKTPROC"),
      MarketProcessLog.properties,
      MarketProcessLog.properties.lookOnParentMarketProcess(),
      CharacteristicEntityLookup.constants.MARKET_PROCESS_LOG);

  @Override
  public void prepareToAdd(DataTransferObject<MarketProcessLog> newDTO)
  {
    helper.prepareToAdd(newDTO);
  }

  @Override
  public void prepareToChange(MarketProcessLog unchangedEntity,
      DataTransferObject<MarketProcessLog> newDTO)
  {
    helper.prepareToChange(unchangedEntity, newDTO);
  }

  @Override
  public ValidationRule[] getValidationRules()
  {
    return helper.getValidationRules();
  }
}
