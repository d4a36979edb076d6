/*
 * String key of a work calendar, stored through StringIdType in the column WORK_CALENDAR_CD.
 */
package com.norritec.base.domain.common.workCalendar;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String id of workCalendar, stored in WORK_CALENDAR_CD (at most FIELD_SIZE characters).
 */
public class WorkCalendar_Id extends StringId<WorkCalendar> {

	public static final int FIELD_SIZE = 12;

	/**
	 * Placeholder id that CalendarHoliday_Id.toMap writes when it has no calendar id.
	 */
	public static final WorkCalendar_Id NULL = new WorkCalendar_Id("");

	public WorkCalendar_Id(String value) {
		super(value);
	}

	/**
	 * Reads the value from a map keyed by column name, such as the one-entry map built by
	 * CalendarHoliday_Id's map constructor.
	 */
	public WorkCalendar_Id(Map valuePairs) {
		super(valuePairs);
	}

	@Override
	public String getFieldName() {
		return "WORK_CALENDAR_CD";
	}

	@Override
	public String getEntityName() {
		return "workCalendar";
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
	public Class<WorkCalendar> getEntityInterface() {
		return WorkCalendar.class;
	}
}
