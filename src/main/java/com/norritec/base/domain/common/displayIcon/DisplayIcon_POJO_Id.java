package com.norritec.base.domain.common.displayIcon;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * String id used on the mapping side. It mirrors DisplayIcon_Id's field name, size and entity name.
 */
public class DisplayIcon_POJO_Id extends HibernatePOJOStringId {

	public static final int FIELD_SIZE = 30;

	public DisplayIcon_POJO_Id(String displayIcon) {
		super(displayIcon);
	}

	public String getFieldName() {
		return "DISP_ICON_CD";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "displayIcon";
	}

	@Override
	public String getSimpleIdClassName() {
		return "DisplayIcon_Id";
	}
}
