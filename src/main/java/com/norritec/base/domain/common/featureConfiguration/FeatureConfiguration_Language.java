package com.norritec.base.domain.common.featureConfiguration;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.domain.common.language.Language;

/**
 * Per-language row of featureConfiguration: its descriptions in one language.
 */
public class FeatureConfiguration_Language extends GenericPersistentEntity implements LanguageBusinessObject {

	/**
	 * Stores the initial fresh state of the object.
	 */
	FeatureConfiguration_Language() {
		storePersistentFreshnessInfo(this);
	}

	public FeatureConfiguration_LanguageId getId() {
		return (FeatureConfiguration_LanguageId) getPrivateId();
	}

	private void setId(FeatureConfiguration_LanguageId newId) {
		setPrivateId(newId);
	}

	public FeatureConfiguration getParent() {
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
	public void setDTO(FeatureConfiguration_DTO dto) {
		setDTO(dto, getActiveContextLanguage());
	}

	/**
	 * Sets this row from the DTO for the given language. The descriptions are always overwritten.
	 */
	public void setDTO(FeatureConfiguration_DTO dto, Language language) {
		FeatureConfiguration_LanguageId newId = new FeatureConfiguration_LanguageId(dto.getId(), language.getId());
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
