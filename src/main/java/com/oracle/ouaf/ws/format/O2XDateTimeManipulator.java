/*
 * Rewrites internal date and time values in a data document into XML Schema lexical forms using
 * DatatypeConverter. For dateTime, the parsed fields are placed in a calendar for the referenced
 * time zone, or the base zone when none is referenced, and printed with that calendar's offset.
 * When a zone is referenced or standard time is flagged, the fixed raw-offset calendar is used
 * instead, so daylight saving does not shift the offset.
 */
package com.oracle.ouaf.ws.format;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Time;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Calendar;

import javax.xml.bind.DatatypeConverter;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class O2XDateTimeManipulator extends DateTimeManipulator {

	private final static Logger logger = LoggerFactory
			.getLogger(O2XDateTimeManipulator.class);

	public O2XDateTimeManipulator(Document document) {
		super(document);
	}

	@Override
	protected void convertDateTimeFormat(Element dateTimeElement, Node schemaNode)
			throws Exception {
		String value = dateTimeElement.getTextContent();
		if (value == null) {
			return;
		}
		try {
			DateTime dt = DateTime.fromIso(value);
			String refTz = getReferencedTimeZone(dateTimeElement, schemaNode);
			TimeZone tz = TimeZone.get(refTz);
			// The default calendar uses the zone's Java rules, so the printed offset follows
			// daylight saving for that date.
			Calendar cal = tz.getCalendar();
			Attr stdTime = ((Element) schemaNode).getAttributeNode(STD_TIME);
			if (refTz == null && (stdTime == null || !stdTime.getValue().equals("true"))) {
				// convert nothing pass through
			} else {
				String customTZ = tz.getCustomTimeZone();
				// With the fixed raw offset, fields of 12:00:00 and a raw offset of -5h print with
				// offset -05:00 in any season.
				cal = tz.getCalendar(customTZ);
			}

			// Fields are set after the calendar is chosen, so the wall-clock values stay as given
			// and only the attached offset differs. Calendar months are zero-based.
			cal.set(dt.getYear(), dt.getMonth() - 1, dt.getDay(), dt.getHours(),
					dt.getMinutes(), dt.getSeconds());
			// Calendar.getInstance starts at the current instant, so leftover milliseconds are
			// cleared.
			cal.clear(Calendar.MILLISECOND);

			String xsdDateTime = DatatypeConverter.printDateTime(cal);
			dateTimeElement.setTextContent(xsdDateTime);
		} catch (Exception e) {
			// Failures are logged only, and the element keeps its original text.
			logger.error("Unable to convert element <"
					+ dateTimeElement.getTagName() + "> value '" + value
					+ "' from internal dateTime format to xsd:dateTime");
		}
	}

    @Override
    protected void convertTimeFormat(Element timeElement) throws Exception {
        String value = timeElement.getTextContent();
        if (value == null) {
            return;
        }
        // Parse errors on this path are not caught and propagate to the caller, unlike the
        // dateTime path.
        Time tm = Time.fromIso(value);

        // No schema node is passed, so time values always use the base time zone.
        TimeZone tz = getTimezone(timeElement, null);
        // The calendar keeps the current date, so the offset printed by printTime is the base
        // zone's offset on the day of conversion.
        Calendar cal = tz.getCalendar();
        cal.set(Calendar.HOUR_OF_DAY, tm.getHours());
        cal.set(Calendar.MINUTE, tm.getMinutes());
        cal.set(Calendar.SECOND, tm.getSeconds());
        cal.clear(Calendar.MILLISECOND);

        String xsdDateTime = DatatypeConverter.printTime(cal);
        timeElement.setTextContent(xsdDateTime);
    }
}
