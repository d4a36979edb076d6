/*
 * Rewrites XML Schema dateTime and time values in a data document into the internal forms
 * yyyy-MM-dd-HH.mm.ss and HH.mm.ss. Each value is parsed to an instant, honouring any offset it
 * carries, and then formatted in a target zone. That zone is the referenced zone's Java rules, the
 * base zone when none is referenced, or the fixed raw-offset zone when a zone is referenced or
 * standard time is flagged. Unlike the other converters, a failure here throws and stops
 * processing.
 */
package com.oracle.ouaf.ws.format;

import com.norritec.shared.common.ApplicationException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.xml.bind.DatatypeConverter;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class X2ODateTimeManipulator extends DateTimeManipulator {

	private final static Logger logger = LoggerFactory
			.getLogger(X2ODateTimeManipulator.class);

	public X2ODateTimeManipulator(Document document) {
		super(document);
	}

	@Override
	protected void convertDateTimeFormat(Element dateTimeElement,
			Node schemaNode) throws Exception {
		String value = dateTimeElement.getTextContent();
		if (value == null) {
			return;
		}
		try {
			Calendar cal = DatatypeConverter.parseDateTime(value);
			// The parsed instant is kept in date before cal is replaced; only the target
			// calendar's zone matters for formatting.
			Date date = cal.getTime();
			String refTz = getReferencedTimeZone(dateTimeElement, schemaNode);
			TimeZone tz = TimeZone.get(refTz);
			Attr stdTime = ((Element) schemaNode).getAttributeNode(STD_TIME);
			if (refTz == null && (stdTime == null || !stdTime.getValue().equals("true"))) {		
				// Without a referenced zone or the standard flag the value is still converted,
				// into the base zone's local time including daylight saving.
				cal = tz.getCalendar();
			} else {
				String customTZ = tz.getCustomTimeZone();
				// With the standard flag and raw offset -5h, 16:00:00Z is formatted through
				// GMT-05:00 as 11.00.00.
				cal = tz.getCalendar(customTZ);
			}

			SimpleDateFormat internalFormat = new SimpleDateFormat(
					"yyyy-MM-dd-HH.mm.ss");
			internalFormat.setCalendar(cal);
			String internalDt = internalFormat.format(date);
			dateTimeElement.setTextContent(internalDt);
		} catch (ApplicationException e) {
			// ApplicationException is rethrown as is, so callers see it rather than a format
			// error.
			throw e;
		} catch (Exception e) {
		    String msg = "Unable to convert element <"
                    + dateTimeElement.getTagName() + "> value '" + value + "' from xsd:dateTime to internal dateTime format";
			// Other failures are logged with their cause and rethrown as NumberFormatException
			// with the same message, so a bad value stops the conversion.
			logger.error(msg, e);
            throw new NumberFormatException(msg);
		}
	}

    @Override
    protected void convertTimeFormat(Element timeElement) throws Exception {
        String value = timeElement.getTextContent();
        if (value == null) {
            return;
        }
        Calendar cal = DatatypeConverter.parseTime(value);
        Date date = cal.getTime();

        // No schema node is passed, so time values always use the base time zone.
        TimeZone tz = getTimezone(timeElement, null);
        cal = tz.getCalendar();

        // The offset applied is the base zone's offset at the instant parseTime produced. With a
        // base raw offset of -5h and no daylight saving at that instant, 16:00:00Z gives 11.00.00.
        SimpleDateFormat internalFormat = new SimpleDateFormat("HH.mm.ss");
        internalFormat.setCalendar(cal);
        String internalDt = internalFormat.format(date);
        timeElement.setTextContent(internalDt);
    }
}
