/*
 * Wraps a programLocation's string key and tells the base StringId its column, LOC_ID, its length
 * limit of 30, and the Hibernate type class, StringIdType, used to map it.
 */
package com.norritec.base.domain.common.programLocation;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id of programLocation, stored in LOC_ID (at most FIELD_SIZE characters).
 */
public class ProgramLocation_Id extends StringId<ProgramLocation> {

	public static final int FIELD_SIZE = 30;

	/**
	 * The shared id used where no programLocation key is given; ProgramLocation_Per passes it to
	 * privateSetAbstractDTOValuesMiddle.
	 */
	public static final ProgramLocation_Id NULL = new ProgramLocation_Id("");

	public ProgramLocation_Id(String value) {
		super(value);
	}

	public ProgramLocation_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "LOC_ID";
	}

	@Override
	public String getEntityName() {
		return "programLocation";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	@Override
	protected Class getUserTypeClass() {
		return StringIdType.class;
	}

	@Override
	public Class<ProgramLocation> getEntityInterface() {
		return ProgramLocation.class;
	}
}
