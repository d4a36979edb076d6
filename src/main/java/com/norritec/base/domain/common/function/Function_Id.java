/*
 * Typed string key for functions. The overrides give the column FUNC_CD, the entity name, the
 * width and the Hibernate type, and the StringId base holds the value.
 */
package com.norritec.base.domain.common.function;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id for the entity, limited to FIELD_SIZE (10) characters.
 */
public class Function_Id extends StringId<Function> {

	/**
	 * Holds the empty string, not a Java null. Function_Per passes it to
	 * privateSetAbstractDTOValuesMiddle.
	 */
	public static final Function_Id NULL = new Function_Id("");

	public static final int FIELD_SIZE = 10;

	public Function_Id(String function) {

		super(function);
	}

	public Function_Id(Map valuePairs) {

		super(valuePairs);
	}

	@Override
	public String getFieldName() {

		return "FUNC_CD";
	}

	@Override
	public String getEntityName() {

		return "function";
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
	public Class<Function> getEntityInterface() {

		return Function.class;
	}
}
