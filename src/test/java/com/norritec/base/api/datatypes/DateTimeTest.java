/*
 * Tests the ISO forms of dates, times and date-times, read strictly and written back, and the
 * calendar arithmetic across month ends and leap years. It also covers the signed difference
 * between date-times and that adding it back restores the start.
 */
package com.norritec.base.api.datatypes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The ISO text forms and the calendar arithmetic of dates, times and date-times.
 */
class DateTimeTest {

  @Test
  void isoFormsAreReadStrictlyAndWrittenBack() throws Exception {
    // Surrounding blanks are accepted when reading an ISO date.
    assertEquals(new Date(2024, 2, 29), Date.fromIso(" 2024-02-29 "));
    assertFalse(Date.isValidISODateString("2023-02-29"));
    // A single-digit month is not a valid ISO date.
    assertFalse(Date.isValidISODateString("2024-2-01"));
    assertThrows(IllegalArgumentException.class, () -> Date.fromIso("2023-02-29"));
    assertThrows(DateFormatParseException.class, () -> Date.parseIso("29.02.2024"));

    // The date and time are joined by a dash, and the time parts are separated by dots.
    DateTime dateTime = DateTime.fromIso("2024-02-29-13.05.09");
    assertEquals(new DateTime(2024, 2, 29, 13, 5, 9), dateTime);
    assertEquals("2024-02-29-13.05.09", dateTime.toIso());
    assertFalse(DateTime.isValidISODateTimeString("2023-02-29-13.05.09"));

    assertEquals(new Time(13, 5, 9), Time.fromIso("13:05:09"));
    // Colons are accepted on input, but the ISO form is written with dots.
    assertEquals("13.05.09", Time.fromIso("13.05.09").toIso());
    assertFalse(Time.isValidISOTimeString("24.00.00"));
    assertFalse(Time.isValidISOTimeString("13.05:09"));
  }

  @Test
  void calendarArithmeticFollowsMonthLengthsAndLeapYears() {
    // January 31 plus one month is clamped to the last day of February 2024, the 29th.
    assertEquals(new Date(2024, 2, 29), new Date(2024, 1, 31).addMonths(1));
    assertEquals(29, new Date(2024, 3, 1).daysSince(new Date(2024, 2, 1)));
    // From 2023-03-01 to 2024-03-01 the span includes February 29, 2024, so it is 366 days,
    // negative because the receiver is the earlier date.
    assertEquals(-366, new Date(2023, 3, 1).daysSince(new Date(2024, 3, 1)));
    assertEquals(new DateTime(2024, 2, 29, 23, 59, 59), new Date(2024, 2, 29).endOfDay());

    // February 29 falls back to February 28 in the non-leap year 2023.
    assertEquals(new Date(2023, 2, 28), new DayInMonth(2, 29).inYear(2023));
    assertEquals(new Date(2024, 2, 29), new DayInMonth(2, 29).inYear(2024));
    assertEquals(new Date(2024, 2, 29), new MonthInYear(2024, 2).endOfMonth());
    assertTrue(new Date(2024, 2, 29).isIn(new MonthInYear(2024, 2)));
  }

  @Test
  void differenceBetweenDateTimesIsSignedAndAddsBack() {
    DateTime start = new DateTime(2024, 2, 28, 22, 30, 0);
    DateTime end = new DateTime(2024, 3, 1, 1, 0, 15);

    // February 28 22:30 to February 29 22:30 is one day, and from there to March 1 01:00:15 is
    // 02:30:15 more.
    TimeInterval elapsed = end.difference(start);
    assertEquals("1 day 02:30:15", elapsed.toLocalizedString());
    assertEquals(end, start.add(elapsed));
    assertEquals(start, end.subtract(elapsed));
    assertEquals(elapsed.negate(), start.difference(end));
    assertEquals("-1 day 02:30:15", start.difference(end).toLocalizedString());
  }
}
