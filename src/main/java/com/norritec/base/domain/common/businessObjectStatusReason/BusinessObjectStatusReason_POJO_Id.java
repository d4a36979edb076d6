package com.norritec.base.domain.common.businessObjectStatusReason;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * String id used on the mapping side. It mirrors BusinessObjectStatusReason_Id's field name, size and entity name.
 */
public class BusinessObjectStatusReason_POJO_Id extends HibernatePOJOStringId {

	public static final int FIELD_SIZE = 30;

	public BusinessObjectStatusReason_POJO_Id(String businessObjectStatusReason) {
		super(businessObjectStatusReason);
	}

	public String getFieldName() {
		return "BO_STATUS_REASON_CD";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "businessObjectStatusReason";
	}

	@Override
	public String getSimpleIdClassName() {
		return "BusinessObjectStatusReason_Id";
	}
}
