/*
 * Rewrites dateTime elements from a time zone's local wall-clock time into that zone's standard
 * time, using its fixed raw offset, in the internal yyyy-MM-dd-HH.mm.ss form. Values are left as
 * they are unless the schema references a time zone element or marks the element as standard time.
 * Time elements are not changed.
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

public class L2SDateTimeManipulator extends DateTimeManipulator {

	private final static Logger logger = LoggerFactory
			.getLogger(L2SDateTimeManipulator.class);

	public L2SDateTimeManipulator(Document document) {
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
			// With no referenced zone and a standard-time flag other than "true", the text stays
			// unchanged.
			if (refTz == null && (stdTime == null || !stdTime.getValue().equals("true"))) {
				// convert nothing pass through
			} else {
				// The fields are read as wall-clock time in the zone's Java calendar, which
				// applies daylight saving. Months are zero-based, hence the minus one, and
				// milliseconds are cleared because the calendar starts at the current time.
				Calendar cal = tz.getCalendar();
				cal.set(dt.getYear(), dt.getMonth() - 1, dt.getDay(),
						dt.getHours(), dt.getMinutes(), dt.getSeconds());
				cal.clear(Calendar.MILLISECOND);
				Date date = cal.getTime();

				// now convert to supplied time zone
				String customTZ = tz.getCustomTimeZone();
				// Formatting the instant in the fixed GMT offset leaves out daylight saving. For a
				// zone with raw offset -5h and one hour of daylight saving, a summer value of
				// 12.00.00 is the instant 16:00 UTC and is written as 11.00.00.
				cal = tz.getCalendar(customTZ);

				SimpleDateFormat internalFormat = new SimpleDateFormat(
						"yyyy-MM-dd-HH.mm.ss");
				internalFormat.setCalendar(cal);
				String standardDt = internalFormat.format(date);
				dateTimeElement.setTextContent(standardDt);
			}
		} catch (Exception e) {
			// A parse or conversion failure is only logged, so the element keeps its original text
			// and the loop goes on to the next element.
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
