/*
 * String id of managed content. It gives the base class the column name, the width, the entity
 * name, the entity interface it refers to, and StringIdType as the Hibernate user type that maps
 * it.
 */
package com.norritec.base.domain.common.managedContent;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id of managedContent, stored in MANAG_CONTENT_CD (at most FIELD_SIZE characters).
 */
public class ManagedContent_Id extends StringId<ManagedContent> {

	public static final int FIELD_SIZE = 60;

	/**
	 * Shared id with the empty string. ManagedContent_Per passes it as the null id when a DTO's
	 * values are set.
	 */
	public static final ManagedContent_Id NULL = new ManagedContent_Id("");

	public ManagedContent_Id(String value) {
		super(value);
	}

	public ManagedContent_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "MANAG_CONTENT_CD";
	}

	@Override
	public String getEntityName() {
		return "managedContent";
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
	public Class<ManagedContent> getEntityInterface() {
		return ManagedContent.class;
	}

	/**
	 * Codes keep the case they are given ("F1-UIMapForDisplayFusion").
	 */
	@Override
	protected boolean isMixedCaseId() {
		return true;
	}
}
