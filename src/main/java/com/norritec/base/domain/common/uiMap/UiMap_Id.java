/*
 * Typed string key of a uiMap. It ties the MAP_CD column, a size of 30 characters and the
 * StringIdType persistence type to the UiMap interface.
 */
package com.norritec.base.domain.common.uiMap;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id of uiMap, stored in MAP_CD (at most FIELD_SIZE characters).
 */
public class UiMap_Id extends StringId<UiMap> {

	public static final int FIELD_SIZE = 30;

	/**
	 * This wraps the empty string and stands for a uiMap with no id.
	 */
	public static final UiMap_Id NULL = new UiMap_Id("");

	public UiMap_Id(String value) {
		super(value);
	}

	public UiMap_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "MAP_CD";
	}

	@Override
	public String getEntityName() {
		return "uiMap";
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
	public Class<UiMap> getEntityInterface() {
		return UiMap.class;
	}
}
