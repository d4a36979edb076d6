/*
 * Language-specific row of a metadata service: it holds a description and a customization owner
 * under an id made of the parent service id and a language id. setDTO fills it from a
 * MetaDataService_DTO, for the active context language unless a language is given. The getters
 * check freshness before reading.
 */
package com.norritec.base.domain.common.metaDataService;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

/**
 * Per-language row of a MetaDataService.
 */
public class MetaDataService_Language extends GenericPersistentEntity implements LanguageBusinessObject {

	private String description;
	private CustomizationOwnerLookup customizationOwner;

	MetaDataService_Language() {
		storePersistentFreshnessInfo(this);
	}

	public MetaDataService_LanguageId getId() {
		return (MetaDataService_LanguageId) getPrivateId();
	}

	private void setId(MetaDataService_LanguageId newId) {
		setPrivateId(newId);
	}

	public MetaDataService getParent() {
		// The parent comes from the id, so an id must already be set by setDTO or loading.
		return getId().getParent();
	}

	public String getDescription() {
		verifyFreshState();
		return description;
	}

	private void setDescription(String value) {
		this.description = value;
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}

	private void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	public void setDTO(MetaDataService_DTO dto) {
		setDTO(dto, getActiveContextLanguage());
	}

	/**
	 * The id is rebuilt from the DTO's id and the given language before the values are copied.
	 */
	public void setDTO(MetaDataService_DTO dto, Language language) {
		setId(new MetaDataService_LanguageId(dto.getId(), language.getId()));
		verifyFreshState();
		privateMarkDirty();
		setDescription(dto.getLanguageDescription());
		// An owner already set is kept, so a customization is not overwritten.
		if (getCustomizationOwner() == null) {
			setCustomizationOwner(dto.getCustomizationOwner());
		}
	}

	@Override
	public LocaleDependentBusinessEntity getAbstractParent() {
		// Answers the untyped parent request with the typed parent from the id.
		return getParent();
	}
}
