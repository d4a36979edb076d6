/*
 * Plain holder for the parts of a batch-run key in POJO form: a batch control POJO with its id, a
 * run number and a rerun number, set through protected setters. Getters return the stored fields
 * as they are; nothing here loads the control from its id or converts to a column map.
 */
package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.domain.batch.batchControl.BatchControl_POJO;
import com.norritec.base.domain.batch.batchControl.BatchControl_POJO_Id;

import java.math.BigInteger;

public class BatchRun_POJO_Id extends HibernatePOJOCompositeId {

	private BatchControl_POJO _batchControl;
	private BatchControl_POJO_Id _batchControlId;
	private BigInteger _batchNumber;
	private BigInteger _batchRerunNumber;

	public BatchControl_POJO getBatchControl() {
		return _batchControl;
	}

	/**
	 * Setting the parent also sets its id, and null clears both.
	 */
	protected void setBatchControl(BatchControl_POJO aValue) {
		_batchControl = aValue;
		_batchControlId = aValue == null ? null : aValue.getId();
	}

	/**
	 * Sets only the id; a control POJO already held is left as it is.
	 */
	protected void setBatchControlId(BatchControl_POJO_Id anId) {
		_batchControlId = anId;
	}

	public BatchControl_POJO_Id getBatchControlId() {
		return _batchControlId;
	}

	public BigInteger getBatchNumber() {
		return _batchNumber;
	}

	protected void setBatchNumber(BigInteger value) {
		_batchNumber = value;
	}

	public BigInteger getBatchRerunNumber() {
		return _batchRerunNumber;
	}

	protected void setBatchRerunNumber(BigInteger value) {
		_batchRerunNumber = value;
	}

	public String getEntityName() {
		return "batchRun";
	}

	/**
	 * These names match the getters getBatchControlId, getBatchNumber and getBatchRerunNumber.
	 */
	public String[] getManyToOneProperties() {
		return new String[] { "batchControlId" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "batchNumber", "batchRerunNumber" };
	}
}
