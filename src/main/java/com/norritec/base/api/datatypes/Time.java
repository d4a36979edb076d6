package com.norritec.base.api.datatypes;

import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;

import java.io.Serializable;
import java.time.DateTimeException;
import java.time.LocalTime;

/**
 * A time of day to the second, with no date and no time zone. The ISO text form is "HH.mm.ss";
 * colons are also accepted when parsing.
 */
public final class Time implements LocalizableValue, Serializable, Comparable<Time> {

  private static final long serialVersionUID = 1L;

  /** The date written in front of a time by toIsoDateTimeString. */
  private static final String ISO_BASE_DATE = "1970-01-01-";

  private final LocalTime value;

  public Time(int hours, int minutes, int seconds) {
    try {
      this.value = LocalTime.of(hours, minutes, seconds);
    } catch (DateTimeException e) {
      throw new IllegalArgumentException("Invalid time " + hours + ":" + minutes + ":" + seconds, e);
    }
  }

  Time(LocalTime value) {
    this.value = value.withNano(0);
  }

  /**
   * Parses "HH.mm.ss" (or "HH:mm:ss"); invalid text raises IllegalArgumentException.
   */
  public static Time fromIso(String isoString) {
    int[] parts = parse(isoString);
    if (parts == null) {
      throw new IllegalArgumentException("Invalid ISO time '" + isoString + "'");
    }
    return new Time(parts[0], parts[1], parts[2]);
  }

  public static boolean isValidISOTimeString(String isoString) {
    return parse(isoString) != null;
  }

  /**
   * Hours, minutes and seconds of a valid ISO time string, or null.
   */
  private static int[] parse(String isoString) {
    if (isoString == null) {
      return null;
    }
    String text = isoString.trim();
    if (text.length() != 8 || text.charAt(2) != text.charAt(5) || (text.charAt(2) != '.' && text.charAt(2) != ':')) {
      return null;
    }
    try {
      int hours = Integer.parseInt(text.substring(0, 2));
      int minutes = Integer.parseInt(text.substring(3, 5));
      int seconds = Integer.parseInt(text.substring(6, 8));
      if (hours > 23 || minutes > 59 || seconds > 59 || hours < 0 || minutes < 0 || seconds < 0) {
        return null;
      }
      return new int[] {hours, minutes, seconds};
    } catch (NumberFormatException e) {
      return null;
    }
  }

  public LocalTime toLocalTime() {
    return value;
  }

  public int getHours() {
    return value.getHour();
  }

  public int getMinutes() {
    return value.getMinute();
  }

  public int getSeconds() {
    return value.getSecond();
  }

  /**
   * Seconds since midnight.
   */
  public int getSecondOfDay() {
    return value.toSecondOfDay();
  }

  public Time addSeconds(int seconds) {
    return new Time(value.plusSeconds(seconds));
  }

  public boolean isAfter(Time other) {
    return value.isAfter(other.value);
  }

  public boolean isBefore(Time other) {
    return value.isBefore(other.value);
  }

  @Override
  public int compareTo(Time other) {
    return value.compareTo(other.value);
  }

  /**
   * The ISO form "HH.mm.ss".
   */
  public String toIso() {
    return pad(getHours()) + "." + pad(getMinutes()) + "." + pad(getSeconds());
  }

  /**
   * This time on the base date 1970-01-01, in the ISO date-time form "yyyy-MM-dd-HH.mm.ss".
   */
  public String toIsoDateTimeString() {
    return ISO_BASE_DATE + toIso();
  }

  public String toString(DateFormat format) {
    return format.format(this);
  }

  /**
   * Formats with the time format of the current user's profile; the ISO form is used when no
   * session is active.
   */
  @Override
  public String toLocalizedString() {
    Session session = SessionHolder.getSession();
    if (session == null || session.getRequestContext() == null) {
      return toIso();
    }
    return session.getRequestContext().getTimeFormatter().format(this);
  }

  static String pad(int value) {
    return value < 10 ? "0" + value : String.valueOf(value);
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof Time && ((Time) other).value.equals(value);
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }

  @Override
  public String toString() {
    return toIso();
  }
}
