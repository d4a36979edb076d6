/*
 * Typed string key of the businessService entity: it names the key column, allows 30 characters,
 * maps through StringIdType and resolves to the BusinessService interface.
 */
package com.norritec.base.domain.common.businessService;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class BusinessService_Id extends StringId<BusinessService> {

	public static final BusinessService_Id NULL = new BusinessService_Id("");

	public static final int FIELD_SIZE = 30;

	public BusinessService_Id(String businessService) {

		super(businessService);
	}

	/**
	 * Builds the id from a map of values, passed on unchanged to StringId.
	 */
	public BusinessService_Id(Map valuePairs) {

		super(valuePairs);
	}

	@Override
	public String getFieldName() {

		return "BUS_SVC_CD";
	}

	@Override
	public String getEntityName() {

		return "businessService";
	}

	@Override
	public int fieldSize() {

		return FIELD_SIZE;
	}

	@Override
	protected Class getUserTypeClass() {

		return StringIdType.class;
	}

	@Override
	public Class<BusinessService> getEntityInterface() {

		return BusinessService.class;
	}

	/**
	 * Codes keep the case they are given ("F1-CheckInstallMode").
	 */
	@Override
	protected boolean isMixedCaseId() {
		return true;
	}
}
