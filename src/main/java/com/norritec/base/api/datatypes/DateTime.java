/*
 * Holds a date-time as a LocalDateTime cut to whole seconds and builds it from parts, a Date and
 * Time pair, a JDBC Timestamp, the local clock or session, or text. Every constructor ends in the
 * package-private one, which drops the fraction of a second, so equality, ordering and hashing
 * never see sub-second parts. Text parsing goes through parseIso, which picks one of three text
 * forms by the character after the date. Arithmetic and day boundaries always return new
 * instances. Localized output depends on whether a session with a request context is active.
 */
package com.norritec.base.api.datatypes;

import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;

import java.io.Serializable;
import java.sql.Timestamp;
import java.time.DateTimeException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * A date and time of day to the second, with no time zone. The ISO text form is
 * "yyyy-MM-dd-HH.mm.ss".
 */
public class DateTime implements IDate, LocalizableValue, Serializable, Comparable<DateTime> {

  private static final long serialVersionUID = 1L;

  /**
   * With the strict resolver, "uuuu" is needed because it is the proleptic year; "yyyy" is
   * year-of-era and would need an era. Strict mode also rejects impossible days, such as the 30th
   * of February, instead of moving them into the next month.
   */
  private static final DateTimeFormatter ISO_FORMAT =
      DateTimeFormatter.ofPattern("uuuu-MM-dd-HH.mm.ss").withResolverStyle(ResolverStyle.STRICT);

  private final LocalDateTime value;

  public DateTime(Date date, Time time) {
    this(LocalDateTime.of(date.toLocalDate(), time.toLocalTime()));
  }

  public DateTime(int year, int month, int day, int hours, int minutes, int seconds) {
    this(toLocalDateTime(year, month, day, hours, minutes, seconds));
  }

  DateTime(LocalDateTime value) {
    // The fraction is dropped, not rounded: 10:15:30.999 becomes 10:15:30.
    this.value = value.withNano(0);
  }

  private static LocalDateTime toLocalDateTime(int year, int month, int day, int hours, int minutes, int seconds) {
    try {
      // Throws DateTimeException for out-of-range parts such as month 13 or hour 24. It is
      // rethrown as IllegalArgumentException with the values in the message.
      return LocalDateTime.of(year, month, day, hours, minutes, seconds);
    } catch (DateTimeException e) {
      throw new IllegalArgumentException("Invalid date-time " + year + "-" + month + "-" + day + " " + hours + ":"
          + minutes + ":" + seconds, e);
    }
  }

  public static DateTime fromLocalDateTime(LocalDateTime localDateTime) {
    return new DateTime(localDateTime);
  }

  public static DateTime fromTimestamp(Timestamp timestamp) {
    // A null timestamp gives null instead of throwing, so nullable columns map straight through.
    return timestamp == null ? null : new DateTime(timestamp.toLocalDateTime());
  }

  /**
   * Parses the ISO form; invalid text raises IllegalArgumentException.
   */
  public static DateTime fromIso(String isoString) {
    try {
      return parseIso(isoString);
    } catch (DateFormatParseException e) {
      throw new IllegalArgumentException(e.getMessage(), e);
    }
  }

  /**
   * Parses the ISO form, the JDBC form of a timestamp (yyyy-MM-dd HH:mm:ss[.fraction]) as a
   * database's timestamp reads, or xsd:dateTime; invalid text raises DateFormatParseException.
   */
  public static DateTime parseIso(String isoString) throws DateFormatParseException {
    if (isoString == null) {
      throw new DateFormatParseException("Cannot parse a date-time from null");
    }
    // "yyyy-MM-dd" takes indexes 0 to 9, so the character at index 10 selects the form. A blank
    // means the JDBC form, whose fraction is then dropped by the constructor.
    if (isoString.trim().length() > 10 && isoString.trim().charAt(10) == ' ') {
      try {
        return fromTimestamp(Timestamp.valueOf(isoString.trim()));
      } catch (IllegalArgumentException e) {
        // Timestamp.valueOf reports a malformed timestamp with IllegalArgumentException; it
        // becomes the checked parse exception here.
        throw new DateFormatParseException("Invalid ISO date-time '" + isoString + "'", e);
      }
    }
    try {
      // xsd:dateTime (yyyy-MM-ddTHH:mm:ss[.fraction][zone], as DatatypeConverter.printDateTime
      // writes it): its date and time of day as written
      boolean xsd = isoString.trim().length() > 10 && isoString.trim().charAt(10) == 'T';
      // ISO_DATE_TIME accepts an optional offset or zone, and LocalDateTime.parse keeps only the
      // local fields. Any other text must match ISO_FORMAT, where index 10 is '-'.
      return new DateTime(LocalDateTime.parse(isoString.trim(), xsd ? DateTimeFormatter.ISO_DATE_TIME : ISO_FORMAT));
    } catch (DateTimeParseException e) {
      throw new DateFormatParseException("Invalid ISO date-time '" + isoString + "'", e);
    }
  }

  /**
   * Null text gives false, because parseIso reports null with DateFormatParseException.
   */
  public static boolean isValidISODateTimeString(String isoString) {
    try {
      parseIso(isoString);
      return true;
    } catch (DateFormatParseException e) {
      return false;
    }
  }

  public static boolean isValidDateTimeString(String text, DateFormat format) {
    try {
      // Parses in UTC with strict SimpleDateFormat rules, and the whole text must be used up.
      format.parseDateTime(text);
      return true;
    } catch (DateFormatParseException e) {
      return false;
    }
  }

  public static DateTime fromString(String text, DateFormat format) throws DateFormatParseException {
    return format.parseDateTime(text);
  }

  /**
   * The current session's system date-time, or the clock of this machine when no session is
   * active.
   */
  public static DateTime getSystemDateTime() {
    Session session = SessionHolder.getSession();
    if (session == null) {
      // Reads the machine's default time zone; the constructor drops the nanoseconds.
      return new DateTime(LocalDateTime.now());
    }
    return session.getSystemDateTime();
  }

  /**
   * A calendar in this machine's time zone, used to read and write timestamps so that the stored
   * wall-clock values are kept as they are.
   */
  public static Calendar staticCreateCalendar() {
    // Uses the default time zone and locale.
    return new GregorianCalendar();
  }

  public LocalDateTime toLocalDateTime() {
    return value;
  }

  public Timestamp toTimestamp() {
    // The nanoseconds are always zero, so the timestamp has no fraction.
    return Timestamp.valueOf(value);
  }

  @Override
  public int getYear() {
    return value.getYear();
  }

  @Override
  public int getMonth() {
    return value.getMonthValue();
  }

  @Override
  public Month getMonthValue() {
    return Month.from(value.getMonthValue());
  }

  @Override
  public int getDay() {
    return value.getDayOfMonth();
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

  @Override
  public Date getDate() {
    return new Date(value.toLocalDate());
  }

  public Date toDate() {
    return getDate();
  }

  public Time getTime() {
    return new Time(value.toLocalTime());
  }

  public DayOfWeek getDayOfWeek() {
    // java.time numbers days 1 for Monday to 7 for Sunday, the same numbering the DayOfWeek enum
    // expects.
    return DayOfWeek.from(value.getDayOfWeek().getValue());
  }

  public DateTime addSeconds(int seconds) {
    return new DateTime(value.plusSeconds(seconds));
  }

  public DateTime addMinutes(int minutes) {
    return new DateTime(value.plusMinutes(minutes));
  }

  public DateTime addHours(int hours) {
    return new DateTime(value.plusHours(hours));
  }

  public DateTime addDays(int days) {
    return new DateTime(value.plusDays(days));
  }

  public DateTime add(TimeInterval interval) {
    // Milliseconds times 1,000,000 give nanoseconds, and the constructor then drops the fraction.
    // Adding 1500 ms to 10:00:00 gives 10:00:01.
    return new DateTime(value.plusNanos(interval.getTotalMilliseconds() * 1000000L));
  }

  public DateTime subtract(TimeInterval interval) {
    // Subtracting 1500 ms from 10:00:00 gives 09:59:58.5, which is cut to 09:59:58.
    return new DateTime(value.minusNanos(interval.getTotalMilliseconds() * 1000000L));
  }

  /**
   * The time from the other date-time to this one; negative when this one is earlier.
   */
  public TimeInterval difference(DateTime other) {
    // The duration is positive when this is later: 10:00:05 against 10:00:00 gives 5000. Both
    // values have no fraction, so the result is a multiple of 1000.
    return new TimeInterval(Duration.between(other.value, value).toMillis());
  }

  public DateTime startOfDay() {
    return new DateTime(value.toLocalDate().atStartOfDay());
  }

  public DateTime endOfDay() {
    return getDate().endOfDay();
  }

  public boolean isAfter(DateTime other) {
    return value.isAfter(other.value);
  }

  public boolean isBefore(DateTime other) {
    return value.isBefore(other.value);
  }

  public boolean isSameOrAfter(DateTime other) {
    return !value.isBefore(other.value);
  }

  public boolean isSameOrBefore(DateTime other) {
    return !value.isAfter(other.value);
  }

  public boolean isBetween(DateTime start, DateTime end) {
    // Both ends are included.
    return isSameOrAfter(start) && isSameOrBefore(end);
  }

  @Override
  public int compareTo(DateTime other) {
    // Compares the same field that equals uses, so ordering agrees with equality.
    return value.compareTo(other.value);
  }

  public String toIso() {
    return value.format(ISO_FORMAT);
  }

  public String toString(DateFormat format) {
    return format.format(this);
  }

  /**
   * The date and the time, each in the current user's format, separated by a blank; the ISO form
   * is used when no session is active.
   */
  @Override
  public String toLocalizedString() {
    Session session = SessionHolder.getSession();
    // Both the session and its request context are needed to format for the user; without either,
    // the ISO form is used.
    if (session == null || session.getRequestContext() == null) {
      return toIso();
    }
    return getDate().toLocalizedString() + " " + getTime().toLocalizedString();
  }

  @Override
  public boolean equals(Object other) {
    // Equality uses the cut-down value, so timestamps that differ only in their fraction give
    // equal instances.
    return other instanceof DateTime && ((DateTime) other).value.equals(value);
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
