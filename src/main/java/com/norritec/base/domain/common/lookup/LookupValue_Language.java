/*
 * Per-language row of a lookup value, holding a customization owner and three descriptions. Its
 * key is the parent value's id plus a language id. Its fields change only through setDTO, which
 * builds the key, marks the row dirty and copies the values. Each public getter first calls
 * verifyFreshState. LookupValue_Gen.addLanguageEntity creates rows with the package-private
 * constructor and then calls setDTO.
 */
package com.norritec.base.domain.common.lookup;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

/**
 * Per-language row of lookupValue: its descriptions in one language.
 */
public class LookupValue_Language extends GenericPersistentEntity implements LanguageBusinessObject {

	/**
	 * Stores the initial fresh state of the object.
	 */
	LookupValue_Language() {
		// Runs before any field is set, so the stored freshness info is that of an empty row.
		storePersistentFreshnessInfo(this);
	}

	public LookupValue_LanguageId getId() {
		return (LookupValue_LanguageId) getPrivateId();
	}

	private void setId(LookupValue_LanguageId newId) {
		setPrivateId(newId);
	}

	public LookupValue getParent() {
		// Delegates to the key, which loads the parent from its parent id on first use and caches
		// it.
		return getId().getParent();
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}

	private void setCustomizationOwner(CustomizationOwnerLookup value) {
		customizationOwner = value;
	}

	public String getDescription() {
		verifyFreshState();
		return description;
	}

	private void setDescription(String value) {
		description = value;
	}

	public String getLongDescription() {
		verifyFreshState();
		return longDescription;
	}

	private void setLongDescription(String value) {
		longDescription = value;
	}

	public String getOverRideDescription() {
		verifyFreshState();
		return overRideDescription;
	}

	private void setOverRideDescription(String value) {
		overRideDescription = value;
	}

	/**
	 * Sets this row from the DTO for the active context language.
	 */
	public void setDTO(LookupValue_DTO dto) {
		// The language comes from getActiveContextLanguage in the base class, and the row takes
		// that language's id.
		setDTO(dto, getActiveContextLanguage());
	}

	/**
	 * Sets this row from the DTO for the given language. The descriptions are always overwritten.
	 */
	public void setDTO(LookupValue_DTO dto, Language language) {
		// The key is set first, ahead of the freshness check and the dirty mark. The key holds the
		// language's id, not the language entity.
		LookupValue_LanguageId newId = new LookupValue_LanguageId(dto.getId(), language.getId());
		setId(newId);
		verifyFreshState();
		privateMarkDirty();
		// The customization owner is set only while it is still null. For example, a row that
		// already has an owner keeps it when a DTO with a different owner arrives, while the
		// descriptions below are replaced on every call.
		if (null == getCustomizationOwner()) {
			setCustomizationOwner(dto.getCustomizationOwner());
		}
		setDescription(dto.getLanguageDescription());
		setLongDescription(dto.getLanguageLongDescription());
		setOverRideDescription(dto.getLanguageOverRideDescription());
	}

	@Override
	public LocaleDependentBusinessEntity getAbstractParent() {
		return getParent();
	}

	private CustomizationOwnerLookup customizationOwner;
	private String description;
	private String longDescription;
	private String overRideDescription;
}
