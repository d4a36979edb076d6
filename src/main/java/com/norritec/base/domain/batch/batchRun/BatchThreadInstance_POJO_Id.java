/*
 * Plain holder for the parts of a batch-thread-instance key in POJO form: a batch thread POJO with
 * its id and the instance number, set through protected setters. Nothing here loads the thread
 * from its id or converts to a column map.
 */
package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

public class BatchThreadInstance_POJO_Id extends HibernatePOJOCompositeId {

	private BatchThread_POJO _batchThread;
	private BatchThread_POJO_Id _batchThreadId;
	private BigInteger _batchInstance;

	public BatchThread_POJO getBatchThread() {
		return _batchThread;
	}

	/**
	 * Setting the parent also sets its id, and null clears both.
	 */
	protected void setBatchThread(BatchThread_POJO aValue) {
		_batchThread = aValue;
		_batchThreadId = aValue == null ? null : aValue.getId();
	}

	/**
	 * Sets only the id; a thread POJO already held is left unchanged.
	 */
	protected void setBatchThreadId(BatchThread_POJO_Id anId) {
		_batchThreadId = anId;
	}

	public BatchThread_POJO_Id getBatchThreadId() {
		return _batchThreadId;
	}

	public BigInteger getBatchInstance() {
		return _batchInstance;
	}

	protected void setBatchInstance(BigInteger value) {
		_batchInstance = value;
	}

	public String getEntityName() {
		return "batchThreadInstance";
	}

	public String[] getManyToOneProperties() {
		return new String[] { "batchThreadId" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "batchInstance" };
	}
}
