/*
 * Wraps the single string key of programVariableDefinition, naming its VAR_NAME column, its
 * 30-character width and the StringIdType used to map it. Storage and the map constructor are left
 * to StringId.
 */
package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id of programVariableDefinition, stored in VAR_NAME (at most FIELD_SIZE characters).
 */
public class ProgramVariableDefinition_Id extends StringId<ProgramVariableDefinition> {

	public static final int FIELD_SIZE = 30;

	public static final ProgramVariableDefinition_Id NULL = new ProgramVariableDefinition_Id("");

	public ProgramVariableDefinition_Id(String value) {
		super(value);
	}

	public ProgramVariableDefinition_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "VAR_NAME";
	}

	@Override
	public String getEntityName() {
		return "programVariableDefinition";
	}

	@Override
	public int fieldSize() {
		// Reports FIELD_SIZE, so changing the constant changes the width seen by every caller of
		// fieldSize.
		return FIELD_SIZE;
	}

	@Override
	protected Class getUserTypeClass() {
		return StringIdType.class;
	}

	@Override
	public Class<ProgramVariableDefinition> getEntityInterface() {
		return ProgramVariableDefinition.class;
	}
}
