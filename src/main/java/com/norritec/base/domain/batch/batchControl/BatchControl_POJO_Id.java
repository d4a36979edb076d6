/*
 * Plain string key of a batch control for the Hibernate POJO layer, sharing the BATCH_CD column,
 * field size 8 and entity name with BatchControl_Id, which getSimpleIdClassName names.
 */
package com.norritec.base.domain.batch.batchControl;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class BatchControl_POJO_Id extends HibernatePOJOStringId {

	public static final int FIELD_SIZE = 8;

	public BatchControl_POJO_Id(String value) {
		super(value);
	}

	public String getFieldName() {
		return "BATCH_CD";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "batchControl";
	}

	@Override
	public String getSimpleIdClassName() {
		return "BatchControl_Id";
	}
}
