/*
 * String id of a currency, at most 3 characters, mapped to column CURRENCY_CD through
 * StringIdType. Ids are ordered by comparing their trimmed codes.
 */
package com.norritec.base.domain.common.currency;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id for the entity, limited to FIELD_SIZE (3) characters.
 */
public class Currency_Id extends StringId<Currency> implements Comparable<Currency_Id> {

	/**
	 * Shared null id; Currency_Per passes it when copying DTO values.
	 */
	public static final Currency_Id NULL = new Currency_Id("");

	public static final int FIELD_SIZE = 3;

	public Currency_Id(String currency) {

		super(currency);
	}

	public Currency_Id(Map valuePairs) {

		super(valuePairs);
	}

	@Override
	public String getFieldName() {

		return "CURRENCY_CD";
	}

	@Override
	public String getEntityName() {

		return "currency";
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
	public Class<Currency> getEntityInterface() {

		return Currency.class;
	}

	/**
	 * Orders currencies by their trimmed code.
	 */
	@Override
	public int compareTo(Currency_Id other) {

		// Plain String.compareTo of both trimmed values; a null other throws NullPointerException.
		return getTrimmedValue().compareTo(other.getTrimmedValue());
	}
}
