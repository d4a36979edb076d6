package com.norritec.base.domain.common.dataArea;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * String id used on the mapping side. It mirrors DataArea_Id's field name, size and entity name.
 */
public class DataArea_POJO_Id extends HibernatePOJOStringId {

	public static final int FIELD_SIZE = 30;

	public DataArea_POJO_Id(String dataArea) {
		super(dataArea);
	}

	public String getFieldName() {
		return "DATA_AREA_CD";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "dataArea";
	}

	@Override
	public String getSimpleIdClassName() {
		return "DataArea_Id";
	}
}
