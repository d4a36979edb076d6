package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * String id used on the mapping side. It mirrors BusinessObject_Id's field name, size and entity name.
 */
public class BusinessObject_POJO_Id extends HibernatePOJOStringId {

	public static final int FIELD_SIZE = 30;

	public BusinessObject_POJO_Id(String businessObject) {
		super(businessObject);
	}

	public String getFieldName() {
		return "BUS_OBJ_CD";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "businessObject";
	}

	@Override
	public String getSimpleIdClassName() {
		return "BusinessObject_Id";
	}
}
