/*
 * String key of a lookup field, built from a raw string or a column-to-value map. Its overrides
 * give the base id its column name, entity name, size limit and Hibernate type.
 */
package com.norritec.base.domain.common.lookup;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id for the entity, limited to FIELD_SIZE (30) characters.
 */
public class LookupField_Id extends StringId<LookupField> {

	/**
	 * Shared id built from an empty string; LookupValue_Id uses it for its own NULL and as a
	 * fallback when its field name id is null.
	 */
	public static final LookupField_Id NULL = new LookupField_Id("");

	public static final int FIELD_SIZE = 30;

	public LookupField_Id(String lookupField) {

		super(lookupField);
	}

	/**
	 * LookupValue_Id uses this form, passing a map that holds only the FIELD_NAME entry.
	 */
	public LookupField_Id(Map valuePairs) {

		super(valuePairs);
	}

	@Override
	public String getFieldName() {

		return "FIELD_NAME";
	}

	@Override
	public String getEntityName() {

		return "lookupField";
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
	public Class<LookupField> getEntityInterface() {

		return LookupField.class;
	}
}
