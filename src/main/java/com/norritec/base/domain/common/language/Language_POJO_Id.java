package com.norritec.base.domain.common.language;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * String id used on the mapping side. It mirrors Language_Id's field name, size and entity name.
 */
public class Language_POJO_Id extends HibernatePOJOStringId {

	public static final int FIELD_SIZE = 3;

	public Language_POJO_Id(String language) {
		super(language);
	}

	public String getFieldName() {
		return "LANGUAGE_CD";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "language";
	}

	@Override
	public String getSimpleIdClassName() {
		return "Language_Id";
	}
}
