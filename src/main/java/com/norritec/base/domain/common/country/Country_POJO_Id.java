package com.norritec.base.domain.common.country;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * String id used on the mapping side. It mirrors Country_Id's field name, size and entity name.
 */
public class Country_POJO_Id extends HibernatePOJOStringId {

	public static final int FIELD_SIZE = 3;

	public Country_POJO_Id(String country) {
		super(country);
	}

	public String getFieldName() {
		return "COUNTRY";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "country";
	}

	@Override
	public String getSimpleIdClassName() {
		return "Country_Id";
	}
}
