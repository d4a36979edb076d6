/*
 * Holds a time zone's values apart from the entity: version, shift in minutes, the Java time zone
 * name, the seasonal time shift id, the customization owner and the three texts of the active
 * language's row. TimeZone_Per.getDTO fills one of these, and setAbstractDTOValues reads it back
 * into the entity's fields. The language texts are passed on to the TimeZone_Language row by
 * completeSetAbstractDTO. Each String setter goes through modifyVarCharString with its own length
 * limit, so the column sizes are enforced here.
 */
package com.norritec.base.domain.common.timeZone;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the timeZone values between a service and the entity.
 */
public class TimeZone_DTO extends AbstractDataTransferObject<TimeZone> implements Versioned {

	private long version;
	/**
	 * Starts at zero rather than null, so a new DTO means no shift from the base time zone.
	 */
	private java.math.BigInteger shiftInMinutes = java.math.BigInteger.ZERO;
	/**
	 * Empty by default. TimeZone_Impl treats a blank name as having no named zone and builds a
	 * fixed offset from the shift instead.
	 */
	private String timeZoneName = "";
	/**
	 * Has no default, so it stays null until set; fetchSeasonalTimeShift returns null for this, as
	 * it does for the blank id.
	 */
	private com.norritec.base.domain.common.seasonalTimeShift.SeasonalTimeShift_Id seasonalTimeShiftId;
	/**
	 * Starts as the lookup instance for the empty value, not as null.
	 */
	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(com.norritec.base.api.lookup.CustomizationOwnerLookup.class, "");
	/**
	 * The next three fields feed TimeZone_Language.setDTO, which copies them into the row for one
	 * language.
	 */
	private String languageDescription = "";
	private String languageStandardLabel = "";
	private String languageShiftedLabel = "";

	@Override
	public String entityName() {
		return "timeZone";
	}

	@Override
	public TimeZone_Id getId() {
		// Narrows the id held by the base class; the cast assumes only a TimeZone_Id was ever
		// stored in it.
		return (TimeZone_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public java.math.BigInteger getShiftInMinutes() {
		return shiftInMinutes;
	}

	public void setShiftInMinutes(java.math.BigInteger value) {
		this.shiftInMinutes = value;
	}

	public String getTimeZoneName() {
		return timeZoneName;
	}

	public void setTimeZoneName(String value) {
		// The time zone name has a limit of 64 characters.
		this.timeZoneName = modifyVarCharString("timeZoneName", value, 64);
	}

	public com.norritec.base.domain.common.seasonalTimeShift.SeasonalTimeShift_Id getSeasonalTimeShiftId() {
		return seasonalTimeShiftId;
	}

	public void setSeasonalTimeShiftId(com.norritec.base.domain.common.seasonalTimeShift.SeasonalTimeShift_Id value) {
		this.seasonalTimeShiftId = value;
	}

	/**
	 * The referenced entity, or null when no id (or the blank id) is set.
	 */
	public com.norritec.base.domain.common.seasonalTimeShift.SeasonalTimeShift fetchSeasonalTimeShift() {
		com.norritec.base.domain.common.seasonalTimeShift.SeasonalTimeShift_Id id = getSeasonalTimeShiftId();
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(com.norritec.base.api.lookup.CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	public String getLanguageDescription() {
		return languageDescription;
	}

	public void setLanguageDescription(String value) {
		// The description has a limit of 60 characters.
		this.languageDescription = modifyVarCharString("languageDescription", value, 60);
	}

	public String getLanguageStandardLabel() {
		return languageStandardLabel;
	}

	public void setLanguageStandardLabel(String value) {
		// The standard and shifted labels share a limit of 12 characters.
		this.languageStandardLabel = modifyVarCharString("languageStandardLabel", value, 12);
	}

	public String getLanguageShiftedLabel() {
		return languageShiftedLabel;
	}

	public void setLanguageShiftedLabel(String value) {
		this.languageShiftedLabel = modifyVarCharString("languageShiftedLabel", value, 12);
	}

	@Override
	public TimeZone newEntity() {
		return abstractNewEntity();
	}
}
