/*
 * Plain string key for the time zone's persistence object. It uses the same TIME_ZONE_CD column
 * and 10-character size as TimeZone_Id, and reports TimeZone_Id as its simple class name.
 */
package com.norritec.base.domain.common.timeZone;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Plain key of the timeZone persistence object, stored in TIME_ZONE_CD.
 */
public class TimeZone_POJO_Id extends HibernatePOJOStringId {

	/**
	 * Matches TimeZone_Id.FIELD_SIZE; the two sizes describe the same column.
	 */
	public static final int FIELD_SIZE = 10;

	public TimeZone_POJO_Id(String value) {
		super(value);
	}

	public String getFieldName() {
		return "TIME_ZONE_CD";
	}

	@Override
	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "timeZone";
	}

	@Override
	public String getSimpleIdClassName() {
		return "TimeZone_Id";
	}
}
