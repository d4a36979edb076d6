package com.norritec.base.domain.common.timeDimension;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;

/**
 * This is the persistent portion of the generated class.
 * Custom code and structure changes may be necessary - consult a senior developer
 * if you have questions about what is safe.
 */
@SuppressWarnings("all")
public class TimeDimension_Per extends com.norritec.base.domain.common.timeDimension.TimeDimension_Impl
	implements com.norritec.base.domain.common.timeDimension.TimeDimension, com.norritec.base.support.api.FrameworkBusinessEntity<com.norritec.base.domain.common.timeDimension.TimeDimension> {

	/**
	 * A structure template is implied here.  High level meaning:
	 *	This is an individual denoting a minute number in a specific hour.
	 *	Examples:1,2,3...59
	 */
	private java.math.BigInteger minuteNumberInHour;

	/**
	 * A structure template is implied here.  High level meaning:
	 *	This indicates the hour of the day.
	 *	Examples: 0,1,2...23,24
	 */
	private java.math.BigInteger hour;

	/**
	 * A structure template is implied here.  High level meaning:
	 *	This indicates the name of the hour of the day.
	 *	Examples: Midnight, 1 p.m.,2 p.m. and so on.
	 */
	private java.lang.String hourName;

	/**
	 * A structure template is implied here.  High level meaning:
	 *	This is a minute description.
	 *	Examples: zero minutes,one minute,two minutes
	 */
	private java.lang.String minuteName;

	/**
	 * A structure template is implied here.  High level meaning:
	 *	This is an individual denoting a minute number in a specific day.
	 *	Examples:1,2,3...1440
	 */
	private java.math.BigInteger minuteNumberInDay;

	/**
	 * A structure template is implied here.  High level meaning:
	 *	This indicates if the value is AM or PM.
	 */
	private java.lang.String amPm;

	/**
	 * A structure template is implied here.  High level meaning:
	 *	This is the hour of the day in twelve hour format.
	 */
	private java.math.BigInteger hourInTwelveNumberFormat;

	/**
	 * A structure template is implied here.  High level meaning:
	 *	Time dimension.
	 */
	private java.math.BigInteger minuteNumber;

	/**
	 * Constructs an object in fresh state.
	 */
	public TimeDimension_Per() {
		// Marks a newly built instance as fresh. Every getter and getDTO check this state through
		// verifyFreshState before reading a field.
		storePersistentFreshnessInfo(this);
	}

	/**
	 * Declared to return the actual Id type for this class. User exits or
	 * customer modifications may cast the result to examine the data values.
	 */
	public TimeDimension_Id getId() {
		return (TimeDimension_Id) getPrivateId();
	}

	public void setId(TimeDimension_Id newId) {
		setPrivateId(newId);
	}

	public java.math.BigInteger getMinuteNumberInHour() {
		// Reads check freshness, but the matching setters write the field directly without that
		// check.
		verifyFreshState();
		return this.minuteNumberInHour;
	}

	public void setMinuteNumberInHour(java.math.BigInteger value) {
		this.minuteNumberInHour = value;
	}

	public java.math.BigInteger getHour() {
		verifyFreshState();
		return this.hour;
	}

	public void setHour(java.math.BigInteger value) {
		this.hour = value;
	}

	public java.lang.String getHourName() {
		verifyFreshState();
		return this.hourName;
	}

	public void setHourName(java.lang.String value) {
		this.hourName = value;
	}

	public java.lang.String getMinuteName() {
		verifyFreshState();
		return this.minuteName;
	}

	public void setMinuteName(java.lang.String value) {
		this.minuteName = value;
	}

	public java.math.BigInteger getMinuteNumberInDay() {
		verifyFreshState();
		return this.minuteNumberInDay;
	}

	public void setMinuteNumberInDay(java.math.BigInteger value) {
		this.minuteNumberInDay = value;
	}

	public java.lang.String getAmPm() {
		verifyFreshState();
		return this.amPm;
	}

	public void setAmPm(java.lang.String value) {
		this.amPm = value;
	}

	public java.math.BigInteger getHourInTwelveNumberFormat() {
		verifyFreshState();
		return this.hourInTwelveNumberFormat;
	}

	public void setHourInTwelveNumberFormat(java.math.BigInteger value) {
		this.hourInTwelveNumberFormat = value;
	}

	public java.math.BigInteger getMinuteNumber() {
		verifyFreshState();
		return this.minuteNumber;
	}

	public void setMinuteNumber(java.math.BigInteger value) {
		this.minuteNumber = value;
	}

	public void setDTO(DataTransferObject<TimeDimension> dto) {
		setDTOEtc(dto);
	}

	public com.norritec.base.domain.common.timeDimension.TimeDimension_DTO getDTO() {
		// The snapshot includes the version, so it can serve as the "before" image that
		// setAbstractDTOValues returns.
		verifyFreshState();
		TimeDimension_DTO result = new TimeDimension_DTO();
		result.setId(getId());
		result.setMinuteNumberInHour(minuteNumberInHour);
		result.setHour(hour);
		result.setHourName(hourName);
		result.setMinuteName(minuteName);
		result.setMinuteNumberInDay(minuteNumberInDay);
		result.setAmPm(amPm);
		result.setHourInTwelveNumberFormat(hourInTwelveNumberFormat);
		result.setMinuteNumber(minuteNumber);
		result.setVersion(getVersion());
		return result;
	}

	public String entityName() {
		return "timeDimension";
	}

	public void delete() {
		executeDelete();
	}

	public DataTransferObject<TimeDimension> setAbstractDTOValues(DataTransferObject<TimeDimension> newDto) {
		com.norritec.base.domain.common.timeDimension.TimeDimension_DTO dto = (com.norritec.base.domain.common.timeDimension.TimeDimension_DTO) newDto;
		Id id = getPrivateId();
		// An entity counts as being added when it has no id or only a null-valued id.
		boolean beingAdded = (id == null || id.isNull());
		verifyFreshState();
		TimeDimension_DTO result = null;
		FrameworkSession frameworkSession =((FrameworkSession)getSession());
		// A before-image is built only for an existing entity while change handling is on.
		// Otherwise the method returns null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			// This must run before the fields are overwritten below, or it would capture the new
			// values instead of the old ones.
			result = getDTO();
		}
		PersistenceStrategy ps = getPersistenceStrategy();
		// change dto values here if necessary, then call the superclass
		privateSetAbstractDTOValuesMiddle(beingAdded, TimeDimension_Id.NULL, dto, ps);
		Id proposedId = dto.getId();
		// When the persistence strategy declines, id and properties are left untouched and only
		// the snapshot (or null) is returned.
		if (ps.shouldSetInternalValuesFromSetDto()) {
			// A null or null-valued proposed id is stored as a plain null.
			id = proposedId == null || proposedId.isNull() ? null : proposedId;
			setPrivateId(id);
			// set all property values
			minuteNumberInHour = dto.getMinuteNumberInHour();
			hour = dto.getHour();
			hourName = dto.getHourName();
			minuteName = dto.getMinuteName();
			minuteNumberInDay = dto.getMinuteNumberInDay();
			amPm = dto.getAmPm();
			hourInTwelveNumberFormat = dto.getHourInTwelveNumberFormat();
			minuteNumber = dto.getMinuteNumber();
			// setting version number must be the last step done here
			touchVersion(dto.getVersion());
		}
		// Returns the pre-change values, or null when adding or when change handling is disabled.
		return result;
	}
}
