/*
 * Holds one language's description, standard label and shifted label for a time zone, keyed by a
 * TimeZone_LanguageId made of the parent's id and the language.
 * TimeZone_Per.completeSetAbstractDTO calls setDTO to copy the DTO's language fields into this
 * row. The getters check freshness before reading. The setters are private, so setDTO is the only
 * shown way to change the values.
 */
package com.norritec.base.domain.common.timeZone;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

/**
 * Per-language row of a TimeZone.
 */
public class TimeZone_Language extends GenericPersistentEntity implements LanguageBusinessObject {

	private String description;
	private String standardLabel;
	private String shiftedLabel;
	private CustomizationOwnerLookup customizationOwner;

	/**
	 * Registers this row for the freshness checks that its getters make.
	 */
	TimeZone_Language() {
		storePersistentFreshnessInfo(this);
	}

	public TimeZone_LanguageId getId() {
		return (TimeZone_LanguageId) getPrivateId();
	}

	private void setId(TimeZone_LanguageId newId) {
		setPrivateId(newId);
	}

	public TimeZone getParent() {
		return getId().getParent();
	}

	public String getDescription() {
		verifyFreshState();
		return description;
	}

	private void setDescription(String value) {
		this.description = value;
	}

	public String getStandardLabel() {
		verifyFreshState();
		return standardLabel;
	}

	private void setStandardLabel(String value) {
		this.standardLabel = value;
	}

	public String getShiftedLabel() {
		verifyFreshState();
		return shiftedLabel;
	}

	private void setShiftedLabel(String value) {
		this.shiftedLabel = value;
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}

	private void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	public void setDTO(TimeZone_DTO dto) {
		// Uses the active context language, so the row written is the one for the current
		// language.
		setDTO(dto, getActiveContextLanguage());
	}

	/**
	 * The id is rebuilt from the DTO's id and the given language before the values are copied.
	 */
	public void setDTO(TimeZone_DTO dto, Language language) {
		setId(new TimeZone_LanguageId(dto.getId(), language.getId()));
		verifyFreshState();
		// Marked dirty before the private setters run, because they only assign fields and mark
		// nothing themselves.
		privateMarkDirty();
		setDescription(dto.getLanguageDescription());
		setStandardLabel(dto.getLanguageStandardLabel());
		setShiftedLabel(dto.getLanguageShiftedLabel());
		// An owner already set is kept, so a customization is not overwritten.
		if (getCustomizationOwner() == null) {
			setCustomizationOwner(dto.getCustomizationOwner());
		}
	}

	@Override
	public LocaleDependentBusinessEntity getAbstractParent() {
		// Parent is resolved through the id, so it loads the time zone on first use.
		return getParent();
	}
}
