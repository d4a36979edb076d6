package com.norritec.base.domain.common.installation;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * String id used on the mapping side. It mirrors Installation_Id's field name, size and entity name.
 */
public class Installation_POJO_Id extends HibernatePOJOStringId {

	public static final int FIELD_SIZE = 2;

	public Installation_POJO_Id(String installation) {
		super(installation);
	}

	public String getFieldName() {
		return "INSTALL_OPT_ID";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "installation";
	}

	@Override
	public String getSimpleIdClassName() {
		return "Installation_Id";
	}
}
