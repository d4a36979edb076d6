package com.norritec.base.api.datatypes;

import java.io.Serializable;

/**
 * A day of a month with no year, e.g. an anniversary. The internal string is the two-digit month
 * followed by the two-digit day ("0229" is February 29th).
 */
public final class DayInMonth implements LocalizableValue, Serializable, Comparable<DayInMonth> {

  private final Month month;
  private final int day;

  public DayInMonth(Month aMonth, int aDay) {
    if (aMonth == null) {
      throw new IllegalArgumentException("Unable to create DayInMonth without a month");
    }
    // February 29th is allowed, since a day in month belongs to no particular year.
    if (aDay < 1 || aDay > aMonth.getLeapYearDaysInMonth()) {
      throw new IllegalArgumentException("Unable to create DayInMonth, invalid day " + aDay + " for " + aMonth);
    }
    month = aMonth;
    day = aDay;
  }

  public DayInMonth(int aMonth, int aDay) {
    this(Month.from(aMonth), aDay);
  }

  /**
   * Reads the internal "MMdd" form.
   */
  public static DayInMonth fromInternalString(String internalString) {
    String trimmed = internalString.trim();
    if (trimmed.length() != 4) {
      throw new IllegalArgumentException("Invalid day in month '" + internalString + "'");
    }
    return new DayInMonth(Integer.parseInt(trimmed.substring(0, 2)), Integer.parseInt(trimmed.substring(2)));
  }

  public String toInternalString() {
    return pad(month.getMonthIndex()) + pad(day);
  }

  private static String pad(int value) {
    return value < 10 ? "0" + value : String.valueOf(value);
  }

  public Month getMonthValue() {
    return month;
  }

  public int getMonth() {
    return month.getMonthIndex();
  }

  public int getDay() {
    return day;
  }

  /**
   * The date on which this day falls in the given year; February 29th falls on the 28th in a
   * common year.
   */
  public Date inYear(int year) {
    int lastDay = new Date(year, month, 1).isLeapYear() ? month.getLeapYearDaysInMonth() : month.getDaysInMonth();
    return new Date(year, month, Math.min(day, lastDay));
  }

  @Override
  public String toLocalizedString() {
    return pad(month.getMonthIndex()) + "-" + pad(day);
  }

  @Override
  public int compareTo(DayInMonth other) {
    int result = Integer.compare(getMonth(), other.getMonth());
    return result != 0 ? result : Integer.compare(day, other.day);
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof DayInMonth)) {
      return false;
    }
    DayInMonth that = (DayInMonth) other;
    return month == that.month && day == that.day;
  }

  @Override
  public int hashCode() {
    return month.getMonthIndex() * 32 + day;
  }

  @Override
  public String toString() {
    return toInternalString();
  }
}
