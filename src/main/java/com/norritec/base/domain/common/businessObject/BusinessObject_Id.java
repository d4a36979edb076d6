/*
 * Typed string key of business object entities, naming their column, size, entity name and mapping
 * type; BusinessObject_POJO_Id repeats the column, size and entity name, so a change here must be
 * matched there.
 */
package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class BusinessObject_Id extends StringId<BusinessObject> {

	public static final BusinessObject_Id NULL = new BusinessObject_Id("");

	/**
	 * Must equal BusinessObject_POJO_Id.FIELD_SIZE.
	 */
	public static final int FIELD_SIZE = 30;

	public BusinessObject_Id(String businessObject) {

		super(businessObject);
	}

	/**
	 * Builds the key from a map of values instead of a single code string.
	 */
	public BusinessObject_Id(Map valuePairs) {

		super(valuePairs);
	}

	@Override
	public String getFieldName() {

		return "BUS_OBJ_CD";
	}

	@Override
	public String getEntityName() {

		return "businessObject";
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
	public Class<BusinessObject> getEntityInterface() {

		return BusinessObject.class;
	}

	/**
	 * Codes keep the case they are given ("F1-LookupSnapshot").
	 */
	@Override
	protected boolean isMixedCaseId() {
		return true;
	}
}
