package com.norritec.base.domain.common.algorithm;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

/**
 * Per-language row of algorithm: its descriptions in one language.
 */
public class Algorithm_Language extends GenericPersistentEntity implements LanguageBusinessObject {

	/**
	 * Stores the initial fresh state of the object.
	 */
	Algorithm_Language() {
		storePersistentFreshnessInfo(this);
	}

	public Algorithm_LanguageId getId() {
		return (Algorithm_LanguageId) getPrivateId();
	}

	private void setId(Algorithm_LanguageId newId) {
		setPrivateId(newId);
	}

	public Algorithm getParent() {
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

	/**
	 * Sets this row from the DTO for the active context language.
	 */
	public void setDTO(Algorithm_DTO dto) {
		setDTO(dto, getActiveContextLanguage());
	}

	/**
	 * Sets this row from the DTO for the given language. The owner is copied only when none is
	 * held yet; the descriptions are always overwritten.
	 */
	public void setDTO(Algorithm_DTO dto, Language language) {
		Algorithm_LanguageId newId = new Algorithm_LanguageId(dto.getId(), language.getId());
		setId(newId);
		verifyFreshState();
		privateMarkDirty();
		if (null == getCustomizationOwner()) {
			setCustomizationOwner(dto.getCustomizationOwner());
		}
		setDescription(dto.getLanguageDescription());
	}

	@Override
	public LocaleDependentBusinessEntity getAbstractParent() {
		return getParent();
	}

	private CustomizationOwnerLookup customizationOwner;
	private String description;
}
