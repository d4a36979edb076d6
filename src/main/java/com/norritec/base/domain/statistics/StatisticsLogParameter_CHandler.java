/*
 * Hands add preparation and validation for statistics log parameters to a shared parameter helper.
 * The helper is built with the F1-STATS maintenance object id, this entity's properties and the
 * property view onto the parent log.
 */
package com.norritec.base.domain.statistics;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.maintenanceObject.MaintenanceLogParameterCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

public class StatisticsLogParameter_CHandler extends AbstractChangeHandler<StatisticsLogParameter>
{
  /**
   * One helper per handler instance; both overrides only delegate to it.
   */
  private final MaintenanceLogParameterCHandlerHelper helper = 
  	new MaintenanceLogParameterCHandlerHelper<>
		(
		  new MaintenanceObject_Id("F1-STATS"), StatisticsLogParameter.properties, StatisticsLogParameter.properties.lookOnParentStatisticsLog()
		);

  @Override
  public void prepareToAdd(DataTransferObject newDTO) {
    helper.prepareToAdd(newDTO);
  }

  @Override
  public ValidationRule[] getValidationRules() {
	return helper.getValidationRules();
  }
  
}
