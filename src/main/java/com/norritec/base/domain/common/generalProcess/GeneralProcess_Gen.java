/*
 * Supplies bodies for the GeneralProcess interface methods on top of AbstractBusinessEntity. None
 * of the accessors here reads a field, so a concrete subclass must override every one it needs.
 */
package com.norritec.base.domain.common.generalProcess;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;

/**
 * Base of the general process entity: every persistence accessor throws
 * UnsupportedOperationException until GeneralProcess_Per, the persistent class, overrides it.
 */
public abstract class GeneralProcess_Gen extends AbstractBusinessEntity<GeneralProcess> {

	/**
	 * Casts this to GeneralProcess. The cast throws ClassCastException if a subclass does not also
	 * implement that interface.
	 */
	protected GeneralProcess thisEntity() {
		return (GeneralProcess) this;
	}

	public GeneralProcess_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public MaintenanceObject getMaintenanceObject() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BatchControl getBatchControl() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BigInteger getBatchNumber() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getPrimaryKeyValue1() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * getDTO and setDTO both throw here, so a subclass that overrides only one of them still fails
	 * on the other.
	 */
	public GeneralProcess_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<GeneralProcess> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * delete throws as well, since this class has no removal logic.
	 */
	public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
