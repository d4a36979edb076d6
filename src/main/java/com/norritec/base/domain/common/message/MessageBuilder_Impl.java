/*
 * Rebuilds a ServerMessage from stored parameter strings and their parameter types. buildMessage
 * walks the raw values in order and pairs each with the type at the same index. addParameter then
 * chooses one add method on a MessageParameters builder for that value. addNumber and addMonthDay
 * parse their values and fall back to addRawParameter when parsing fails. The filled builder goes
 * to ServerMessageFactory together with the category, wrapped as a MessageCategory_Id.
 */
package com.norritec.base.domain.common.message;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.DayInMonth;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.shared.common.ServerMessage;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

/**
 * Implementation of MessageBuilder. A raw value that does not parse as its type says is kept as the
 * plain string, so no parameter is lost.
 */
public class MessageBuilder_Impl extends GenericBusinessComponent implements MessageBuilder {

	@Override
	public ServerMessage buildMessage(BigInteger messageCategory, BigInteger messageNumber, List<String> rawValues,
			List<MessageParameterTypeLookup> types) {
		MessageParameters parameters = new MessageParameters();
		// The raw values drive the loop, so types beyond the last value are ignored. A value with
		// no type at its index gets null, which addParameter treats as a plain string. For
		// example, with three values and two types, the third value is added through addRawString.
		for (int i = 0; i < rawValues.size(); i++) {
			MessageParameterTypeLookup type = i < types.size() ? types.get(i) : null;
			addParameter(parameters, rawValues.get(i), type);
		}
		// BigInteger.intValue keeps only the low 32 bits, so a message number outside the int
		// range reaches the factory changed.
		return ServerMessageFactory.Factory.newInstance().createMessage(new MessageCategory_Id(messageCategory),
				messageNumber.intValue(), parameters);
	}

	static void addParameter(MessageParameters parameters, String rawValue, MessageParameterTypeLookup type) {
		// A null value becomes an empty string. Trimming removes padding, so "  12 " parses as a
		// number and " 2020-01-31" can pass the ISO date check.
		String value = rawValue == null ? "" : rawValue.trim();
		// The first matching branch wins. The date, date-time, time and month-day branches also
		// require the value to pass their check; otherwise the value falls through to
		// addRawParameter with its type.
		if (type == null || type.isBlankLookupValue() || type.isMessageParameter()) {
			parameters.addRawString(value);
		} else if (type.isFieldNameParameter()) {
			parameters.addField(value);
		} else if (type.isNumericParameter()) {
			addNumber(parameters, value, type);
		} else if (type.isDateFormatParameter() && Date.isValidISODateString(value)) {
			parameters.addLocalizableValue(Date.fromIso(value));
		} else if (type.isDatetimeFormatParameter() && DateTime.isValidISODateTimeString(value)) {
			parameters.addLocalizableValue(DateTime.fromIso(value));
		} else if (type.isTimeFormatParameter() && Time.isValidISOTimeString(value)) {
			parameters.addLocalizableValue(Time.fromIso(value));
		} else if (type.isMonthDayForMatParameter() && value.length() > 0) {
			addMonthDay(parameters, value, type);
		} else {
			parameters.addRawParameter(value, type);
		}
	}

	/**
	 * A value with no fractional part after trailing zeros are stripped becomes a BigInteger; any
	 * other value stays a BigDecimal. For example, "12.00" strips to 12 with scale 0 and is added
	 * as 12, "12.50" strips to scale 1 and stays decimal, and "1E+3" has scale -3 and becomes
	 * 1000.
	 */
	private static void addNumber(MessageParameters parameters, String value, MessageParameterTypeLookup type) {
		try {
			BigDecimal number = new BigDecimal(value);
			if (number.stripTrailingZeros().scale() <= 0) {
				parameters.addBigInteger(number.toBigInteger());
			} else {
				parameters.addBigDecimal(number);
			}
		} catch (NumberFormatException e) {
			// A value that BigDecimal cannot parse, such as "" or "12a", is kept with its type.
			parameters.addRawParameter(value, type);
		}
	}

	/**
	 * The caller only reaches this method with a non-empty value. Any RuntimeException from
	 * DayInMonth.fromInternalString keeps the string raw.
	 */
	private static void addMonthDay(MessageParameters parameters, String value, MessageParameterTypeLookup type) {
		try {
			parameters.addLocalizableValue(DayInMonth.fromInternalString(value));
		} catch (RuntimeException e) {
			parameters.addRawParameter(value, type);
		}
	}
}
