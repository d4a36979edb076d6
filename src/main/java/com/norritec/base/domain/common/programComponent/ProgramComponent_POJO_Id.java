/*
 * Plain string key for the program component persistence object, in column PROG_COM_ID with a
 * width of 10.
 */
package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Plain key of the programComponent persistence object, stored in PROG_COM_ID.
 */
public class ProgramComponent_POJO_Id extends HibernatePOJOStringId {

	public static final int FIELD_SIZE = 10;

	public ProgramComponent_POJO_Id(String value) {
		super(value);
	}

	public String getFieldName() {
		return "PROG_COM_ID";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "programComponent";
	}

	@Override
	public String getSimpleIdClassName() {
		// Names ProgramComponent_Id as the matching entity key class.
		return "ProgramComponent_Id";
	}
}
