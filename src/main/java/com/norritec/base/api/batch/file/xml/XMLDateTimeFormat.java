/*
 * Names the two datetime output styles and maps a configuration string to one of them,
 * case-insensitively.
 */
package com.norritec.base.api.batch.file.xml;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public enum XMLDateTimeFormat {
    INTERNAL, XSD;

    private static final Logger logger = LoggerFactory.getLogger(XMLDateTimeFormat.class);

    public static XMLDateTimeFormat fromString(String dateTimeFormat) {
        if ("xsd".equalsIgnoreCase(dateTimeFormat)) {
            return XSD;
        }

        // Null, blank and "ouaf" all map to INTERNAL; the null test comes before trim so null
        // never reaches it.
        if ("ouaf".equalsIgnoreCase(dateTimeFormat) || null == dateTimeFormat || dateTimeFormat.trim().isEmpty()) {
            return INTERNAL;
        }

        throw LoggedException.raised(logger, "Unknown XML datetime format " + dateTimeFormat);
    }
}
