/*
 * Composite key of a holiday row, pairing a work calendar with a holiday date. It can be built
 * from the calendar entity, from the calendar's id, or from a map of column values, and toMap
 * writes the same two columns back. Only the calendar id and the date are serialized, because the
 * calendar entity is held in a transient field and loaded from the id on demand. The names in
 * constructorFields must match the keys that the map constructor reads and toMap writes.
 */
package com.norritec.base.domain.common.workCalendar;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of calendarHoliday: workCalendar, holidayDate.
 */
public class CalendarHoliday_Id extends EntityCompositeId<CalendarHoliday> {

	/**
	 * Column names of the key parts, in the order toMap writes them.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("WORK_CALENDAR_CD");
		constructorFields.add("HOLIDAY_DT");
	}

	/**
	 * Transient cache of the calendar entity, so only _workCalendarId is serialized.
	 */
	private transient WorkCalendar _workCalendar;
	private WorkCalendar_Id _workCalendarId;
	private com.norritec.base.api.datatypes.Date _holidayDate;

	public CalendarHoliday_Id(WorkCalendar workCalendar, com.norritec.base.api.datatypes.Date holidayDate) {
		setWorkCalendar(workCalendar);
		setHolidayDate(holidayDate);
	}

	public CalendarHoliday_Id(WorkCalendar_Id workCalendarId, com.norritec.base.api.datatypes.Date holidayDate) {
		setWorkCalendarId(workCalendarId);
		setHolidayDate(holidayDate);
	}

	public CalendarHoliday_Id(Map<String, Object> valuePairs) {
		// The calendar id is built from a one-entry map keyed by its own column name. HOLIDAY_DT
		// must hold the framework Date or null, because any other type throws ClassCastException.
		super(valuePairs);
		Map<String, Object> subMap;
		subMap = new HashMap<String, Object>();
		subMap.put("WORK_CALENDAR_CD", valuePairs.get("WORK_CALENDAR_CD"));
		setWorkCalendarId(new WorkCalendar_Id(subMap));
		setHolidayDate((com.norritec.base.api.datatypes.Date) valuePairs.get("HOLIDAY_DT"));
	}

	private CalendarHoliday_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		// A missing calendar id is written as the value of WorkCalendar_Id.NULL, so
		// WORK_CALENDAR_CD is always present. The date, however, may be written as null.
		subMap = (_workCalendarId != null) ? _workCalendarId.toMap() : WorkCalendar_Id.NULL.toMap();
		map.put("WORK_CALENDAR_CD", subMap.get("WORK_CALENDAR_CD"));
		map.put("HOLIDAY_DT", _holidayDate);
		return map;
	}

	public WorkCalendar getWorkCalendar() {
		// Loads the calendar once and caches it. When no id is set, it returns null instead of
		// trying to load.
		if (_workCalendar == null && _workCalendarId != null) {
			_workCalendar = _workCalendarId.getEntity();
		}
		return _workCalendar;
	}

	private void setWorkCalendar(WorkCalendar aValue) {
		_workCalendar = aValue;
		// The id is taken from the entity, so the two cannot disagree.
		_workCalendarId = (aValue == null) ? null : aValue.getId();
	}

	public WorkCalendar_Id getWorkCalendarId() {
		return _workCalendarId;
	}

	private void setWorkCalendarId(WorkCalendar_Id anId) {
		_workCalendarId = anId;
	}

	public com.norritec.base.api.datatypes.Date getHolidayDate() {
		return _holidayDate;
	}

	private void setHolidayDate(com.norritec.base.api.datatypes.Date value) {
		_holidayDate = value;
	}

	@Override
	public String getEntityName() {
		return "calendarHoliday";
	}

	@Override
	public String[] getManyToOneProperties() {
		// This name corresponds to getWorkCalendarId.
		return new String[] {"workCalendarId"};
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] {"holidayDate"};
	}

	@Override
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	@Override
	public List<String> getAllowedNullProperties() {
		// The list is empty, so neither key part is allowed to be null.
		List<String> props = new ArrayList<String>();
		return props;
	}

	@Override
	public Class<CalendarHoliday> getEntityInterface() {
		return CalendarHoliday.class;
	}
}
