package com.norritec.base.domain.common.timeZone;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.InputDateIsInDSTLookup;
import com.norritec.shared.common.StringUtilities;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.zone.ZoneRules;
import java.util.List;

/**
 * Business methods of a time zone. A time zone is its shift in minutes from the base time zone
 * (regular time) and, through its time zone name, the seasonal (daylight saving) rules of that
 * zone; a time zone without a name has no seasonal shift.
 */
public abstract class TimeZone_Impl extends TimeZone_Gen implements TimeZone {

	public java.util.TimeZone getJavaTimeZone() {
		return java.util.TimeZone.getTimeZone(getZoneId());
	}

	public ZoneId getZoneId() {
		String name = getTimeZoneName();
		if (StringUtilities.isBlankOrNull(name)) {
			return ZoneOffset.ofTotalSeconds(shiftInMinutes() * 60);
		}
		return ZoneId.of(name.trim());
	}

	/**
	 * The same instant in regular time: the difference of the two zones' shifts is added.
	 */
	public DateTimeInTimeZone applyShiftFrom(DateTimeInTimeZone sourceValue) {
		int difference = shiftInMinutes() - ((TimeZone_Impl) sourceValue.getTimeZone()).shiftInMinutes();
		return new DateTimeInTimeZone(sourceValue.getDateTime().addMinutes(difference), thisEntity());
	}

	/**
	 * Regular time to legal time: the seasonal saving in force at that time is added.
	 */
	public DateTime applySeasonalShift(DateTime regularDateTime) {
		ZoneRules rules = getZoneId().getRules();
		Instant instant = regularDateTime.toLocalDateTime().toInstant(rules.getStandardOffset(
				regularDateTime.toLocalDateTime().toInstant(ZoneOffset.ofTotalSeconds(shiftInMinutes() * 60))));
		return regularDateTime.addSeconds((int) rules.getDaylightSavings(instant).getSeconds());
	}

	public DateTime unapplySeasonalShift(DateTime sourceValue) throws AmbiguousLegalDateTimeException {
		List<ZoneOffset> offsets = getZoneId().getRules().getValidOffsets(sourceValue.toLocalDateTime());
		if (offsets.size() > 1) {
			throw new AmbiguousLegalDateTimeException(sourceValue);
		}
		return unapply(sourceValue, offsets.isEmpty() ? null : offsets.get(0));
	}

	/**
	 * As {@link #unapplySeasonalShift(DateTime)}; a legal time that occurs twice is taken as in
	 * daylight saving time when the lookup says yes (or assume yes), else as in standard time.
	 */
	public DateTime unapplySeasonalShift(DateTime sourceValue, InputDateIsInDSTLookup inputDateIsInDST) {
		List<ZoneOffset> offsets = getZoneId().getRules().getValidOffsets(sourceValue.toLocalDateTime());
		if (offsets.size() > 1) {
			boolean inDST = inputDateIsInDST != null && (inputDateIsInDST.isYes() || inputDateIsInDST.isAssumeYes());
			ZoneOffset first = offsets.get(0);
			ZoneOffset second = offsets.get(1);
			ZoneOffset larger = first.compareTo(second) < 0 ? first : second;
			ZoneOffset smaller = larger == first ? second : first;
			return unapply(sourceValue, inDST ? larger : smaller);
		}
		return unapply(sourceValue, offsets.isEmpty() ? null : offsets.get(0));
	}

	private DateTime unapply(DateTime legal, ZoneOffset offset) {
		if (offset == null) {
			// a legal time skipped by the change to daylight saving time has no saving to remove
			return legal;
		}
		LocalDateTime local = legal.toLocalDateTime();
		Instant instant = local.toInstant(offset);
		long saving = getZoneId().getRules().getDaylightSavings(instant).getSeconds();
		return legal.addSeconds((int) -saving);
	}

	private int shiftInMinutes() {
		return getShiftInMinutes() == null ? 0 : getShiftInMinutes().intValue();
	}
}
