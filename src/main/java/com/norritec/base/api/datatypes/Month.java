package com.norritec.base.api.datatypes;

/**
 * A month of the year, numbered 1 (January) to 12 (December).
 */
public enum Month {
  JANUARY(1, 31), FEBRUARY(2, 28), MARCH(3, 31), APRIL(4, 30), MAY(5, 31), JUNE(6, 30), JULY(7, 31),
  AUGUST(8, 31), SEPTEMBER(9, 30), OCTOBER(10, 31), NOVEMBER(11, 30), DECEMBER(12, 31);

  private final int monthIndex;
  private final int daysInMonth;

  private Month(int monthIndex, int daysInMonth) {
    this.monthIndex = monthIndex;
    this.daysInMonth = daysInMonth;
  }

  /**
   * Returns the month with the given number; anything outside 1..12 is rejected.
   */
  public static Month from(int monthIndex) {
    if (monthIndex < 1 || monthIndex > 12) {
      throw new IllegalArgumentException("Invalid month: " + monthIndex);
    }
    return values()[monthIndex - 1];
  }

  public int getMonthIndex() {
    return monthIndex;
  }

  /**
   * Days in this month of a common (non-leap) year.
   */
  public int getDaysInMonth() {
    return daysInMonth;
  }

  /**
   * Days in this month of a leap year; only February differs.
   */
  public int getLeapYearDaysInMonth() {
    return this == FEBRUARY ? daysInMonth + 1 : daysInMonth;
  }
}
