/*
 * Change handler with no logic of its own: it builds one helper from a fixed maintenance object
 * id, this entity's property holder and the parent log's properties, and forwards add preparation
 * and validation rules to it.
 */
package com.norritec.base.domain.mobile.remoteMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.maintenanceObject.MaintenanceLogParameterCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

/**
 * ChangeHandler for entity: F1RemoteMessageLogParameter
 */
public class F1RemoteMessageLogParameter_CHandler extends AbstractChangeHandler<F1RemoteMessageLogParameter> {

	private final MaintenanceLogParameterCHandlerHelper helper = new MaintenanceLogParameterCHandlerHelper<>(
		new MaintenanceObject_Id("F1-REMOTEMSG"),
		F1RemoteMessageLogParameter.properties,
		F1RemoteMessageLogParameter.properties.lookOnParentF1RemoteMessageLog());

	@Override
	public void prepareToAdd(DataTransferObject<F1RemoteMessageLogParameter> newDTO) {
		helper.prepareToAdd(newDTO);
	}

	@Override
	public ValidationRule[] getValidationRules() {
		return helper.getValidationRules();
	}

}
