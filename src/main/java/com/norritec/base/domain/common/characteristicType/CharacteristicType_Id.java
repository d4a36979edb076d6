/*
 * String id of a characteristic type, mapped to the CHAR_TYPE_CD column, with an entity name that
 * links it to CharacteristicType.
 */
package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id for the entity, limited to FIELD_SIZE (8) characters.
 */
public class CharacteristicType_Id extends StringId<CharacteristicType> {

	/**
	 * Shared null id built from an empty string; the composite ids use its map when their type
	 * part is null.
	 */
	public static final CharacteristicType_Id NULL = new CharacteristicType_Id("");

	public static final int FIELD_SIZE = 8;

	public CharacteristicType_Id(String characteristicType) {

		super(characteristicType);
	}

	/**
	 * Raw Map: the composite ids pass it a new map holding only the CHAR_TYPE_CD entry.
	 */
	public CharacteristicType_Id(Map valuePairs) {

		super(valuePairs);
	}

	@Override
	public String getFieldName() {

		return "CHAR_TYPE_CD";
	}

	@Override
	public String getEntityName() {

		return "characteristicType";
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
	public Class<CharacteristicType> getEntityInterface() {

		return CharacteristicType.class;
	}
}
