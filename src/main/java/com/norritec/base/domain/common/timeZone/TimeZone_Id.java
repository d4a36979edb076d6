/*
 * Typed string key of a time zone. It ties the TIME_ZONE_CD column, a size of 10 characters and
 * the StringIdType persistence type to the TimeZone interface.
 */
package com.norritec.base.domain.common.timeZone;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id of timeZone, stored in TIME_ZONE_CD (at most FIELD_SIZE characters).
 */
public class TimeZone_Id extends StringId<TimeZone> {

	public static final int FIELD_SIZE = 10;

	/**
	 * This wraps the empty string. TimeZone_Per passes it to privateSetAbstractDTOValuesMiddle as
	 * the id of an entity that is being added.
	 */
	public static final TimeZone_Id NULL = new TimeZone_Id("");

	public TimeZone_Id(String value) {
		super(value);
	}

	public TimeZone_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "TIME_ZONE_CD";
	}

	@Override
	public String getEntityName() {
		return "timeZone";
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
	public Class<TimeZone> getEntityInterface() {
		return TimeZone.class;
	}
}
