package com.norritec.base.domain.common.foreignKeyReference;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * String id used on the mapping side. It mirrors ForeignKeyReference_Id's field name, size and entity name.
 */
public class ForeignKeyReference_POJO_Id extends HibernatePOJOStringId {

	public static final int FIELD_SIZE = 8;

	public ForeignKeyReference_POJO_Id(String foreignKeyReference) {
		super(foreignKeyReference);
	}

	public String getFieldName() {
		return "FK_REF_CD";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "foreignKeyReference";
	}

	@Override
	public String getSimpleIdClassName() {
		return "ForeignKeyReference_Id";
	}
}
