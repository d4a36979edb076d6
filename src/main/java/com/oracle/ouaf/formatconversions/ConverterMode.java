package com.oracle.ouaf.formatconversions;

/**
 * The date/time conversions that can be applied to a document against its schema: between the
 * xsd and the internal (OUAF) text forms, and between local time and the fixed standard time of a
 * time zone. The constant names are the values accepted by the date/time converter service.
 */
public enum ConverterMode {
  /** xsd:date, xsd:time and xsd:dateTime text to the internal forms. */
  XSD_TO_OUAF,
  /** Internal date/time text to the xsd forms. */
  OUAF_TO_XSD,
  /** Internal dateTimes held in local time to the fixed standard offset of their time zone. */
  OUAF_LOCAL_TO_STANDARD,
  /** Internal dateTimes held in the fixed standard offset of their time zone to local time. */
  OUAF_STANDARD_TO_LOCAL
}
