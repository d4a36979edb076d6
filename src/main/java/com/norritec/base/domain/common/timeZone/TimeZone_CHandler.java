package com.norritec.base.domain.common.timeZone;

import com.oracle.ouaf.datetime.TimeZoneUtils;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.RegisteredChangeDetail;
import com.norritec.base.api.changehandling.RestrictRule;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.domain.common.seasonalTimeShift.SeasonalShift;
import com.norritec.base.domain.common.seasonalTimeShift.SeasonalTimeShift;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Set;

/**
 * Validates time zone labels and checks the time zone's shift and seasonal shift data
 * against the matching Java time zone.
 */
public class TimeZone_CHandler extends AbstractChangeHandler<TimeZone> {

public TimeZone_CHandler(){}

@Override
public ValidationRule[] getValidationRules() {
	// The label rule is listed before the rule that checks against Java time zone data.
	return new ValidationRule[]{
		validateUniqueDefaultTimeZoneLbl(),
		validateAgainstJavaTimeZoneBasedData()
		};
}

public static ValidationRule validateAgainstJavaTimeZoneBasedData(){
	// The custom rule's checks are implemented in TimeZoneNameValidation below.
	return new CustomRule("TimeZone:ValidateTimeZoneNameData", "Validate Time Zone data against Java TimeZone-based data", TimeZoneNameValidation.class);
}

public static ValidationRule validateUniqueDefaultTimeZoneLbl(){
	StringProperty shiftedLabelProperty = TimeZone.properties.languageShiftedLabel;
	StringProperty standardLabelProperty = TimeZone.properties.languageStandardLabel;
	
	// Blank means an empty string or exactly one space.
	Condition shiftedLabelIsBlank = shiftedLabelProperty.isEqualTo("").or(shiftedLabelProperty.isEqualTo(" "));
	Condition standardLabelIsBlank = standardLabelProperty.isEqualTo("").or(standardLabelProperty.isEqualTo(" "));
	Condition bothBlank = shiftedLabelIsBlank.and(standardLabelIsBlank);
	
	Condition bothEqualIgnoreCase = shiftedLabelProperty.isEqualToIgnoreCase(standardLabelProperty);

	// The labels are valid when both are blank or when they differ ignoring case. For example
	// "EST" and "est" fail, while two blank labels pass.
	return RestrictRule.validWhenConditionTrue("TimeZone:Default and Shift Time Zones",
			"Default and Shift Time Zone labels should be unique",
			shiftedLabelProperty, 
			bothBlank.or(bothEqualIgnoreCase.not()), 
			MessageRepository.labelMustBeUnique(standardLabelProperty, shiftedLabelProperty));
	
}


@Override
public void handleRegisteredChange(TimeZone changedTimeZone, RegisteredChangeDetail changeDetail) {
	// Each registered change re-runs this entity's validation.
	AbstractBusinessEntity cht = (AbstractBusinessEntity) changedTimeZone;
	/*
	 * Validate the entity to make sure changes are conforming to the constraints.
	 */
	cht.validate();
}


public static class TimeZoneNameValidation extends AbstractCustomValidation<TimeZone> {
	public TimeZoneNameValidation() {
	}

	@Override
	public Property[] getValidatedProperties() {
		// The custom validation runs when any of these three properties changes.
		return new Property[] { 
				TimeZone.properties.timeZoneName, 
				TimeZone.properties.shiftInMinutes, 
				TimeZone.properties.seasonalTimeShiftId 
		};
	}

	@Override
	public void validateAddOrChange(TimeZone timeZone, DataTransferObject<TimeZone> oldDTO) {
		String timeZoneName = timeZone.getTimeZoneName();
		if (StringUtilities.isBlankOrNull(timeZoneName)) {
			return;
		}
		
		// Unknown IDs are rejected first because java.util.TimeZone.getTimeZone returns GMT for an
		// unknown ID instead of failing.
		Set<String> validNames = TimeZoneUtils.getAvailableIDs();

		if (!validNames.contains(timeZoneName)) {
			addValidationError(MessageRepository.invalidTimeZoneName(timeZone, timeZoneName), TimeZone.properties.timeZoneName);
			return;
		}

		java.util.TimeZone javaTimeZone = java.util.TimeZone.getTimeZone(timeZoneName);
		TimeZone baseTimeZone = InstallationHelper.fetchTimeZone();
		
		/*
		 * These cases are valid:
		 * 
		 * Either we don't have the base time zone yet, which means our installation options haven't been set...
		 * or we're editing the base time zone itself, which can be any time zone our heart desires...
		 * or we are in a time zone with no shift in which case no need for validation...
		 */
		if (baseTimeZone == null) {
			return;
		} else if (baseTimeZone.equals(timeZone)) {
			return;
		}
		
		// Without a Java zone for the base there is nothing to compare against, so the shift is
		// accepted.
		java.util.TimeZone baseJavaTimeZone = baseTimeZone.getJavaTimeZone();
		if (baseJavaTimeZone == null) {
			return;
		}
		
		long myMinutesFromBaseOffset = timeZone.getShiftInMinutes().longValue();
		if (myMinutesFromBaseOffset == 0) {
			return;
		}
		
		/*
		 * java TZ data is in terms of GMT offset, not time zone offset,
		 * so we need to account for that when computing this shift value.
		 */
		
		long javaMinutesFromGMTOffset = javaTimeZone.getRawOffset() / 60000L;
		// getRawOffset gives the standard offset in milliseconds, excluding daylight time. For
		// example, -18000000 ms becomes -300 minutes and a base of -28800000 ms becomes -480, so
		// the expected shift is -300 - (-480) = 180.
		long baseJavaMinutesFromGMTOffset = baseJavaTimeZone.getRawOffset() / 60000L;
		/*
		 * which we then use to calculate the "shift" of this time zone compared to the base:
		 */
		 long expectedMinutesFromBase = javaMinutesFromGMTOffset - baseJavaMinutesFromGMTOffset;
		 
		 if (myMinutesFromBaseOffset != expectedMinutesFromBase) {
			 addValidationError(
					 MessageRepository.minutesFromBaseIncorrectComparedToJavaTimeZones(
							 timeZone, 
							 myMinutesFromBaseOffset, 
							 javaMinutesFromGMTOffset, 
							 baseTimeZone, 
							 baseJavaMinutesFromGMTOffset, 
							 expectedMinutesFromBase
					 	), 
					 TimeZone.properties.shiftInMinutes
				);
			 // Only one shift error is reported per validation.
			 return;
		 }
		
	}

	@Override
	public void validateSave(TimeZone timeZone, ChangeDetail changeDetail) {
		// There is no seasonal check on delete.
		if (isNull(timeZone) || isBeingDeleted()) {
			return;
		}
		
		// Mismatches found here are mostly added to the session directly. An ApplicationError
		// thrown along the way is turned into a validation error on seasonalTimeShiftId.
		try {
			TimeZone_CHandler.validateSeasonalShiftInfoFor(timeZone);
		} catch (ApplicationError e) {
			addValidationError(e.getServerMessage(), TimeZone.properties.seasonalTimeShiftId);
		}
	}
}

public static void validateSeasonalShiftInfoFor(TimeZone timeZone) {
	String timeZoneName = timeZone.getTimeZoneName();
	if (StringUtilities.isBlankOrNull(timeZoneName)) {
		// they haven't yet set a time zone at all
		// not much we can do about that
		return;
	}
	SeasonalTimeShift seasonalShift = timeZone.fetchSeasonalTimeShift();
	if (seasonalShift == null) {
		// no seasonal shift info was defined by the user
		// which will make it difficult to validate against java time zones
		return;
	}
	// Shifts are checked in effective date/time order, so the first mismatching shift is the one
	// reported.
	Collection<SeasonalShift> shifts = seasonalShift.getSeasonalShifts().filter("order by this.id.effectiveDateTime",TimeZone_CHandler.class.getSimpleName());
	if (shifts.isEmpty()) {
		// no shifts means... the user is saying there are no DST changes.
		return;
	}
	
	
	// The name is not checked against the available IDs here, and getTimeZone gives GMT for an
	// unknown ID.
	java.util.TimeZone javaTimeZone = java.util.TimeZone.getTimeZone(timeZoneName);
	
	// This adds an error without returning, so the per-shift checks below still run and can add
	// one more.
	if (!javaTimeZone.useDaylightTime()) {
		// user has defined seasonal shifts, but the java record of this tz has no seasonal shift in it...
		SessionHolder.getSession().addError(
				MessageRepository.javaTimeZoneHasNoSeasonalShiftButAppTimeZoneDoes(
						timeZone, timeZoneName, seasonalShift
						), 
				TimeZone.properties.seasonalTimeShiftId);
	}

	/*
	 * Each seasonal shift's effective date/time must be a DST transition of the java time zone:
	 * a non-zero shift must start daylight time there, a zero shift must end it.
	 * The java time zone is checked one second before, at, and one second after the effective date/time.
	 */
	for (SeasonalShift each : shifts) {
		BigInteger shift = each.getShiftInMinute();
		DateTime effectiveDateTime = each.fetchIdEffectiveDateTime();
		
		Date effectiveJavaDate = getJavaDateFor(effectiveDateTime, javaTimeZone);
		// Probing one second on each side tells whether the effective time is exactly a daylight
		// time transition rather than some point inside or outside daylight time.
		Date justAfterJavaDate = getJavaDateFor(effectiveDateTime.addSeconds(1), javaTimeZone);
		Date justBeforeJavaDate = getJavaDateFor(effectiveDateTime.addSeconds(-1), javaTimeZone);
		
		boolean beforeInDaylight = javaTimeZone.inDaylightTime(justBeforeJavaDate);
		boolean inDaylight = javaTimeZone.inDaylightTime(effectiveJavaDate);
		boolean afterInDaylight = javaTimeZone.inDaylightTime(justAfterJavaDate);
		
		// A zero shift is valid only where daylight time ends: in daylight just before, and out of
		// it at and just after the effective time.
		if (shift.equals(BigInteger.ZERO)) {
			// they are saying, don't do any shifting.
			// so daylight time should end exactly at this one.
			if (!beforeInDaylight || inDaylight || afterInDaylight) {
				SessionHolder.getSession().addError(
						MessageRepository.javaTimeZoneDoesntMatchSeasonalShift(
								timeZone, timeZoneName, each
								));
				// Checking stops at the first mismatch, so at most one shift error is added per
				// save.
				return;
			}
			continue;
		}
		
		// do we expect this date to be in DST?
		long offsetToCheck = javaTimeZone.getDSTSavings();
		// getDSTSavings is in milliseconds, so 3600000 becomes 60 minutes, which must equal the
		// record's shift.
		long offsetMinutes = offsetToCheck / 60000L;
		if (offsetMinutes != shift.longValue()) {
			// this record exists... but this java time zone doesn't have the same shift...
			SessionHolder.getSession().addError(
					MessageRepository.javaTimeZoneDoesntMatchSeasonalShift(
							timeZone, timeZoneName, each
							), 
					TimeZone.properties.seasonalTimeShiftId);
			return;
		}
		// we think this effective date/time should be in DST...
		if (beforeInDaylight || !inDaylight || !afterInDaylight) {
			SessionHolder.getSession().addError(
					MessageRepository.javaTimeZoneDoesntMatchSeasonalShift(
							timeZone, timeZoneName, each
							),
					TimeZone.properties.seasonalTimeShiftId);
			return;
		}
	}
}

private static java.util.Date getJavaDateFor(DateTime dateTime, java.util.TimeZone javaTimeZone) {
	// The calendar reads the fields as local wall time in the Java zone, so the same DateTime
	// fields map to different instants in different zones.
	Calendar cal = GregorianCalendar.getInstance(javaTimeZone);
	cal.set(dateTime.getYear(),	
	// months are indexed starting at 0...
	// as can be seen by Calendar; these would be java constants for Calendar.January, Calendar.February, etc
			dateTime.getMonth() - 1,
			dateTime.getDay(),
			dateTime.getHours(),
			dateTime.getMinutes(),
			dateTime.getSeconds());
	return cal.getTime();
}
}
