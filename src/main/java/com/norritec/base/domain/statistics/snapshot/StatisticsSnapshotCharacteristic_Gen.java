/*
 * Abstract base for the entity implementation. Every accessor and setDTO overload here throws
 * UnsupportedOperationException, and the message states that a persistence layer is expected to
 * override them. Only thisEntity has a working body.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class StatisticsSnapshotCharacteristic_Gen extends AbstractBusinessEntity<StatisticsSnapshotCharacteristic> {
	/**
	 * The cast succeeds only when the runtime object also implements
	 * StatisticsSnapshotCharacteristic, since this class does not declare that interface itself.
	 */
	protected StatisticsSnapshotCharacteristic thisEntity() {
		return (StatisticsSnapshotCharacteristic) this;
	}

	public StatisticsSnapshotCharacteristic_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getCharacteristicValue() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getAdhocCharacteristicValue() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getCharacteristicValueForeignKey1() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getCharacteristicValueFK2() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getCharacteristicValueFK3() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getCharacteristicValueFk4() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getCharacteristicValueFK5() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getSearchCharacteristicValue() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * A typed overload next to the generic one below; each throws until overridden.
	 */
	public void setDTO(StatisticsSnapshotCharacteristic_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public StatisticsSnapshotCharacteristic_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public void setDTO(DataTransferObject<StatisticsSnapshotCharacteristic> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Throws like the other accessors; the result type is a list of SimpleEntityList instances
	 * holding this entity.
	 */
	public List<SimpleEntityList<StatisticsSnapshotCharacteristic>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
