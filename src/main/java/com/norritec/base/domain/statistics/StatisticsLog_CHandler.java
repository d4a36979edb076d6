/*
 * Routes add preparation, change preparation and validation for statistics logs to a shared log
 * helper. The helper is built with the F1-STATS maintenance object id, the log's properties, a
 * property view onto the parent statistics entity and the STATISTICS_LOG characteristic entity
 * constant.
 */
package com.norritec.base.domain.statistics;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.api.maintenanceObject.MaintenanceLogCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

public class StatisticsLog_CHandler extends AbstractChangeHandler<StatisticsLog>
{
  /**
   * Unlike the parameter handler's helper, this one also handles prepareToChange and receives a
   * characteristic entity constant.
   */
  private final MaintenanceLogCHandlerHelper<StatisticsLog, Statistics> helper = 
  	new MaintenanceLogCHandlerHelper<StatisticsLog, Statistics>
		(
		  new MaintenanceObject_Id("F1-STATS"), StatisticsLog.properties, StatisticsLog.properties.lookOnParentStatistics()
		  , CharacteristicEntityLookup.constants.STATISTICS_LOG
		);

  @Override
  public void prepareToAdd(DataTransferObject<StatisticsLog> newDTO) {
    helper.prepareToAdd(newDTO);
  }
  @Override
  public void prepareToChange(StatisticsLog unchangedEntity, DataTransferObject<StatisticsLog> newDTO) {
	helper.prepareToChange(unchangedEntity, newDTO);
  }
  @Override
  public ValidationRule[] getValidationRules() {
	return helper.getValidationRules();
  }
  
}
