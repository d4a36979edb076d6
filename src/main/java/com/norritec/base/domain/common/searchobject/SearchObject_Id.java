/*
 * Wraps the string code that identifies a search object, mapped to the SO_CD column with a field
 * size of 12 and the StringIdType user type.
 */
package com.norritec.base.domain.common.searchobject;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id of searchObject, stored in SO_CD (at most FIELD_SIZE characters).
 */
public class SearchObject_Id extends StringId<SearchObject> {

	public static final int FIELD_SIZE = 12;

	/**
	 * Shared blank id. SearchObjectResultField_Id.toMap reads SO_CD from it when no owner id is
	 * set.
	 */
	public static final SearchObject_Id NULL = new SearchObject_Id("");

	public SearchObject_Id(String value) {
		super(value);
	}

	public SearchObject_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "SO_CD";
	}

	@Override
	public String getEntityName() {
		return "searchObject";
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
	public Class<SearchObject> getEntityInterface() {
		return SearchObject.class;
	}
}
