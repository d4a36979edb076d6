/*
 * Plain string key for the uiMap's persistence object. It uses the same MAP_CD column and
 * 30-character size as UiMap_Id, and reports UiMap_Id as its simple class name.
 */
package com.norritec.base.domain.common.uiMap;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Plain key of the uiMap persistence object, stored in MAP_CD.
 */
public class UiMap_POJO_Id extends HibernatePOJOStringId {

	/**
	 * Matches UiMap_Id.FIELD_SIZE; both sizes describe the same column.
	 */
	public static final int FIELD_SIZE = 30;

	public UiMap_POJO_Id(String value) {
		super(value);
	}

	public String getFieldName() {
		return "MAP_CD";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "uiMap";
	}

	@Override
	public String getSimpleIdClassName() {
		return "UiMap_Id";
	}
}
