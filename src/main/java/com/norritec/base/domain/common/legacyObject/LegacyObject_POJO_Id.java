/*
 * Persistence-side key for LegacyObject_POJO: a string id 12 wide on column LGCY_OBJ_ID, whose
 * getSimpleIdClassName names LegacyObject_Id.
 */
package com.norritec.base.domain.common.legacyObject;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class LegacyObject_POJO_Id extends HibernatePOJOStringId {

	public static final int FIELD_SIZE = 12;

	public LegacyObject_POJO_Id(String legacyObjId) {
		super(legacyObjId);
	}

	public String getFieldName() {
		return "LGCY_OBJ_ID";
	}

	@Override
	public int fieldSize() {
		return 12;
	}

	public String getEntityName() {
		return "legacyObject";
	}

	@Override
	public String getSimpleIdClassName() {
		return "LegacyObject_Id";
	}

}
