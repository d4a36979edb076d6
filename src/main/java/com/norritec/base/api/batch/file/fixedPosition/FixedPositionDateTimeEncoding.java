package com.norritec.base.api.batch.file.fixedPosition;

import com.norritec.base.api.batch.file.csv.CSVDateTimeFormat;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 *
 *
 * <p>Enumerates the possible datetime encodings, as described on the attribute "dateTimeEncoding" of a FP schema.</p/>
 *
 * <p>OUAF DateTimes are represented internally every differently from XSD.  
 * Historically, the Oracle Utilities Application Framework has formatted dates with 
 * the forms shown here:  <code>2019-03-13</code> and <code>2009-01-02T13:27</code>.  
 * By contrast,  XSD Dates, Times, and DateTimes have lexical forms that include a 
 * specific base time zone.  These default to <code>"Z"</code>, zulu, UTC, GMT, 0 offset time zone
 * if the "Z" or the "+/-hh:mm" offset suffix is not present.  <p>Snippets needed to be able to specify (or
 * go, by default) to XSD date-time form (which include information about the time zone).</p>
 *
 * <p>Snippets now support attributes: dateTimeEncoding="xsd" (or "" or "ouaf" ...or omitted) on "D"-schemas.
 */
public enum FixedPositionDateTimeEncoding
{
    /**
     * Represent the value using OUAF internal date-time format.
     */
    INTERNAL,

    /**
     * Represent the value using XSD date-time format.
     */
    XSD
    ;

    private static final Logger logger = LoggerFactory.getLogger(CSVDateTimeFormat.class);

    /**
     * Return the enumerated dateTimeFormat represented by the String input.
     * @param input is a strings which represents a dateTimeFormat, one of ouaf or xsd, 
     * ignoring case (e.g., OUAF, OUAf, ouaf, etc. are all valid). A null or blank input
     * is treated as ouaf.
     * @return the enumerated <code>FixedPositionDateTimeEncoding</code> represented by the input parameter
     */
    public static FixedPositionDateTimeEncoding fromString(final String input) {
        // equalsIgnoreCase returns false for null, so null input falls through; the null check
        // must stay before trim.
        if ("xsd".equalsIgnoreCase(input)) {
            return XSD;
        } else if ("ouaf".equalsIgnoreCase(input) ||
                input == null ||
                input.trim().isEmpty()) {
            return INTERNAL;
        } else {
            // Only blank input is trimmed, so " xsd" or "XSD " is rejected like any unknown value.
            throw LoggedException.raised(logger, "Unknown Fixed Position dateTime encoding" + input);
        }
    }
}
