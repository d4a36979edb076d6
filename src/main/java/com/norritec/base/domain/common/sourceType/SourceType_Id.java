/*
 * Types the string key of a source type: its column name, entity name and size, the Hibernate user
 * type that maps it, and the SourceType interface it identifies.
 */
package com.norritec.base.domain.common.sourceType;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id of sourceType, stored in SRC_TYPE_CD (at most FIELD_SIZE characters).
 */
public class SourceType_Id extends StringId<SourceType> {

	public static final int FIELD_SIZE = 8;

	/**
	 * SourceType_Per passes this to privateSetAbstractDTOValuesMiddle as the empty id of this
	 * type.
	 */
	public static final SourceType_Id NULL = new SourceType_Id("");

	public SourceType_Id(String value) {
		super(value);
	}

	public SourceType_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "SRC_TYPE_CD";
	}

	@Override
	public String getEntityName() {
		return "sourceType";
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
	public Class<SourceType> getEntityInterface() {
		return SourceType.class;
	}
}
