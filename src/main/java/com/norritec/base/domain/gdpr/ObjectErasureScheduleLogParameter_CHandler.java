/*
 * Change handler for parameter rows that forwards both of its hooks unchanged to a
 * MaintenanceLogParameterCHandlerHelper, built once per handler instance. Any new rule must go
 * into the helper or be merged with the helper's array here.
 */
package com.norritec.base.domain.gdpr;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.maintenanceObject.MaintenanceLogParameterCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

public class ObjectErasureScheduleLogParameter_CHandler extends
    AbstractChangeHandler<ObjectErasureScheduleLogParameter> {
  private final MaintenanceLogParameterCHandlerHelper helper;

  public ObjectErasureScheduleLogParameter_CHandler() {
    // The helper receives a maintenance object id, the parameter root holder, and the path to the
    // parent log's properties.
    helper =
        new MaintenanceLogParameterCHandlerHelper<>(
            new MaintenanceObject_Id("F1-OBJERSCH"),
            ObjectErasureScheduleLogParameter.properties,
            ObjectErasureScheduleLogParameter.properties.lookOnParentObjectErasureScheduleLog());

  }

  @Override
  public void prepareToAdd(DataTransferObject newDTO) {
    this.helper.prepareToAdd(newDTO);
  }

  @Override
  public ValidationRule[] getValidationRules() {
    return helper.getValidationRules();
  }
}
