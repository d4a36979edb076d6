/*
 * Handles adding and validating log parameters by delegating both to a
 * MaintenanceLogParameterCHandlerHelper built once per handler.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.maintenanceObject.MaintenanceLogParameterCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

public class PerformanceTargetLogParameter_CHandler extends AbstractChangeHandler<PerformanceTargetLogParameter> {

	private final MaintenanceLogParameterCHandlerHelper helper;

	public PerformanceTargetLogParameter_CHandler() {
		super();
		// The helper is configured with the maintenance object id, the parameter's properties and
		// the path to its parent log entry's holder.
		helper = new MaintenanceLogParameterCHandlerHelper<>(new MaintenanceObject_Id(
			"F1-PERFTGT"), PerformanceTargetLogParameter.properties, PerformanceTargetLogParameter.properties
			.lookOnParentPerformanceTargetLog());
	}

	public void prepareToAdd(DataTransferObject newDTO) {
		helper.prepareToAdd(newDTO);
	}

	/**
	 * The rules come entirely from the helper; this class adds none of its own.
	 */
	public ValidationRule[] getValidationRules() {
		return helper.getValidationRules();
	}
}
