package com.norritec.base.api.datatypes;

import java.io.Serializable;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * A date, time or date-time format written as a java.text.SimpleDateFormat pattern, e.g.
 * "MM-dd-yyyy" or "hh.mm.ss a". Characters that are not pattern letters are copied as they are,
 * so "yyyyMMddHHmmss000000" writes six literal zeros.
 */
public class DateFormat implements Serializable {

  private static final long serialVersionUID = 1L;

  /** Pattern letters that format a time of day. */
  private static final Pattern TIME_LETTERS = Pattern.compile("[HhKkmsSa]");

  private final String formatString;

  public DateFormat(String formatString) {
    if (formatString == null) {
      throw new IllegalArgumentException("A date format needs a pattern");
    }
    this.formatString = formatString;
  }

  public String getFormatString() {
    return formatString;
  }

  /**
   * True when the pattern formats hours, minutes, seconds or the AM/PM marker outside quoted
   * text.
   */
  public boolean includesTimeFormat() {
    return TIME_LETTERS.matcher(withoutQuotedText()).find();
  }

  private String withoutQuotedText() {
    return formatString.replaceAll("'[^']*'", "");
  }

  /**
   * A new formatter each call: SimpleDateFormat is not thread safe. Parsing is strict. The values
   * have no time zone, so the calendar is UTC, which has no daylight saving gaps.
   */
  private SimpleDateFormat formatter() {
    SimpleDateFormat format = new SimpleDateFormat(formatString);
    format.setCalendar(new GregorianCalendar(TimeZone.getTimeZone("UTC")));
    format.setLenient(false);
    return format;
  }

  public String format(Date date) {
    return format(date.getYear(), date.getMonth(), date.getDay(), 0, 0, 0);
  }

  public String format(Time time) {
    return format(1970, 1, 1, time.getHours(), time.getMinutes(), time.getSeconds());
  }

  public String format(DateTime dateTime) {
    return format(dateTime.getYear(), dateTime.getMonth(), dateTime.getDay(), dateTime.getHours(),
        dateTime.getMinutes(), dateTime.getSeconds());
  }

  private String format(int year, int month, int day, int hours, int minutes, int seconds) {
    SimpleDateFormat format = formatter();
    Calendar calendar = format.getCalendar();
    calendar.clear();
    calendar.set(year, month - 1, day, hours, minutes, seconds);
    return format.format(calendar.getTime());
  }

  /**
   * Parses the whole text; text left over after the pattern is an error.
   */
  private Calendar parse(String text) throws DateFormatParseException {
    if (text == null) {
      throw new DateFormatParseException("Cannot parse null with format " + formatString);
    }
    SimpleDateFormat format = formatter();
    ParsePosition position = new ParsePosition(0);
    java.util.Date parsed = format.parse(text, position);
    if (parsed == null || position.getIndex() != text.length()) {
      throw new DateFormatParseException("Unable to parse '" + text + "' with format " + formatString);
    }
    Calendar calendar = (Calendar) format.getCalendar().clone();
    calendar.setTime(parsed);
    return calendar;
  }

  public Date parseDate(String text) throws DateFormatParseException {
    Calendar calendar = parse(text);
    return new Date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
  }

  public Time parseTime(String text) throws DateFormatParseException {
    Calendar calendar = parse(text);
    return new Time(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
  }

  public DateTime parseDateTime(String text) throws DateFormatParseException {
    Calendar calendar = parse(text);
    return new DateTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
        calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
        calendar.get(Calendar.SECOND));
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof DateFormat && ((DateFormat) other).formatString.equals(formatString);
  }

  @Override
  public int hashCode() {
    return formatString.hashCode();
  }

  @Override
  public String toString() {
    return formatString;
  }
}
