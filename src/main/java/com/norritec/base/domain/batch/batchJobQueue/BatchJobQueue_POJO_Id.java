/*
 * Plain string key of a queued batch job in POJO form; it reports the same BATCH_JOB_ID column,
 * field size and entity name as BatchJobQueue_Id, which getSimpleIdClassName names.
 */
package com.norritec.base.domain.batch.batchJobQueue;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class BatchJobQueue_POJO_Id extends HibernatePOJOStringId {

	public static final int FIELD_SIZE = 14;

	public BatchJobQueue_POJO_Id(String value) {
		super(value);
	}

	public String getFieldName() {
		return "BATCH_JOB_ID";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "batchJobQueue";
	}

	@Override
	public String getSimpleIdClassName() {
		return "BatchJobQueue_Id";
	}
}
