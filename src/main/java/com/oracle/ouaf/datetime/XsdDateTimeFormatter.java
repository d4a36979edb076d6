package com.oracle.ouaf.datetime;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.ResolverStyle;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAccessor;

/**
 * Converts date and time text between the xsd forms (xsd:date, xsd:time, xsd:dateTime, with an
 * optional fraction of seconds and an optional offset) and the internal forms "yyyy-MM-dd",
 * "HH.mm.ss" and "yyyy-MM-dd-HH.mm.ss", which carry no time zone.
 * <p>
 * All methods throw {@link java.time.format.DateTimeParseException} for text that is not in the
 * expected form.
 */
public final class XsdDateTimeFormatter {

  /** The internal dateTime form "yyyy-MM-dd-HH.mm.ss"; give it a zone with withZone to parse or print an instant. */
  public static final DateTimeFormatter OUAF_DATE_TIME = DateTimeFormatter.ofPattern("uuuu-MM-dd-HH.mm.ss")
      .withResolverStyle(ResolverStyle.STRICT);

  /** The internal date form "yyyy-MM-dd". */
  private static final DateTimeFormatter OUAF_DATE = DateTimeFormatter.ofPattern("uuuu-MM-dd")
      .withResolverStyle(ResolverStyle.STRICT);

  /** The internal time form "HH.mm.ss". */
  private static final DateTimeFormatter OUAF_TIME = DateTimeFormatter.ofPattern("HH.mm.ss")
      .withResolverStyle(ResolverStyle.STRICT);

  /** xsd:dateTime output: seconds always shown, no fraction, the offset ("Z" for UTC). */
  private static final DateTimeFormatter XSD_DATE_TIME_OUT = DateTimeFormatter.ofPattern("uuuu-MM-dd'T'HH:mm:ssXXX");

  /** xsd:time output: "HH:mm:ss". */
  private static final DateTimeFormatter XSD_TIME_OUT = DateTimeFormatter.ofPattern("HH:mm:ss");

  /** xsd:dateTime input: the offset is optional. */
  private static final DateTimeFormatter XSD_DATE_TIME_IN = new DateTimeFormatterBuilder()
      .append(DateTimeFormatter.ISO_LOCAL_DATE).appendLiteral('T').append(DateTimeFormatter.ISO_LOCAL_TIME)
      .optionalStart().appendOffsetId().optionalEnd().toFormatter();

  /** xsd:date input: the offset is optional. */
  private static final DateTimeFormatter XSD_DATE_IN = new DateTimeFormatterBuilder()
      .append(DateTimeFormatter.ISO_LOCAL_DATE).optionalStart().appendOffsetId().optionalEnd().toFormatter();

  /** xsd:time input: the fraction and the offset are optional. */
  private static final DateTimeFormatter XSD_TIME_IN = new DateTimeFormatterBuilder()
      .append(DateTimeFormatter.ISO_LOCAL_TIME).optionalStart().appendOffsetId().optionalEnd().toFormatter();

  private XsdDateTimeFormatter() {
  }

  /**
   * Converts an xsd:dateTime to the internal form in the given time zone. A value that carries an
   * offset denotes that instant; a value without one is a wall-clock time of the input time zone.
   * 
   * @param value the xsd:dateTime text
   * @param inputTz the time zone of a value without offset
   * @param tz the time zone of the internal value
   * @return "yyyy-MM-dd-HH.mm.ss" in tz; a fraction of seconds is dropped
   */
  public static String convertXsdDatetimetoOuaf(String value, ZoneId inputTz, ZoneId tz) {
    TemporalAccessor parsed = XSD_DATE_TIME_IN.parse(value.trim());
    LocalDateTime local = LocalDateTime.from(parsed);
    ZonedDateTime instant;
    if (parsed.isSupported(ChronoField.OFFSET_SECONDS)) {
      instant = ZonedDateTime.from(parsed);
    } else {
      instant = local.atZone(inputTz);
    }
    return instant.withZoneSameInstant(tz).format(OUAF_DATE_TIME);
  }

  /**
   * Converts an internal dateTime, a wall-clock time of the given time zone, to xsd:dateTime with
   * the offset in force in that zone at that time.
   * 
   * @param value "yyyy-MM-dd-HH.mm.ss"
   * @param tz the time zone of the internal value
   * @return for example "2021-07-01T10:00:00+02:00"
   */
  public static String convertOuafDateTimeToXsd(String value, ZoneId tz) {
    LocalDateTime local = LocalDateTime.parse(value.trim(), OUAF_DATE_TIME);
    return local.atZone(tz).format(XSD_DATE_TIME_OUT);
  }

  /**
   * Converts an xsd:date to the internal form; an offset on the date is dropped.
   * 
   * @param value the xsd:date text
   * @return "yyyy-MM-dd"
   */
  public static String convertXsdDateToOuaf(String value) {
    return LocalDate.from(XSD_DATE_IN.parse(value.trim())).format(OUAF_DATE);
  }

  /**
   * Converts an xsd:time to the internal form, keeping its clock time; a fraction of seconds and
   * an offset are dropped.
   * 
   * @param value the xsd:time text
   * @return "HH.mm.ss"
   */
  public static String convertXsdTimeToOuaf(String value) {
    return LocalTime.from(XSD_TIME_IN.parse(value.trim())).format(OUAF_TIME);
  }

  /**
   * Converts an internal time to xsd:time, without offset.
   * 
   * @param value "HH.mm.ss"
   * @return "HH:mm:ss"
   */
  public static String convertOuafTimeToXsd(String value) {
    return LocalTime.parse(value.trim(), OUAF_TIME).format(XSD_TIME_OUT);
  }
}
