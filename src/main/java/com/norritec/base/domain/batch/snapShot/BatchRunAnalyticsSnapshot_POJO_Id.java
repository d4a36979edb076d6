/*
 * Key for the snapshot bean, holding the batch-run bean and its BatchRun_POJO_Id side by side.
 * setBatchRun keeps the two in step, taking the id from the bean or clearing it on null;
 * setBatchRunId sets only the id.
 */
package com.norritec.base.domain.batch.snapShot;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.domain.batch.batchRun.BatchRun_POJO;
import com.norritec.base.domain.batch.batchRun.BatchRun_POJO_Id;

public class BatchRunAnalyticsSnapshot_POJO_Id extends HibernatePOJOCompositeId {
	private BatchRun_POJO _batchRun;
	private BatchRun_POJO_Id _batchRunId;

	public BatchRun_POJO getBatchRun() {
		return _batchRun;
	}

	protected void setBatchRun(BatchRun_POJO aValue) {
		_batchRun = aValue;
		if (aValue == null)
			_batchRunId = null;
		else
			_batchRunId = ((BatchRun_POJO) aValue).getId();
	}

	protected void setBatchRunId(BatchRun_POJO_Id anId) {
		_batchRunId = anId;
	}

	public BatchRun_POJO_Id getBatchRunId() {
		return _batchRunId;
	}

	public String getEntityName() {
		return "batchRunAnalyticsSnapshot";
	}

	/**
	 * Same property list as BatchRunAnalyticsSnapshot_Id.getManyToOneProperties.
	 */
	public String[] getManyToOneProperties() {
		return new String[] { "batchRunId" };
	}

	public String[] getSimpleProperties() {
		return new String[0];
	}
}
