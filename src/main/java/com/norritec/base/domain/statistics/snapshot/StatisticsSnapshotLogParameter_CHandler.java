/*
 * Change handler for message parameter rows that passes both of its hooks to a maintenance log
 * parameter helper. Each handler instance builds its own helper from a maintenance object id, this
 * entity's root properties, and the holder that reaches the parent log entry.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.maintenanceObject.MaintenanceLogParameterCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

public class StatisticsSnapshotLogParameter_CHandler extends
		AbstractChangeHandler<StatisticsSnapshotLogParameter> {

	final private MaintenanceLogParameterCHandlerHelper<StatisticsSnapshotLogParameter, StatisticsSnapshotLog> helper =
		new MaintenanceLogParameterCHandlerHelper<StatisticsSnapshotLogParameter, StatisticsSnapshotLog>(new MaintenanceObject_Id("F1-STSSNPSHT"), StatisticsSnapshotLogParameter.properties, StatisticsSnapshotLogParameter.properties.lookOnParentStatisticsSnapshotLog());

	@Override
	public void prepareToAdd(DataTransferObject newDTO) {
		// Adds no logic of its own, so all preparation of a new DTO happens in the helper.
		helper.prepareToAdd(newDTO);
	}

	@Override
	public ValidationRule[] getValidationRules() {
		return helper.getValidationRules();
	}
}
