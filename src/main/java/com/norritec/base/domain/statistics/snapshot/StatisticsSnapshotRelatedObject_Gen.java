/*
 * Abstract base for the entity's implementation: every accessor here throws
 * UnsupportedOperationException and, by its message, must be overridden by generated persistence
 * code. getReferencedEntityId is the one abstract method, left for a concrete subclass to
 * implement. thisEntity gives subclasses the same object typed as the entity interface.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

@SuppressWarnings("javadoc")
public abstract class StatisticsSnapshotRelatedObject_Gen extends
		AbstractBusinessEntity<StatisticsSnapshotRelatedObject> {

	/**
	 * The cast holds only when the concrete subclass implements StatisticsSnapshotRelatedObject;
	 * otherwise it throws ClassCastException.
	 */
	protected StatisticsSnapshotRelatedObject thisEntity() {
		return (StatisticsSnapshotRelatedObject) this;
	}

	public StatisticsSnapshotRelatedObject_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Primary Key Value 1
	 */
	public String getPrimaryKeyValue1() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Primary Key Value 2
	 */
	public String getPrimaryKeyValue2() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Primary Key Value 3
	 */
	public String getPrimaryKeyValue3() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Primary Key Value 4
	 */
	public String getPrimaryKeyValue4() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Primary Key Value 5
	 */
	public String getPrimaryKeyValue5() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Maintenance Object
	 */
	public MaintenanceObject getMaintenanceObject() {
		// The change handler's validation calls this and the key value getters, so they must be
		// overridden before that rule can run.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Typed overload; the one taking a generic DataTransferObject further down throws the same way
	 * and needs its own override.
	 */
	public void setDTO(StatisticsSnapshotRelatedObject_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public StatisticsSnapshotRelatedObject_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * The change handler expects null when the key values are missing and an
	 * InvalidArgumentException when they don't fit the maintenance object.
	 */
	public abstract EntityId getReferencedEntityId();

	public void setDTO(DataTransferObject<StatisticsSnapshotRelatedObject> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Must be overridden like the rest; the base version gives callers no list.
	 */
	public List<SimpleEntityList<StatisticsSnapshotRelatedObject>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
