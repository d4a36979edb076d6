package com.norritec.base.api.datatypes;

import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.time.temporal.ChronoUnit;

/**
 * A calendar date with no time of day and no time zone. The ISO text form is "yyyy-MM-dd".
 */
public class Date implements IDate, LocalizableValue, Serializable, Comparable<Date> {

  private static final long serialVersionUID = 1L;

  private static final DateTimeFormatter ISO_FORMAT =
      DateTimeFormatter.ofPattern("uuuu-MM-dd").withResolverStyle(ResolverStyle.STRICT);

  /** Earliest date the framework stores. */
  public static final Date MIN = new Date(1, 1, 1);

  /** Latest date the framework stores. */
  public static final Date MAX = new Date(9999, 12, 31);

  private final LocalDate value;

  public Date(int year, int month, int day) {
    this(toLocalDate(year, month, day));
  }

  public Date(int year, Month month, int day) {
    this(year, month.getMonthIndex(), day);
  }

  Date(LocalDate value) {
    this.value = value;
  }

  private static LocalDate toLocalDate(int year, int month, int day) {
    try {
      return LocalDate.of(year, month, day);
    } catch (DateTimeException e) {
      throw new IllegalArgumentException("Invalid date " + year + "-" + month + "-" + day, e);
    }
  }

  /**
   * Parses the ISO form "yyyy-MM-dd". Invalid text raises IllegalArgumentException.
   */
  public static Date fromIso(String isoString) {
    if (isoString == null) {
      throw new IllegalArgumentException("Cannot create a date from null");
    }
    try {
      return new Date(LocalDate.parse(isoString.trim(), ISO_FORMAT));
    } catch (DateTimeParseException e) {
      throw new IllegalArgumentException("Invalid ISO date '" + isoString + "'", e);
    }
  }

  /**
   * Like fromIso, but raises the checked DateFormatParseException.
   */
  public static Date parseIso(String isoString) throws DateFormatParseException {
    if (!isValidISODateString(isoString)) {
      throw new DateFormatParseException("Invalid ISO date '" + isoString + "'");
    }
    return fromIso(isoString);
  }

  public static boolean isValidISODateString(String isoString) {
    if (isoString == null) {
      return false;
    }
    try {
      LocalDate.parse(isoString.trim(), ISO_FORMAT);
      return true;
    } catch (DateTimeParseException e) {
      return false;
    }
  }

  /**
   * Parses text written in the given format.
   */
  public static Date fromString(String text, DateFormat format) throws DateFormatParseException {
    return format.parseDate(text);
  }

  /**
   * Binds the date to a JDBC statement parameter; a null date binds SQL NULL.
   */
  public static void bindToSQL(PreparedStatement statement, int index, Date date) throws SQLException {
    if (date == null) {
      statement.setNull(index, java.sql.Types.DATE);
    } else {
      statement.setDate(index, date.toSqlDate());
    }
  }

  /**
   * The date of the current session's system date-time, or today's date when no session is
   * active.
   */
  public static Date getSystemDate() {
    return DateTime.getSystemDateTime().getDate();
  }

  public LocalDate toLocalDate() {
    return value;
  }

  public java.sql.Date toSqlDate() {
    return java.sql.Date.valueOf(value);
  }

  public java.util.Date toJavaDate() {
    return toSqlDate();
  }

  public static Date fromLocalDate(LocalDate localDate) {
    return new Date(localDate);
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

  @Override
  public Date getDate() {
    return this;
  }

  public DayOfWeek getDayOfWeek() {
    return DayOfWeek.from(value.getDayOfWeek().getValue());
  }

  public int getDayOfYear() {
    return value.getDayOfYear();
  }

  public MonthInYear getMonthInYear() {
    return new MonthInYear(getYear(), getMonthValue());
  }

  public boolean isLeapYear() {
    return value.isLeapYear();
  }

  public boolean isIn(MonthInYear monthInYear) {
    return getYear() == monthInYear.getYear() && getMonth() == monthInYear.getMonth();
  }

  public Date addDays(int days) {
    return new Date(value.plusDays(days));
  }

  public Date addMonths(int months) {
    return new Date(value.plusMonths(months));
  }

  public Date addYears(int years) {
    return new Date(value.plusYears(years));
  }

  /**
   * Whole days from the other date to this one; positive when this date is later.
   */
  public int daysSince(Date other) {
    return (int) ChronoUnit.DAYS.between(other.value, value);
  }

  /** Midnight at the start of this date. */
  public DateTime startOfDay() {
    return new DateTime(value.atStartOfDay());
  }

  /** The last second of this date, 23:59:59. */
  public DateTime endOfDay() {
    return new DateTime(LocalDateTime.of(value, java.time.LocalTime.of(23, 59, 59)));
  }

  public boolean isAfter(Date other) {
    return value.isAfter(other.value);
  }

  public boolean isBefore(Date other) {
    return value.isBefore(other.value);
  }

  public boolean isSameOrAfter(Date other) {
    return !value.isBefore(other.value);
  }

  public boolean isSameOrBefore(Date other) {
    return !value.isAfter(other.value);
  }

  public boolean isBetween(Date start, Date end) {
    return isSameOrAfter(start) && isSameOrBefore(end);
  }

  @Override
  public int compareTo(Date other) {
    return value.compareTo(other.value);
  }

  public String toIso() {
    return value.format(ISO_FORMAT);
  }

  public String toString(DateFormat format) {
    return format.format(this);
  }

  /**
   * Formats with the date format of the current user's profile; the ISO form is used when no
   * session is active.
   */
  @Override
  public String toLocalizedString() {
    Session session = SessionHolder.getSession();
    if (session == null || session.getRequestContext() == null) {
      return toIso();
    }
    return session.getRequestContext().getDateFormatter().format(this);
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof Date && ((Date) other).value.equals(value);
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
