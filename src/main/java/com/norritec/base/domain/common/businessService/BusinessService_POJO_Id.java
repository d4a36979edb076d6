package com.norritec.base.domain.common.businessService;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * String id used on the mapping side. It mirrors BusinessService_Id's field name, size and entity name.
 */
public class BusinessService_POJO_Id extends HibernatePOJOStringId {

	public static final int FIELD_SIZE = 30;

	public BusinessService_POJO_Id(String businessService) {
		super(businessService);
	}

	public String getFieldName() {
		return "BUS_SVC_CD";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "businessService";
	}

	@Override
	public String getSimpleIdClassName() {
		return "BusinessService_Id";
	}
}
