package com.norritec.base.domain.common.displayProfile;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * String id used on the mapping side. It mirrors DisplayProfile_Id's field name, size and entity name.
 */
public class DisplayProfile_POJO_Id extends HibernatePOJOStringId {

	public static final int FIELD_SIZE = 12;

	public DisplayProfile_POJO_Id(String displayProfile) {
		super(displayProfile);
	}

	public String getFieldName() {
		return "DISP_PROF_CD";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "displayProfile";
	}

	@Override
	public String getSimpleIdClassName() {
		return "DisplayProfile_Id";
	}
}
