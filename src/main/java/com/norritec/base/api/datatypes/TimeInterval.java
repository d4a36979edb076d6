package com.norritec.base.api.datatypes;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A length of time held in milliseconds. It may be negative, e.g. the difference from a later
 * date-time. The seconds string is the length in seconds, with a decimal part for milliseconds.
 */
public final class TimeInterval implements LocalizableValue, Serializable, Comparable<TimeInterval> {

  private static final long serialVersionUID = 1L;

  private static final long MILLIS_PER_SECOND = 1000L;
  private static final long MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;
  private static final long MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;
  private static final long MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;
  private static final long MILLIS_PER_WEEK = 7 * MILLIS_PER_DAY;

  public static final TimeInterval ZERO = new TimeInterval(0L);

  private final long totalMilliseconds;

  public TimeInterval(long totalMilliseconds) {
    this.totalMilliseconds = totalMilliseconds;
  }

  /**
   * The sum of the given weeks, days, hours, minutes and seconds.
   */
  public TimeInterval(long weeks, long days, long hours, long minutes, long seconds) {
    this(weeks * MILLIS_PER_WEEK + days * MILLIS_PER_DAY + hours * MILLIS_PER_HOUR + minutes * MILLIS_PER_MINUTE
        + seconds * MILLIS_PER_SECOND);
  }

  /**
   * Reads a number of seconds, e.g. "90" or "1.5". Invalid text raises NumberFormatException.
   */
  public static TimeInterval fromSecondsString(String seconds) {
    BigDecimal value = new BigDecimal(seconds.trim());
    return new TimeInterval(value.movePointRight(3).setScale(0, RoundingMode.HALF_UP).longValueExact());
  }

  /**
   * The length in seconds; a decimal part is written only when there are milliseconds.
   */
  public String toSecondsString() {
    return BigDecimal.valueOf(totalMilliseconds, 3).stripTrailingZeros().toPlainString();
  }

  public long getTotalMilliseconds() {
    return totalMilliseconds;
  }

  /**
   * Whole seconds, rounded towards zero.
   */
  public long getAsSeconds() {
    return totalMilliseconds / MILLIS_PER_SECOND;
  }

  public long getAsMinutes() {
    return totalMilliseconds / MILLIS_PER_MINUTE;
  }

  /** Whole days of the length. */
  public long getDays() {
    return totalMilliseconds / MILLIS_PER_DAY;
  }

  /** Hours left over after the whole days. */
  public long getHours() {
    return (totalMilliseconds % MILLIS_PER_DAY) / MILLIS_PER_HOUR;
  }

  /** Minutes left over after the whole hours. */
  public long getMinutes() {
    return (totalMilliseconds % MILLIS_PER_HOUR) / MILLIS_PER_MINUTE;
  }

  /** Seconds left over after the whole minutes. */
  public long getSeconds() {
    return (totalMilliseconds % MILLIS_PER_MINUTE) / MILLIS_PER_SECOND;
  }

  /** Milliseconds left over after the whole seconds. */
  public long getMilliseconds() {
    return totalMilliseconds % MILLIS_PER_SECOND;
  }

  public TimeInterval add(TimeInterval other) {
    return new TimeInterval(totalMilliseconds + other.totalMilliseconds);
  }

  public TimeInterval subtract(TimeInterval other) {
    return new TimeInterval(totalMilliseconds - other.totalMilliseconds);
  }

  public TimeInterval negate() {
    return new TimeInterval(-totalMilliseconds);
  }

  public boolean isLongerThan(TimeInterval other) {
    return totalMilliseconds > other.totalMilliseconds;
  }

  public boolean isShorterThan(TimeInterval other) {
    return totalMilliseconds < other.totalMilliseconds;
  }

  public boolean isZero() {
    return totalMilliseconds == 0;
  }

  @Override
  public int compareTo(TimeInterval other) {
    return Long.compare(totalMilliseconds, other.totalMilliseconds);
  }

  /**
   * Days (when there are any) and then hours, minutes and seconds, e.g. "2 days 03:04:05" or
   * "00:01:30". A negative length starts with "-".
   */
  @Override
  public String toLocalizedString() {
    TimeInterval positive = totalMilliseconds < 0 ? negate() : this;
    StringBuilder builder = new StringBuilder();
    if (totalMilliseconds < 0) {
      builder.append('-');
    }
    long days = positive.getDays();
    if (days == 1) {
      builder.append("1 day ");
    } else if (days > 1) {
      builder.append(days).append(" days ");
    }
    builder.append(Time.pad((int) positive.getHours())).append(':').append(Time.pad((int) positive.getMinutes()))
        .append(':').append(Time.pad((int) positive.getSeconds()));
    return builder.toString();
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof TimeInterval && ((TimeInterval) other).totalMilliseconds == totalMilliseconds;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(totalMilliseconds);
  }

  @Override
  public String toString() {
    return toLocalizedString();
  }
}
