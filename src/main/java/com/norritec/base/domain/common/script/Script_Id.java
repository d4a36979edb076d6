/*
 * String key of the script entity, bound to the SCR_CD column, the entity name "script" and the
 * StringIdType user type; fieldSize reports FIELD_SIZE, 30 characters.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id of script, stored in SCR_CD (at most FIELD_SIZE characters).
 */
public class Script_Id extends StringId<Script> {

	public static final int FIELD_SIZE = 30;

	public static final Script_Id NULL = new Script_Id("");

	public Script_Id(String value) {
		super(value);
	}

	/**
	 * Takes column-to-value pairs and leaves their reading to StringId.
	 */
	public Script_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "SCR_CD";
	}

	@Override
	public String getEntityName() {
		return "script";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	@Override
	protected Class getUserTypeClass() {
		return StringIdType.class;
	}

	@Override
	public Class<Script> getEntityInterface() {
		return Script.class;
	}
}
