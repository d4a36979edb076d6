/*
 * Builds work calendars in memory, with Monday to Friday either all working or all not, the
 * weekend never working, and holidays as fake rows. The tests check adding business days forward
 * and back, testing single dates, and that counting and adding business days agree. A fresh
 * session is opened around each test.
 */
package com.norritec.base.domain.common.workCalendar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.Fakes;
import com.norritec.base.domain.InMemorySession;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Business days of a work calendar: its working weekdays less its holidays. 1 March 2024 is a
 * Friday.
 */
class WorkCalendar_PerTest {

	/**
	 * Friday 1 March, holiday Monday 4 March and Tuesday 5 March span one weekend plus one
	 * holiday.
	 */
	private static final Date FRIDAY = new Date(2024, 3, 1);
	private static final Date HOLIDAY_MONDAY = new Date(2024, 3, 4);
	private static final Date TUESDAY = new Date(2024, 3, 5);

	private InMemorySession session;

	@BeforeEach
	void openSession() {
		session = InMemorySession.open(RequestContext.buildSystemRequestContext());
	}

	@AfterEach
	void closeSession() {
		session.close();
	}

	private static WorkCalendar_Per calendar(boolean weekdaysWork, Date... holidays) {
		WorkCalendar_Per calendar = new WorkCalendar_Per() {
			@Override
			public void verifyFreshState() {
				// read from no database: never stale
			}
		};
		// The same flag goes to all five weekdays; Saturday and Sunday are always false.
		Bool weekday = weekdaysWork ? Bool.TRUE : Bool.FALSE;
		calendar.setIsMonday(weekday);
		calendar.setIsTuesday(weekday);
		calendar.setIsWednesday(weekday);
		calendar.setIsThursday(weekday);
		calendar.setIsFriday(weekday);
		calendar.setIsSaturday(Bool.FALSE);
		calendar.setIsSunday(Bool.FALSE);
		for (Date each : holidays) {
			// Each holiday is a fake that answers only its date, added straight to the raw holiday
			// set.
			calendar.getRawHolidays().add(Fakes.of(CalendarHoliday.class, "fetchIdHolidayDate", each));
		}
		return calendar;
	}

	@Test
	void addingBusinessDaysSkipsWeekendsAndHolidays() {
		WorkCalendar_Per calendar = calendar(true, HOLIDAY_MONDAY);
		// Friday plus one business day skips Saturday 2, Sunday 3 and holiday Monday 4, landing on
		// Tuesday 5.
		assertEquals(TUESDAY, calendar.addBusinessDays(FRIDAY, 1));
		// Going back one from Tuesday 10:30 passes over Monday 4 and the weekend to Friday 1,
		// keeping the time of day.
		assertEquals(new DateTime(2024, 3, 1, 10, 30, 0), calendar.addBusinessDays(new DateTime(2024, 3, 5, 10, 30, 0), -1));
		assertTrue(calendar.isBusinessDay(TUESDAY));
		assertFalse(calendar.isBusinessDay(HOLIDAY_MONDAY));
		assertFalse(calendar.isBusinessDay(new Date(2024, 3, 2)));
	}

	@Test
	void daysBetweenAddedToTheStartGiveTheEnd() {
		// The extra holiday on Wednesday 13 March puts a second gap in the range.
		WorkCalendar_Per calendar = calendar(true, HOLIDAY_MONDAY, new Date(2024, 3, 13));
		Date first = new Date(2024, 2, 24);
		// Covers every start and end from 24 February to 17 March, including starts that are not
		// business days and ends before starts. Only ends that are business days are checked.
		for (Date start = first; start.isBefore(new Date(2024, 3, 18)); start = start.addDays(1)) {
			for (Date end = first; end.isBefore(new Date(2024, 3, 18)); end = end.addDays(1)) {
				if (calendar.isBusinessDay(end)) {
					int days = calendar.numberBusinessDaysBetween(start, end);
					// The message names the start and the count, to locate a failing pair.
					assertEquals(end, calendar.addBusinessDays(start, days), start + " plus " + days);
				}
			}
		}
	}

	@Test
	void calendarWithoutWorkingWeekdayCannotReachABusinessDay() {
		WorkCalendar_Per calendar = calendar(false);
		// Adding zero returns the date unchanged, even though no day of this calendar is a
		// business day.
		assertEquals(FRIDAY, calendar.addBusinessDays(FRIDAY, 0));
		// Adding one throws IllegalStateException instead of searching without end.
		assertThrows(IllegalStateException.class, () -> calendar.addBusinessDays(FRIDAY, 1));
	}
}
