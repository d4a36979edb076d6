/*
 * Typed string id of a display profile: it maps to the DISP_PROF_CD column with at most FIELD_SIZE
 * characters, reports the entity name displayProfile and is stored through StringIdType. Both
 * constructors hand their input straight to StringId.
 */
package com.norritec.base.domain.common.displayProfile;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id for the entity, limited to FIELD_SIZE (12) characters.
 */
public class DisplayProfile_Id extends StringId<DisplayProfile> {

	/**
	 * Shared instance built from an empty string; DisplayProfile_Per passes it to
	 * privateSetAbstractDTOValuesMiddle as this type's null id.
	 */
	public static final DisplayProfile_Id NULL = new DisplayProfile_Id("");

	/**
	 * Same value as DisplayProfile_POJO_Id.FIELD_SIZE, which mirrors this id on the mapping side.
	 */
	public static final int FIELD_SIZE = 12;

	public DisplayProfile_Id(String displayProfile) {

		super(displayProfile);
	}

	public DisplayProfile_Id(Map valuePairs) {

		super(valuePairs);
	}

	@Override
	public String getFieldName() {

		return "DISP_PROF_CD";
	}

	@Override
	public String getEntityName() {

		return "displayProfile";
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
	public Class<DisplayProfile> getEntityInterface() {

		return DisplayProfile.class;
	}
}
