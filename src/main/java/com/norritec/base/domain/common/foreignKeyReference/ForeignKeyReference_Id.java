/*
 * Typed string key for foreignKeyReference entities. The StringId base holds the value, and the
 * overrides supply the column name FK_REF_CD, the entity name, the field width and the Hibernate
 * user type that maps it.
 */
package com.norritec.base.domain.common.foreignKeyReference;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id for the entity, limited to FIELD_SIZE (8) characters.
 */
public class ForeignKeyReference_Id extends StringId<ForeignKeyReference> {

	/**
	 * An ordinary instance that holds the empty string. It is not a Java null reference.
	 */
	public static final ForeignKeyReference_Id NULL = new ForeignKeyReference_Id("");

	public static final int FIELD_SIZE = 8;

	public ForeignKeyReference_Id(String foreignKeyReference) {

		super(foreignKeyReference);
	}

	/**
	 * Builds the id from a map of value pairs. StringId decides how the map is read.
	 */
	public ForeignKeyReference_Id(Map valuePairs) {

		super(valuePairs);
	}

	@Override
	public String getFieldName() {

		return "FK_REF_CD";
	}

	@Override
	public String getEntityName() {

		return "foreignKeyReference";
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

	/**
	 * Ties this id type to the ForeignKeyReference interface.
	 */
	@Override
	public Class<ForeignKeyReference> getEntityInterface() {

		return ForeignKeyReference.class;
	}
}
