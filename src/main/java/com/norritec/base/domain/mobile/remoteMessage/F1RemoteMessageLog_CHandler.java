/*
 * Change handler for remote message logs that hands every add preparation, change preparation and
 * validation-rule request to one maintenance-log helper. The helper is set up with the
 * "F1-REMOTEMSG" maintenance object id, the log's property set, the property leading to the parent
 * remote message, and the remote message log characteristic lookup constant.
 */
package com.norritec.base.domain.mobile.remoteMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.api.maintenanceObject.MaintenanceLogCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

public class F1RemoteMessageLog_CHandler extends AbstractChangeHandler<F1RemoteMessageLog> {
	/**
	 * Built once per handler instance and shared by all three overrides, so behaviour changes go
	 * into this configuration rather than into the methods.
	 */
	private final MaintenanceLogCHandlerHelper helper =
            new MaintenanceLogCHandlerHelper<>(
            	new MaintenanceObject_Id("F1-REMOTEMSG"),
            	F1RemoteMessageLog.properties,
            	F1RemoteMessageLog.properties.lookOnParentF1RemoteMessage(),
            	CharacteristicEntityLookup.constants.F_1_REMOTE_MESSAGE_LOG
            );
  @Override
  public void prepareToAdd(DataTransferObject<F1RemoteMessageLog> newDTO) {
	  helper.prepareToAdd(newDTO);
  }

  @Override
  public void prepareToChange(F1RemoteMessageLog unchangedEntity, DataTransferObject<F1RemoteMessageLog> newDTO) {
	  helper.prepareToChange(unchangedEntity, newDTO);
  }
  
  @Override
  public ValidationRule[] getValidationRules() {
    return helper.getValidationRules();
  }
}
