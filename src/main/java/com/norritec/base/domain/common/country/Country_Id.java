/*
 * Typed string key of a country: it gives the base StringId the column name, the entity name, a
 * limit of three characters, the Hibernate user type and the Country interface it resolves to.
 */
package com.norritec.base.domain.common.country;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id for the entity, limited to FIELD_SIZE (3) characters.
 */
public class Country_Id extends StringId<Country> {

	public static final Country_Id NULL = new Country_Id("");

	public static final int FIELD_SIZE = 3;

	public Country_Id(String country) {

		super(country);
	}

	/**
	 * The map form is handed unchanged to StringId.
	 */
	public Country_Id(Map valuePairs) {

		super(valuePairs);
	}

	@Override
	public String getFieldName() {

		return "COUNTRY";
	}

	@Override
	public String getEntityName() {

		return "country";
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
	public Class<Country> getEntityInterface() {

		return Country.class;
	}
}
