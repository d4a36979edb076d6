/*
 * Holds one language's description of a phone type, keyed by the phone type's id plus the
 * language. setDTO is its only writer: it sets the key and copies the description from a
 * PhoneType_DTO. getParent reaches the phone type through the key.
 */
package com.norritec.base.domain.common.phoneType;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.domain.common.language.Language;

/**
 * Per-language row of a PhoneType.
 */
public class PhoneType_Language extends GenericPersistentEntity implements LanguageBusinessObject {

	private String description;

	PhoneType_Language() {
		// Records freshness information for the new row; verifyFreshState checks against it later.
		storePersistentFreshnessInfo(this);
	}

	public PhoneType_LanguageId getId() {
		return (PhoneType_LanguageId) getPrivateId();
	}

	private void setId(PhoneType_LanguageId newId) {
		setPrivateId(newId);
	}

	public PhoneType getParent() {
		return getId().getParent();
	}

	public String getDescription() {
		// Freshness is checked on every read of the description.
		verifyFreshState();
		return description;
	}

	private void setDescription(String value) {
		this.description = value;
	}

	public void setDTO(PhoneType_DTO dto) {
		// When no language is given, the active context language is used.
		setDTO(dto, getActiveContextLanguage());
	}

	/**
	 * The id is rebuilt from the DTO's id and the given language before the values are copied.
	 */
	public void setDTO(PhoneType_DTO dto, Language language) {
		setId(new PhoneType_LanguageId(dto.getId(), language.getId()));
		verifyFreshState();
		privateMarkDirty();
		setDescription(dto.getLanguageDescription());
	}

	@Override
	public LocaleDependentBusinessEntity getAbstractParent() {
		return getParent();
	}
}
