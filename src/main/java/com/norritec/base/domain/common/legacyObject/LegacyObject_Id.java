/*
 * Typed string key of a legacy object, naming its column LGCY_OBJ_ID, its width of 12, its entity
 * interface and the StringIdType used to map it.
 */
package com.norritec.base.domain.common.legacyObject;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

@SuppressWarnings("rawtypes")
public class LegacyObject_Id extends StringId<LegacyObject> {

	public static final int FIELD_SIZE = 12;

	public LegacyObject_Id(String legacyObjId) {
		super(legacyObjId);
	}

	public LegacyObject_Id(Map valuePairs) {
		super(valuePairs);
	}

	public static final LegacyObject_Id NULL = new LegacyObject_Id("");

	@Override
	public String getFieldName() {
		return "LGCY_OBJ_ID";
	}

	@Override
	public String getEntityName() {
		return "legacyObject";
	}

	/**
	 * Returns the literal 12 rather than FIELD_SIZE, so changing the width means updating both.
	 */
	@Override
	public int fieldSize() {
		return 12;
	}

	@Override
	protected Class getUserTypeClass() {
		return StringIdType.class;
	}

	@Override
	public Class<LegacyObject> getEntityInterface() {
		return LegacyObject.class;
	}
}
