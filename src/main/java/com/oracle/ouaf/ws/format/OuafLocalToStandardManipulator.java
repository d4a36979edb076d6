package com.oracle.ouaf.ws.format;

import com.oracle.ouaf.datetime.XsdDateTimeFormatter;
import com.oracle.ouaf.formatconversions.ConverterMode;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Manipulator to convert OUAF date-time fields from local time to standard time.
 */
public class OuafLocalToStandardManipulator extends DateTimeFormatManipulator {

    private final static Logger logger = LoggerFactory.getLogger(OuafLocalToStandardManipulator.class);

    /**
     * Only date-time fields are rewritten, under permissive options.
     */
    public OuafLocalToStandardManipulator(Document xmlDoc, ConverterMode mode) {
        super(xmlDoc, new Options().permissive(), mode);
    }

    @Override
    protected void convertDateTimeFormat(Element element, Node schemaElement) throws Exception {
        String value = element.getTextContent();
        // There is nothing to convert when the element has no text content.
        if (value == null) {
            return;
        }
        // transform ouaf datetime to ouaf standard datetime
        try {
            String refTz = getReferencedTimeZone(element, schemaElement);

            Attr attrStdTime = ((Element) schemaElement)
                    .getAttributeNode(STD_TIME);
            // Converts only when the schema element references a time zone or carries the
            // standard-time attribute "true". Other values are left unchanged. A null refTz
            // resolves to the base time zone.
            if (refTz != null || (attrStdTime != null && attrStdTime.getValue().equals("true"))) {
                OuafTimeZone ouafTimeZone = OuafTimeZone.get(refTz);
                // Get the time zone to use for this conversion.
                ZoneId localTz = ZoneId.of(ouafTimeZone.getID());
                // Get the date/time parser instance.
                DateTimeFormatter ouafDateTimeParser = XsdDateTimeFormatter.OUAF_DATE_TIME.withZone(localTz);
                // Parse the date/time in the local time zone.
                ZonedDateTime dt = ZonedDateTime.parse(value, ouafDateTimeParser);
                // Get a standard time zone (unadjusted for DST) for use when formatting the resulting date/time struct.
                ZoneId standardTz = ouafTimeZone.getFixedTimeZone();
                // Get the date/time formatter instance.
                DateTimeFormatter ouafDateTimeFormatter = XsdDateTimeFormatter.OUAF_DATE_TIME.withZone(standardTz);
                // Convert the parsed date/time to a string.
                String dtValue = dt.format(ouafDateTimeFormatter);
                // Replace the element's value with the formatted date/time
                element.setTextContent(dtValue);
            }
        } catch (Exception ex) {
            // Failures are only logged, and the element keeps its original text.
            logger.error("Unable to convert element <" + element.getTagName() +
                    "> value '" + value + "' from internal dateTime format to xsd:dateTime");
        }
    }

    /**
     * The remaining formats are deliberately left untouched.
     */
    @Override
    protected void convertDateFormat(Element element, Node schemaElement) {
    }
    @Override
    protected void convertTimeFormat(Element element) throws Exception {
    }
    @Override
    protected void convertBooleanFormat(Element element) {
    }
    @Override
    protected void convertNumberFormat(Element element) {
    }
    @Override
    protected void convertMoneyFormat(Element element) {
    }
    @Override
    protected void convertDurationFormat(Element element) {
    }
    @Override
    protected void convertLookupFormat(Element element) {
    }
    @Override
    protected void convertExtendedLookupFormat(Element element) {
    }
    
    @Override
    protected void convertUriFormat(Element element) {
    }
}
