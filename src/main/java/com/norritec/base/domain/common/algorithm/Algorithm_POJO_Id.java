package com.norritec.base.domain.common.algorithm;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * String id used on the mapping side. It mirrors Algorithm_Id's field name, size and entity name.
 */
public class Algorithm_POJO_Id extends HibernatePOJOStringId {

	public static final int FIELD_SIZE = 12;

	public Algorithm_POJO_Id(String algorithm) {
		super(algorithm);
	}

	public String getFieldName() {
		return "ALG_CD";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "algorithm";
	}

	@Override
	public String getSimpleIdClassName() {
		return "Algorithm_Id";
	}
}
