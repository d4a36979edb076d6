/*
 * Checks the two text forms of TimeInterval. The seconds form prints total seconds with up to
 * three decimals and drops trailing zeros. Parsing it trims blanks, accepts only a plain number
 * and rounds to whole milliseconds. The localized form shows days, then hours, minutes and
 * seconds, and drops milliseconds.
 */
package com.norritec.base.api.datatypes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/**
 * Durations are stored and exchanged as a number of seconds, with milliseconds as decimals.
 */
class TimeIntervalTest {

  @Test
  void secondsStringKeepsMillisecondsOnly() {
    // One minute and thirty seconds is 90 seconds, printed with no decimal part.
    assertEquals("90", new TimeInterval(0, 0, 0, 1, 30).toSecondsString());
    assertEquals("90.5", new TimeInterval(90500).toSecondsString());
    assertEquals("-0.25", new TimeInterval(-250).toSecondsString());

    assertEquals(new TimeInterval(90500), TimeInterval.fromSecondsString(" 90.500 "));
    // The fourth decimal is rounded: 1.0005 seconds becomes 1001 milliseconds.
    assertEquals(1001, TimeInterval.fromSecondsString("1.0005").getTotalMilliseconds());
    // 691200 seconds is 8 days, which equals the first argument 1 plus the second argument 1, so
    // the first argument counts 7-day units.
    assertEquals(new TimeInterval(1, 1, 0, 0, 0), TimeInterval.fromSecondsString("691200"));
    assertThrows(NumberFormatException.class, () -> TimeInterval.fromSecondsString("1:30"));
  }

  @Test
  void localizedFormShowsDaysThenClockTime() {
    // The 999 milliseconds are dropped, not rounded up to 00:01:31.
    assertEquals("00:01:30", new TimeInterval(90999).toLocalizedString());
    assertEquals("1 day 00:00:00", new TimeInterval(0, 1, 0, 0, 0).toLocalizedString());
    // The minus sign stands before the whole value, days included.
    assertEquals("-1 day 01:00:00", new TimeInterval(0, 1, 1, 0, 0).negate().toLocalizedString());
  }
}
