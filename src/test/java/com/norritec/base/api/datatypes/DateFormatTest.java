/*
 * Tests date formats built from patterns: parsing and writing dates, 12-hour times and compact
 * date-times, and rejecting bad input. It also checks that a wall-clock time survives a server
 * time zone where that time does not exist, and that the time part is detected only outside quoted
 * text.
 */
package com.norritec.base.api.datatypes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.TimeZone;

import org.junit.jupiter.api.Test;

/**
 * The user's date and time formats, as the session builds them from the display profile.
 */
class DateFormatTest {

  @Test
  void profileFormatsReadAndWriteDatesAndTimes() throws Exception {
    DateFormat dateFormat = new DateFormat("MM-dd-yyyy");
    // hh with the marker a is a 12-hour clock, so 13:05:09 is written as "01.05.09 PM".
    DateFormat timeFormat = new DateFormat("hh.mm.ss a");

    assertEquals(new Date(2024, 2, 29), dateFormat.parseDate("02-29-2024"));
    assertEquals("02-29-2024", new Date(2024, 2, 29).toString(dateFormat));
    assertEquals(new Time(13, 5, 9), timeFormat.parseTime("01.05.09 PM"));
    assertEquals("01.05.09 PM", new Time(13, 5, 9).toString(timeFormat));
    // The trailing 000000 is literal text, appended after the seconds.
    assertEquals("20240229130509000000",
        new DateTime(2024, 2, 29, 13, 5, 9).toString(new DateFormat("yyyyMMddHHmmss000000")));
  }

  @Test
  void parsingRejectsInvalidDatesAndTrailingText() {
    DateFormat dateFormat = new DateFormat("MM-dd-yyyy");

    // 2023 is not a leap year, so February 29 does not exist.
    assertThrows(DateFormatParseException.class, () -> dateFormat.parseDate("02-29-2023"));
    assertThrows(DateFormatParseException.class, () -> dateFormat.parseDate("02-28-2023 x"));
    assertThrows(DateFormatParseException.class, () -> dateFormat.parseDate(null));
    // Month 13 makes the whole date-time string invalid.
    assertFalse(DateTime.isValidDateTimeString("13-01-2024 10:00", new DateFormat("MM-dd-yyyy HH:mm")));
  }

  @Test
  void wallClockTimesAreKeptWhateverTheServerTimeZone() throws Exception {
    TimeZone original = TimeZone.getDefault();
    // New York has a daylight-saving gap on 2024-03-10; the original zone is restored in the
    // finally block so other tests are unaffected.
    TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
    try {
      // 02:30 on this day does not exist in the server's zone (daylight saving starts).
      DateFormat format = new DateFormat("MM-dd-yyyy HH:mm");
      DateTime inGap = new DateTime(2024, 3, 10, 2, 30, 0);
      assertEquals("03-10-2024 02:30", inGap.toString(format));
      assertEquals(inGap, format.parseDateTime("03-10-2024 02:30"));
    } finally {
      TimeZone.setDefault(original);
    }
  }

  @Test
  void timePartIsSeenOutsideQuotedText() {
    assertTrue(new DateFormat("yyyy-MM-dd HH:mm").includesTimeFormat());
    assertTrue(new DateFormat("hh a").includesTimeFormat());
    // The a of 'at' would count as an AM/PM marker outside quotes; quoted, it is plain text, so no
    // time part is found.
    assertFalse(new DateFormat("dd 'at' yyyy").includesTimeFormat());
  }
}
