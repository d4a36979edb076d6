/*
 * The key of the plain program location object; it shares the LOC_ID column and the length of 30
 * with ProgramLocation_Id.
 */
package com.norritec.base.domain.common.programLocation;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Plain key of the programLocation persistence object, stored in LOC_ID.
 */
public class ProgramLocation_POJO_Id extends HibernatePOJOStringId {

	public static final int FIELD_SIZE = 30;

	public ProgramLocation_POJO_Id(String value) {
		super(value);
	}

	public String getFieldName() {
		return "LOC_ID";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "programLocation";
	}

	@Override
	public String getSimpleIdClassName() {
		// Names ProgramLocation_Id as the matching domain id class; update this string if that
		// class is renamed.
		return "ProgramLocation_Id";
	}
}
