/*
 * Computes business days for a work calendar from its weekday switches and its holiday children,
 * and adds per-language description rows. Each arithmetic method first collects the holiday dates
 * into a set. It then walks one calendar day at a time, counting a day only when isWorkingWeekday
 * accepts it and the set does not hold it.
 */
package com.norritec.base.domain.common.workCalendar;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.IDate;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

import java.util.HashSet;
import java.util.Set;

/**
 * The business-day arithmetic of a work calendar: a business day is a day whose weekday the
 * calendar works on and that is not one of its holidays.
 */
public abstract class WorkCalendar_Impl extends GenericLocaleDependentBusinessEntity<WorkCalendar> {

	public abstract WorkCalendar_Id getId();

	public abstract Bool getIsSunday();

	public abstract Bool getIsMonday();

	public abstract Bool getIsTuesday();

	public abstract Bool getIsWednesday();

	public abstract Bool getIsThursday();

	public abstract Bool getIsFriday();

	public abstract Bool getIsSaturday();

	public abstract WorkCalendarHolidays getHolidays();

	@Override
	public void addLanguageEntity(Language language, DataTransferObject dto) {
		// The entity must be fresh before a row is added. The row takes its id and description
		// from the DTO and the given language.
		verifyFreshState();
		WorkCalendar_Language languageEntity = new WorkCalendar_Language();
		languageEntity.setDTO((WorkCalendar_DTO) dto, language);
		getLanguageEntities().add(languageEntity);
	}

	public boolean isBusinessDay(IDate aDate) {
		Date date = aDate.getDate();
		return isWorkingWeekday(date) && !holidayDates().contains(date);
	}

	public Date addBusinessDays(Date startDate, int numDays) {
		Set<Date> holidays = holidayDates();
		// With zero days there is no walk, so the start date is returned unchanged even when it is
		// not a business day.
		if (numDays != 0) {
			requireAWorkingWeekday();
		}
		int step = numDays < 0 ? -1 : 1;
		Date date = startDate;
		// The start date itself is never counted. For example, on a Monday-to-Friday calendar,
		// Friday plus 1 passes Saturday and Sunday and stops on Monday, while Monday minus 1 stops
		// on Friday.
		for (int remaining = Math.abs(numDays); remaining > 0;) {
			date = date.addDays(step);
			if (isWorkingWeekday(date) && !holidays.contains(date)) {
				remaining--;
			}
		}
		return date;
	}

	/**
	 * The date-time the given number of business days after the start (before it when negative), at
	 * the same time of day.
	 */
	public DateTime addBusinessDays(DateTime startDate, int numDays) {
		Date date = addBusinessDays(startDate.getDate(), numDays);
		return new DateTime(date, startDate.getTime());
	}

	public int numberBusinessDaysBetween(Date aStartDate, Date anEndDate) {
		Set<Date> holidays = holidayDates();
		int count = 0;
		// A later end counts days after the start up to and including the end. Otherwise, days
		// from the end up to but excluding the start are counted negatively. For example, on a
		// Monday-to-Friday calendar, Friday to the next Monday gives 1, Monday to the Friday
		// before gives -1, and equal dates give 0.
		if (anEndDate.isAfter(aStartDate)) {
			for (Date date = aStartDate.addDays(1); !date.isAfter(anEndDate); date = date.addDays(1)) {
				if (isWorkingWeekday(date) && !holidays.contains(date)) {
					count++;
				}
			}
		} else {
			for (Date date = anEndDate; date.isBefore(aStartDate); date = date.addDays(1)) {
				if (isWorkingWeekday(date) && !holidays.contains(date)) {
					count--;
				}
			}
		}
		return count;
	}

	/**
	 * Counted on the dates of the two date-times.
	 */
	public int numberBusinessDaysBetween(DateTime aStartDateTime, DateTime anEndDateTime) {
		return numberBusinessDaysBetween(aStartDateTime.getDate(), anEndDateTime.getDate());
	}

	private boolean isWorkingWeekday(Date date) {
		Bool flag;
		switch (date.getDayOfWeek()) {
		case MONDAY:
			flag = getIsMonday();
			break;
		case TUESDAY:
			flag = getIsTuesday();
			break;
		case WEDNESDAY:
			flag = getIsWednesday();
			break;
		case THURSDAY:
			flag = getIsThursday();
			break;
		case FRIDAY:
			flag = getIsFriday();
			break;
		case SATURDAY:
			flag = getIsSaturday();
			break;
		default:
			flag = getIsSunday();
			break;
		}
		// A missing switch counts as not working. The default branch handles Sunday.
		return flag != null && flag.isTrue();
	}

	/**
	 * Without a working weekday no number of business days can be reached.
	 */
	private void requireAWorkingWeekday() {
		Date date = new Date(2000, 1, 3);
		// Seven consecutive days from any start cover each weekday once.
		for (int i = 0; i < 7; i++, date = date.addDays(1)) {
			if (isWorkingWeekday(date)) {
				return;
			}
		}
		throw new IllegalStateException("Work calendar " + getId() + " has no working day of the week");
	}

	private Set<Date> holidayDates() {
		Set<Date> dates = new HashSet<Date>();
		for (CalendarHoliday each : getHolidays()) {
			// The set is rebuilt from the children on every call.
			dates.add(each.fetchIdHolidayDate());
		}
		return dates;
	}
}
