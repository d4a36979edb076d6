/*
 * Checks, with fixed Paris, New York and UTC zones, how xsd date-times with and without an offset
 * map to the internal date-time form, how internal date-times get the zone's offset for their
 * date, and that malformed or impossible values throw DateTimeParseException.
 */
package com.oracle.ouaf.datetime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;

import org.junit.jupiter.api.Test;

/**
 * The conversions between the xsd date/time forms and the internal ones.
 */
class XsdDateTimeFormatterTest {

    private static final ZoneId PARIS = ZoneId.of("Europe/Paris");
    private static final ZoneId NEW_YORK = ZoneId.of("America/New_York");

    @Test
    void xsdDateTimeWithOffsetIsThatInstantInTheTargetZone() {
        // 08:00Z is 10:00 in Paris summer time (+02:00); the input zone, New York, plays no part
        // because the text carries its own offset.
        assertEquals("2021-07-01-10.00.00", XsdDateTimeFormatter.convertXsdDatetimetoOuaf("2021-07-01T08:00:00Z", NEW_YORK, PARIS));
        // 03:30 at -05:00 is 08:30Z, which is 09:30 in Paris winter time; the .250 fraction is
        // dropped.
        assertEquals("2021-01-15-09.30.00", XsdDateTimeFormatter.convertXsdDatetimetoOuaf("2021-01-15T03:30:00.250-05:00", PARIS, PARIS));
    }

    @Test
    void xsdDateTimeWithoutOffsetIsReadInTheInputZone() {
        // With no offset, 08:00 is read in New York summer time (-04:00), giving 12:00Z and 14:00
        // in Paris.
        assertEquals("2021-07-01-14.00.00", XsdDateTimeFormatter.convertXsdDatetimetoOuaf("2021-07-01T08:00:00", NEW_YORK, PARIS));
    }

    @Test
    void internalDateTimeGetsTheOffsetInForceOnItsDate() {
        assertEquals("2021-07-01T10:00:00+02:00", XsdDateTimeFormatter.convertOuafDateTimeToXsd("2021-07-01-10.00.00", PARIS));
        assertEquals("2021-12-01T10:00:00+01:00", XsdDateTimeFormatter.convertOuafDateTimeToXsd("2021-12-01-10.00.00", PARIS));
        // UTC is written as Z instead of +00:00.
        assertEquals("2021-12-01T10:00:00Z", XsdDateTimeFormatter.convertOuafDateTimeToXsd("2021-12-01-10.00.00", ZoneOffset.UTC));
    }

    @Test
    void datesAndTimesKeepTheirFieldsAndDropOffsetAndFraction() {
        assertEquals("2021-07-01", XsdDateTimeFormatter.convertXsdDateToOuaf("2021-07-01+02:00"));
        assertEquals("13.04.05", XsdDateTimeFormatter.convertXsdTimeToOuaf("13:04:05.5Z"));
        assertEquals("13:04:05", XsdDateTimeFormatter.convertOuafTimeToXsd("13.04.05"));
    }

    @Test
    void malformedTextIsRejected() {
        assertThrows(DateTimeParseException.class, () -> XsdDateTimeFormatter.convertXsdDatetimetoOuaf("2021-07-01 08:00", PARIS, PARIS));
        // February 30 and hour 25 fail instead of rolling over.
        assertThrows(DateTimeParseException.class, () -> XsdDateTimeFormatter.convertOuafDateTimeToXsd("2021-02-30-10.00.00", PARIS));
        assertThrows(DateTimeParseException.class, () -> XsdDateTimeFormatter.convertOuafTimeToXsd("25.00.00"));
    }
}
