package com.norritec.base.api.datatypes;

import java.io.Serializable;

/**
 * A span of whole days between two dates, the start included and the end excluded.
 */
public final class DateInterval implements Serializable {

  private final int days;

  public DateInterval(int days) {
    this.days = days;
  }

  /**
   * The number of days from the start date up to (not including) the end date.
   */
  public static DateInterval between(Date start, Date end) {
    return new DateInterval((int) (end.toLocalDate().toEpochDay() - start.toLocalDate().toEpochDay()));
  }

  public int getDays() {
    return days;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof DateInterval && ((DateInterval) other).days == days;
  }

  @Override
  public int hashCode() {
    return days;
  }

  @Override
  public String toString() {
    return String.valueOf(days);
  }
}
