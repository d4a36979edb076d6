package com.norritec.base.domain.common.message;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;

import java.math.BigDecimal;

/**
 * A logged message parameter, read back as the kind of value its type names.
 */
public class MessageLogParameter_Impl extends MessageLogParameter_Gen {

	/**
	 * Numbers, dates, date-times and times are stored in their ISO text and read back as such;
	 * any other type, or a parameter without a type, is the stored text itself.
	 */
	public Object getObjectValue() {
		String value = getMessageParameter();
		MessageParameterTypeLookup type = getMessageParameterType();
		if (value == null || type == null || type.isBlankLookupValue()) {
			return value;
		}
		if (type.isNumericParameter()) {
			return new BigDecimal(value.trim());
		}
		if (type.isDateFormatParameter()) {
			return Date.fromIso(value.trim());
		}
		if (type.isDatetimeFormatParameter()) {
			return DateTime.fromIso(value.trim());
		}
		if (type.isTimeFormatParameter()) {
			return Time.fromIso(value.trim());
		}
		return value;
	}

	public DateTime getDateTimeValue() {
		String value = getMessageParameter();
		return value == null ? null : DateTime.fromIso(value.trim());
	}
}
