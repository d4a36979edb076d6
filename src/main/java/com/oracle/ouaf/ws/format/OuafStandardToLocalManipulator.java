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
 * Manipulator to convert OUAF date-time fields from standard time to local time.
 */
public class OuafStandardToLocalManipulator extends DateTimeFormatManipulator {

    private final static Logger logger = LoggerFactory.getLogger(OuafStandardToLocalManipulator.class);

    /**
     * This is the inverse of OuafLocalToStandardManipulator. Only date-time fields are rewritten,
     * under permissive options.
     */
    public OuafStandardToLocalManipulator(Document xmlDoc, ConverterMode mode) {
        super(xmlDoc, new Options().permissive(), mode);
    }

    @Override
    protected void convertDateTimeFormat(Element element, Node schemaElement) throws Exception {
        String value = element.getTextContent();
        // There is nothing to convert when the element has no text content.
        if (value == null) {
            return;
        }
        // transform ouaf standard datetime to ouaf local datetime
        try {
            String refTz = getReferencedTimeZone(element, schemaElement);

            Attr attrStdTime = ((Element) schemaElement).getAttributeNode(STD_TIME);
            // The same selection rule as the local-to-standard direction applies, and a null refTz
            // means the base time zone.
            if (refTz != null || (attrStdTime != null && attrStdTime.getValue().equals("true"))) {
                // Get the time zone to use for this conversion.
                OuafTimeZone ouafTimeZone = OuafTimeZone.get(refTz);
                // Get a standard time zone (unadjusted for DST) for use when parsing the input date/time struct.
                ZoneId standardTz = ouafTimeZone.getFixedTimeZone();
                // Get the date/time parser instance.
                DateTimeFormatter ouafDateTimeParser = XsdDateTimeFormatter.OUAF_DATE_TIME.withZone(standardTz);
                // Parse the date/time in the standard time zone.
                ZonedDateTime dt = ZonedDateTime.parse(value, ouafDateTimeParser);
                // Now format the parsed datetime in the local time zone
                ZoneId localTz = ZoneId.of(ouafTimeZone.getID());
                // Get the date/time formatter instance.
                DateTimeFormatter ouafDateTimeFormatter = XsdDateTimeFormatter.OUAF_DATE_TIME.withZone(localTz);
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
