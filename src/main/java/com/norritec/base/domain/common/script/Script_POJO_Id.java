/*
 * Plain string key of the script persistence object, bound to SCR_CD with a 30-character field
 * size; getSimpleIdClassName names Script_Id as the matching entity key class.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Plain key of the script persistence object, stored in SCR_CD.
 */
public class Script_POJO_Id extends HibernatePOJOStringId {

	public static final int FIELD_SIZE = 30;

	public Script_POJO_Id(String value) {
		super(value);
	}

	public String getFieldName() {
		return "SCR_CD";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "script";
	}

	@Override
	public String getSimpleIdClassName() {
		return "Script_Id";
	}
}
