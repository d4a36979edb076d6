/*
 * Handles add and change events for statistics snapshot log entries by delegating each one to a
 * single maintenance-log helper.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.api.maintenanceObject.MaintenanceLogCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

public class StatisticsSnapshotLog_CHandler extends AbstractChangeHandler<StatisticsSnapshotLog> {
	
	/**
	 * One helper per handler, set up with a fixed maintenance object code, the log's property set,
	 * the property leading to the parent snapshot, and the characteristic entity constant for
	 * snapshot logs; every method below forwards to it.
	 */
	private final MaintenanceLogCHandlerHelper<StatisticsSnapshotLog, StatisticsSnapshot> helper = new 
			MaintenanceLogCHandlerHelper<>(new MaintenanceObject_Id("F1-STSSNPSHT"), 
					                 StatisticsSnapshotLog.properties, 
					                 StatisticsSnapshotLog.properties.lookOnParentSnapshot(), 
					                 CharacteristicEntityLookup.constants.STATISTICS_SNAPSHOT_LOG);
	
	/**
	 * Default constructor.
	 */
	public StatisticsSnapshotLog_CHandler() {
		super();
	}

	/**
	 * Add the prepare to add event code.
	 *
	 */
	public void prepareToAdd(DataTransferObject<StatisticsSnapshotLog> newDTO) {
		helper.prepareToAdd(newDTO);
	}

	/**
	 * Add the prepare to change event code.
	 *
	 */
	public void prepareToChange(StatisticsSnapshotLog unchangedEntity, DataTransferObject<StatisticsSnapshotLog> newDTO) {
		helper.prepareToChange(unchangedEntity, newDTO);
	}

	public ValidationRule[] getValidationRules()
	{
		// The validation rules come entirely from the helper; the handler adds none of its own.
		return helper.getValidationRules();
	}

}
