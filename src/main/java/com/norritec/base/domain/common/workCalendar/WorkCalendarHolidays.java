/*
 * Declares the typed operations on one work calendar's holiday children: getting the owner,
 * creating a child DTO, and adding or removing a child by DTO, entity or key.
 */
package com.norritec.base.domain.common.workCalendar;

import com.norritec.base.api.SimpleEntityList;

/**
 * The CalendarHoliday children of one WorkCalendar.
 */
public interface WorkCalendarHolidays extends SimpleEntityList<CalendarHoliday> {

	WorkCalendar getOwner();

	CalendarHoliday_DTO newChildDTO();

	CalendarHoliday add(CalendarHoliday_DTO dto, com.norritec.base.api.datatypes.Date holidayDate);

	boolean add(CalendarHoliday entity);

	boolean remove(CalendarHoliday entity);

	boolean remove(CalendarHoliday_Id anId);
}
