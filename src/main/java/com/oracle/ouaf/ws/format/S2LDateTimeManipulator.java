/*
 * Rewrites dateTime elements from a zone's standard time, its fixed raw offset, into the zone's
 * local wall-clock time, in the internal yyyy-MM-dd-HH.mm.ss form. It runs the reverse of the
 * steps in L2SDateTimeManipulator. Values pass through unchanged unless a time zone element is
 * referenced or the standard-time flag is "true". Time elements are not changed.
 */
package com.oracle.ouaf.ws.format;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class S2LDateTimeManipulator extends DateTimeManipulator {

	private final static Logger logger = LoggerFactory
			.getLogger(S2LDateTimeManipulator.class);

	public S2LDateTimeManipulator(Document document) {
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
			DateTime dt = DateTime.fromIso(value);
			String refTz = getReferencedTimeZone(dateTimeElement, schemaNode);
			TimeZone tz = TimeZone.get(refTz);
			Attr stdTime = ((Element) schemaNode).getAttributeNode(STD_TIME);
			if (refTz == null && (stdTime == null || !stdTime.getValue().equals("true"))) {
				// convert nothing pass through
			} else {
				String customTZ = tz.getCustomTimeZone();
				// Fields are read in the fixed GMT-offset calendar, which ignores daylight saving.
				// The month is zero-based, and milliseconds left from the current time are
				// cleared.
				Calendar cal = tz.getCalendar(customTZ);

				cal.set(dt.getYear(), dt.getMonth() - 1, dt.getDay(),
						dt.getHours(), dt.getMinutes(), dt.getSeconds());
				cal.clear(Calendar.MILLISECOND);
				Date date = cal.getTime();

				// Formatting in the zone's own calendar applies daylight saving. With raw offset
				// -5h and one summer hour, 11.00.00 standard is 16:00 UTC and becomes 12.00.00
				// local.
				cal = tz.getCalendar();
				SimpleDateFormat internalFormat = new SimpleDateFormat(
						"yyyy-MM-dd-HH.mm.ss");
				internalFormat.setCalendar(cal);
				String localDt = internalFormat.format(date);
				dateTimeElement.setTextContent(localDt);
			}
		} catch (Exception e) {
			// Errors are logged only, and the element keeps its text.
			logger.error(
					"Unable to convert element <" + dateTimeElement.getTagName() + "> value '"
							+ value + "' from internal dateTime format to xsd:dateTime");
		}
	}

	@Override
	protected void convertTimeFormat(Element timeElement) throws Exception {
		return;
	}
}
