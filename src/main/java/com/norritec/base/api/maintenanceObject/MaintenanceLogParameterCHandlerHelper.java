package com.norritec.base.api.maintenanceObject;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.ProtectRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The change handling shared by the parameters of the log entries of maintenance objects: a new
 * parameter without a value gets a blank one (the column can not be null), and a parameter's
 * value and type can not change.
 *
 * @param <P> the log parameter entity
 * @param <L> the log entity the parameters belong to
 */
public class MaintenanceLogParameterCHandlerHelper<P extends BusinessEntity, L extends BusinessEntity> {

  private final MaintenanceObject_Id maintenanceObjectId;

  private final PropertyHolder<P> parameterProperties;

  private final Property logProperty;

  /**
   * @param logProperties the properties of the log entry, as the parameter refers to it
   */
  public MaintenanceLogParameterCHandlerHelper(MaintenanceObject_Id maintenanceObjectId,
      PropertyHolder<P> parameterProperties, PropertyHolder<L> logProperties) {
    this.maintenanceObjectId = maintenanceObjectId;
    this.parameterProperties = parameterProperties;
    this.logProperty = logProperties.getReferencingProperty();
  }

  public MaintenanceObject_Id getMaintenanceObjectId() {
    return maintenanceObjectId;
  }

  public Property getLogProperty() {
    return logProperty;
  }

  public void prepareToAdd(DataTransferObject<P> newDTO) {
    Property value = DTOFieldAccess.findProperty(parameterProperties, "MSG_PARM_VAL");
    if (value != null && DTOFieldAccess.get(newDTO, value) == null) {
      DTOFieldAccess.set(newDTO, value, " ");
    }
  }

  public ValidationRule[] getValidationRules() {
    List<ValidationRule> result = new ArrayList<ValidationRule>();
    for (String each : new String[] {"MSG_PARM_VAL", "MSG_PARM_TYP_FLG"}) {
      Property property = DTOFieldAccess.findProperty(parameterProperties, each);
      if (property != null) {
        result.add(new ProtectRule("MO Log Parameter: " + each + " can not change",
            "A parameter of a log entry can not be changed.", property));
      }
    }
    return result.toArray(new ValidationRule[result.size()]);
  }
}
