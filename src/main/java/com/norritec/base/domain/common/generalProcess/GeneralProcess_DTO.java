/*
 * Holds a general process's values: the version, the ids of its maintenance object and batch
 * control, the batch number and the first primary key value. The two references are kept as ids
 * and become entities only through the fetch methods, which load through the id. The key itself is
 * held by the base class and cast by getId.
 */
package com.norritec.base.domain.common.generalProcess;

import com.norritec.base.api.Versioned;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

/**
 * Carries the field values of GeneralProcess; newEntity builds the entity from them.
 */
public class GeneralProcess_DTO extends AbstractDataTransferObject<GeneralProcess> implements Versioned {

	private long version;
	/**
	 * Unlike batchNumber and primaryKeyValue1, the two reference ids start as null, and the fetch
	 * methods allow for that.
	 */
	private MaintenanceObject_Id maintenanceObjectId;
	private BatchControl_Id batchControlId;
	/**
	 * Starts at zero. The setter accepts any value, including null.
	 */
	private BigInteger batchNumber = BigInteger.ZERO;
	private String primaryKeyValue1 = "";

	@Override
	public String entityName() {
		return "generalProcess";
	}

	@Override
	public GeneralProcess_Id getId() {
		return (GeneralProcess_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		version = newVersion;
	}

	public MaintenanceObject_Id getMaintenanceObjectId() {
		return maintenanceObjectId;
	}

	public void setMaintenanceObjectId(MaintenanceObject_Id theValue) {
		maintenanceObjectId = theValue;
	}

	/**
	 * Null when the id is missing or null.
	 */
	public MaintenanceObject fetchMaintenanceObject() {
		MaintenanceObject_Id id = getMaintenanceObjectId();
		// A missing id and a null-valued id both give null, so callers need only one check.
		if (id == null || id.isNull()) {
			return null;
		}
		// Nothing is cached here, so each call goes back to the id to load the entity.
		return id.getEntity();
	}

	public BatchControl_Id getBatchControlId() {
		return batchControlId;
	}

	public void setBatchControlId(BatchControl_Id theValue) {
		batchControlId = theValue;
	}

	/**
	 * Null when the id is missing or null.
	 */
	public BatchControl fetchBatchControl() {
		BatchControl_Id id = getBatchControlId();
		if (id == null || id.isNull()) {
			return null;
		}
		return id.getEntity();
	}

	public BigInteger getBatchNumber() {
		return batchNumber;
	}

	public void setBatchNumber(BigInteger value) {
		batchNumber = value;
	}

	public String getPrimaryKeyValue1() {
		return primaryKeyValue1;
	}

	public void setPrimaryKeyValue1(String value) {
		// Passes through modifyVarCharString with a limit of 50, the same figure as the
		// primaryKeyValue1 property metadata.
		primaryKeyValue1 = modifyVarCharString("primaryKeyValue1", value, 50);
	}

	@Override
	public GeneralProcess newEntity() {
		// Builds the entity through the base class's abstractNewEntity.
		return abstractNewEntity();
	}
}
