package com.norritec.base.api.datatypes;

/**
 * A day of the week, numbered as in ISO 8601: 1 is Monday, 7 is Sunday.
 */
public enum DayOfWeek {
  MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY;

  /**
   * Returns the day with the given ISO number.
   */
  public static DayOfWeek from(int isoDayNumber) {
    if (isoDayNumber < 1 || isoDayNumber > 7) {
      throw new IllegalArgumentException("Invalid day of week: " + isoDayNumber);
    }
    return values()[isoDayNumber - 1];
  }

  public int getDayNumber() {
    return ordinal() + 1;
  }
}
