package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * String id used on the mapping side. It mirrors CharacteristicType_Id's field name, size and entity name.
 */
public class CharacteristicType_POJO_Id extends HibernatePOJOStringId {

	public static final int FIELD_SIZE = 8;

	public CharacteristicType_POJO_Id(String characteristicType) {
		super(characteristicType);
	}

	public String getFieldName() {
		return "CHAR_TYPE_CD";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "characteristicType";
	}

	@Override
	public String getSimpleIdClassName() {
		return "CharacteristicType_Id";
	}
}
