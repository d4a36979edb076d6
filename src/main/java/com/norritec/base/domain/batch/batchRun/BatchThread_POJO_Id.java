/*
 * Composite id of a batch thread: the batch run it belongs to, held both as the run object and as
 * that run's id, plus the thread number. The last three methods name the entity and sort its key
 * properties into many-to-one references and simple values.
 */
package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

public class BatchThread_POJO_Id extends HibernatePOJOCompositeId {

	private BatchRun_POJO _batchRun;
	private BatchRun_POJO_Id _batchRunId;
	private BigInteger _batchThreadNumber;

	public BatchRun_POJO getBatchRun() {
		return _batchRun;
	}

	/**
	 * Setting the parent also sets its id, and null clears both.
	 */
	protected void setBatchRun(BatchRun_POJO aValue) {
		_batchRun = aValue;
		_batchRunId = aValue == null ? null : aValue.getId();
	}

	/**
	 * Sets only the id; the run object in _batchRun stays as it was.
	 */
	protected void setBatchRunId(BatchRun_POJO_Id anId) {
		_batchRunId = anId;
	}

	public BatchRun_POJO_Id getBatchRunId() {
		return _batchRunId;
	}

	public BigInteger getBatchThreadNumber() {
		return _batchThreadNumber;
	}

	protected void setBatchThreadNumber(BigInteger value) {
		_batchThreadNumber = value;
	}

	public String getEntityName() {
		return "batchThread";
	}

	public String[] getManyToOneProperties() {
		// The parent run is listed by its id property, not by the run object.
		return new String[] { "batchRunId" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "batchThreadNumber" };
	}
}
