/*
 * Handles adding and validating a process store log parameter by forwarding both calls to a single
 * maintenance log parameter helper. That helper is set up with a maintenance object id, this
 * entity's properties and the parent log's properties.
 */
package com.norritec.base.domain.processManagement.processStore;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.maintenanceObject.MaintenanceLogParameterCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

/**
 * Change handler for ProcessStoreLogParameter; delegates to the maintenance log parameter helper.
 */
public class ProcessStoreLogParameter_CHandler extends AbstractChangeHandler<ProcessStoreLogParameter> {

  /**
   * Built once for each handler instance; the parent properties come from
   * lookOnParentProcessStoreLog, which returns a new holder on every call.
   */
  private final MaintenanceLogParameterCHandlerHelper helper = new MaintenanceLogParameterCHandlerHelper(
          new MaintenanceObject_Id("F1-PROSTR"),
          ProcessStoreLogParameter.properties,
          ProcessStoreLogParameter.properties.lookOnParentProcessStoreLog());

  public void prepareToAdd(DataTransferObject newDTO) {
    helper.prepareToAdd(newDTO);
  }

  public ValidationRule[] getValidationRules() {
    return helper.getValidationRules();
  }
}
