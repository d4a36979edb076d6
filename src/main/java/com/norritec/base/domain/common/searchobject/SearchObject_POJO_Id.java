/*
 * Keeps the plain string key of the search-object persistence object in SO_CD with a field size of
 * 12, and names SearchObject_Id as the matching typed id class.
 */
package com.norritec.base.domain.common.searchobject;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Plain key of the searchObject persistence object, stored in SO_CD.
 */
public class SearchObject_POJO_Id extends HibernatePOJOStringId {

	public static final int FIELD_SIZE = 12;

	public SearchObject_POJO_Id(String value) {
		super(value);
	}

	public String getFieldName() {
		return "SO_CD";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "searchObject";
	}

	@Override
	public String getSimpleIdClassName() {
		return "SearchObject_Id";
	}
}
