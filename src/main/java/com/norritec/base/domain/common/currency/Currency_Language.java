package com.norritec.base.domain.common.currency;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.domain.common.language.Language;

/**
 * Per-language row of currency: its descriptions in one language.
 */
public class Currency_Language extends GenericPersistentEntity implements LanguageBusinessObject {

	/**
	 * Stores the initial fresh state of the object.
	 */
	Currency_Language() {
		storePersistentFreshnessInfo(this);
	}

	public Currency_LanguageId getId() {
		return (Currency_LanguageId) getPrivateId();
	}

	private void setId(Currency_LanguageId newId) {
		setPrivateId(newId);
	}

	public Currency getParent() {
		return getId().getParent();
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
	public void setDTO(Currency_DTO dto) {
		setDTO(dto, getActiveContextLanguage());
	}

	/**
	 * Sets this row from the DTO for the given language. The descriptions are always overwritten.
	 */
	public void setDTO(Currency_DTO dto, Language language) {
		Currency_LanguageId newId = new Currency_LanguageId(dto.getId(), language.getId());
		setId(newId);
		verifyFreshState();
		privateMarkDirty();
		setDescription(dto.getLanguageDescription());
	}

	@Override
	public LocaleDependentBusinessEntity getAbstractParent() {
		return getParent();
	}

	private String description;
}
