/*
 * Wraps a language code as a typed key with fixed column name, entity name, size and Hibernate
 * type, tied to the Language interface through getEntityInterface.
 */
package com.norritec.base.domain.common.language;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id for the entity, limited to FIELD_SIZE (3) characters.
 */
public class Language_Id extends StringId<Language> {

	/**
	 * Empty-string id that Language_Per.setAbstractDTOValues passes as the null id of this entity
	 * type.
	 */
	public static final Language_Id NULL = new Language_Id("");

	public static final int FIELD_SIZE = 3;

	public Language_Id(String language) {

		super(language);
	}

	public Language_Id(Map valuePairs) {

		super(valuePairs);
	}

	@Override
	public String getFieldName() {

		return "LANGUAGE_CD";
	}

	@Override
	public String getEntityName() {

		return "language";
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
	public Class<Language> getEntityInterface() {

		return Language.class;
	}
}
