/*
 * Builds the messages reported when a time zone is checked against the Java time zone it names,
 * all through one shared instance that inherits its message numbers from CommonMessages.
 * labelMustBeUnique returns a declarative template naming two properties. The other methods fill
 * MessageParameters and return a ServerMessage, each adding its values in a fixed order that is
 * the order the message receives them.
 */
package com.norritec.base.domain.common.timeZone;

import com.norritec.base.api.changehandling.ServerMessageParameter;
import com.norritec.base.api.changehandling.ServerMessageTemplate;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.common.seasonalTimeShift.SeasonalShift;
import com.norritec.base.domain.common.seasonalTimeShift.SeasonalTimeShift;
import com.norritec.shared.common.ServerMessage;

/**
 * Messages of the validation of a time zone against the Java time zone it names.
 */
public class MessageRepository extends CommonMessages {

	private static MessageRepository instance;

	/**
	 * Created on the first call and reused by every later one.
	 */
	static MessageRepository getInstance() {
		if (instance == null) {
			instance = new MessageRepository();
		}
		return instance;
	}

	/**
	 * The standard and the shifted labels must differ; both labels are named in the message.
	 */
	public static ServerMessageTemplate labelMustBeUnique(StringProperty standardLabel, StringProperty shiftedLabel) {
		// The display names of the two properties go in, not their values, so the message points
		// at the fields.
		ServerMessageParameter[] parameters = {ServerMessageParameter.createDisplayingName(standardLabel),
				ServerMessageParameter.createDisplayingName(shiftedLabel)};
		return getInstance().getDeclarativeMessage(STD_AND_SHIFTED_TIMEZONES_SHOULD_NOT_BE_THE_SAME, parameters);
	}

	public static ServerMessage invalidTimeZoneName(TimeZone timeZone, String timeZoneName) {
		MessageParameters params = new MessageParameters();
		// The time zone's key values go first, then the Java name as given.
		params.addEntityIdValues(timeZone.getId());
		params.addRawString(timeZoneName);
		return getInstance().getMessage(TIME_ZONE_INVALID_JAVA_NAME, params);
	}

	/**
	 * The shift from the base time zone differs from the one of the Java time zones; the offsets
	 * (in minutes) that the expected shift was computed from are given.
	 */
	public static ServerMessage minutesFromBaseIncorrectComparedToJavaTimeZones(TimeZone timeZone, long minutesFromBase,
			long javaMinutesFromGMT, TimeZone baseTimeZone, long baseJavaMinutesFromGMT, long expectedMinutesFromBase) {
		// Six values in order: the time zone's key, its minutes from base, its Java offset from
		// GMT, the base zone's key, the base's Java offset and the expected minutes.
		MessageParameters params = new MessageParameters();
		params.addEntityIdValues(timeZone.getId());
		params.addLong(minutesFromBase);
		params.addLong(javaMinutesFromGMT);
		params.addEntityIdValues(baseTimeZone.getId());
		params.addLong(baseJavaMinutesFromGMT);
		params.addLong(expectedMinutesFromBase);
		return getInstance().getMessage(TIME_ZONE_MINUTES_FROM_BASE_INCORRECT, params);
	}

	public static ServerMessage javaTimeZoneHasNoSeasonalShiftButAppTimeZoneDoes(TimeZone timeZone, String timeZoneName,
			SeasonalTimeShift seasonalTimeShift) {
		MessageParameters params = new MessageParameters();
		params.addEntityIdValues(timeZone.getId());
		params.addRawString(timeZoneName);
		// The seasonal time shift is identified by its key values after the Java name.
		params.addEntityIdValues(seasonalTimeShift.getId());
		return getInstance().getMessage(TIME_ZONE_HAS_UNEXPECTED_SEASONAL_SHIFTS, params);
	}

	public static ServerMessage javaTimeZoneDoesntMatchSeasonalShift(TimeZone timeZone, String timeZoneName,
			SeasonalShift seasonalShift) {
		MessageParameters params = new MessageParameters();
		params.addEntityIdValues(timeZone.getId());
		params.addRawString(timeZoneName);
		// The shift's effective date-time goes in as a localizable value and its minutes as a
		// BigInteger.
		params.addLocalizableValue(seasonalShift.fetchIdEffectiveDateTime());
		params.addBigInteger(seasonalShift.getShiftInMinute());
		return getInstance().getMessage(TIME_ZONE_SEASONAL_SHIFT_MISMATCH, params);
	}
}
