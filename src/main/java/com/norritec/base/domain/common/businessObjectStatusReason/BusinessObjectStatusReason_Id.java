/*
 * Typed string key for business object status reason entities. It ties a code to the
 * BO_STATUS_REASON_CD column, the entity name, the StringIdType Hibernate user type and the
 * BusinessObjectStatusReason interface, so framework code can map and resolve the key without
 * knowing the concrete class.
 */
package com.norritec.base.domain.common.businessObjectStatusReason;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id for the entity, limited to FIELD_SIZE (30) characters.
 */
public class BusinessObjectStatusReason_Id extends StringId<BusinessObjectStatusReason> {

	public static final BusinessObjectStatusReason_Id NULL = new BusinessObjectStatusReason_Id("");

	/**
	 * Returned by fieldSize. BusinessObjectStatusReason_POJO_Id declares its own FIELD_SIZE of the
	 * same value, and the two must be kept equal.
	 */
	public static final int FIELD_SIZE = 30;

	public BusinessObjectStatusReason_Id(String businessObjectStatusReason) {

		super(businessObjectStatusReason);
	}

	public BusinessObjectStatusReason_Id(Map valuePairs) {

		super(valuePairs);
	}

	@Override
	public String getFieldName() {

		return "BO_STATUS_REASON_CD";
	}

	@Override
	public String getEntityName() {

		return "businessObjectStatusReason";
	}

	@Override
	public int fieldSize() {

		return FIELD_SIZE;
	}

	@Override
	protected Class getUserTypeClass() {

		// Hibernate maps this id through StringIdType.
		return StringIdType.class;
	}

	@Override
	public Class<BusinessObjectStatusReason> getEntityInterface() {

		return BusinessObjectStatusReason.class;
	}
}
