/*
 * Typed string key of a display icon, held in column DISP_ICON_CD with a field size of 30. It
 * names the displayIcon entity and is mapped by Hibernate through StringIdType. NULL is one shared
 * instance built from an empty code.
 */
package com.norritec.base.domain.common.displayIcon;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id for the entity, limited to FIELD_SIZE (30) characters.
 */
public class DisplayIcon_Id extends StringId<DisplayIcon> {

	public static final DisplayIcon_Id NULL = new DisplayIcon_Id("");

	public static final int FIELD_SIZE = 30;

	public DisplayIcon_Id(String displayIcon) {

		super(displayIcon);
	}

	/**
	 * Builds the id from a map of key values, which StringId handles.
	 */
	public DisplayIcon_Id(Map valuePairs) {

		super(valuePairs);
	}

	@Override
	public String getFieldName() {

		return "DISP_ICON_CD";
	}

	@Override
	public String getEntityName() {

		return "displayIcon";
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
	public Class<DisplayIcon> getEntityInterface() {

		return DisplayIcon.class;
	}
}
