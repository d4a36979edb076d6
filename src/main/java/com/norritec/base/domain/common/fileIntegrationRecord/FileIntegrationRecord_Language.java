/*
 * Holds the language-dependent texts of a file integration record for one parent record and one
 * language: its description, detail description and customization owner. setDTO rebuilds the id
 * from the DTO's record id and a language, then copies the texts from the DTO. Each getter calls
 * verifyFreshState before returning its field.
 */
package com.norritec.base.domain.common.fileIntegrationRecord;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

public class FileIntegrationRecord_Language extends com.norritec.base.api.GenericPersistentEntity implements com.norritec.base.api.LanguageBusinessObject{

	private CustomizationOwnerLookup customizationOwner;
	private String description;
	private String detailDescription;

	/**
	 * Freshness information is stored when the object is created, before any getter calls
	 * verifyFreshState.
	 */
	FileIntegrationRecord_Language() {
		storePersistentFreshnessInfo(this);
	}

	public FileIntegrationRecord_LanguageId getId() {
		return (FileIntegrationRecord_LanguageId) getPrivateId();
	}

	private void setId(FileIntegrationRecord_LanguageId newId) {
		setPrivateId(newId);
	}

	public FileIntegrationRecord getParent() {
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

	public String getDetailDescription() {
		verifyFreshState();
		return detailDescription;
	}

	private void setDetailDescription(String value) {
		detailDescription = value;
	}

	public void setDTO(FileIntegrationRecord_DTO dto) {
		setDTO(dto, getActiveContextLanguage());
	}

	/**
	 * Without the language argument, the active context language is used. The customization owner
	 * is copied only when none is set yet, so an owner already held is kept, while both
	 * descriptions are always overwritten from the DTO.
	 */
	public void setDTO(FileIntegrationRecord_DTO dto, Language language) {
		FileIntegrationRecord_LanguageId newId = new FileIntegrationRecord_LanguageId(dto.getId(), language.getId());
		setId(newId);
		verifyFreshState();
		privateMarkDirty();
		if (null == getCustomizationOwner())
			setCustomizationOwner(dto.getCustomizationOwner());
		setDescription(dto.getLanguageDescription());
		setDetailDescription(dto.getLanguageDetailDescription());
	}

	@Override
	public LocaleDependentBusinessEntity getAbstractParent() {
		return getParent();
	}

}
