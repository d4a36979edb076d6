/*
 * Holds a source type's description and customization owner in one language, keyed by a
 * SourceType_LanguageId. Rows are created by SourceType_Gen.addLanguageEntity, and
 * SourceType_Per.completeSetAbstractDTO updates the active-language row; both go through setDTO.
 * SourceType_Per.fetchLanguageDescription reads the description back.
 */
package com.norritec.base.domain.common.sourceType;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

/**
 * Per-language row of a SourceType.
 */
public class SourceType_Language extends GenericPersistentEntity implements LanguageBusinessObject {

	private String description;
	private CustomizationOwnerLookup customizationOwner;

	/**
	 * Package-private and registers freshness info. A new row's customizationOwner is null until
	 * setDTO runs.
	 */
	SourceType_Language() {
		storePersistentFreshnessInfo(this);
	}

	public SourceType_LanguageId getId() {
		return (SourceType_LanguageId) getPrivateId();
	}

	private void setId(SourceType_LanguageId newId) {
		setPrivateId(newId);
	}

	public SourceType getParent() {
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

	public void setDTO(SourceType_DTO dto) {
		setDTO(dto, getActiveContextLanguage());
	}

	/**
	 * The id is rebuilt from the DTO's id and the given language before the values are copied.
	 */
	public void setDTO(SourceType_DTO dto, Language language) {
		setId(new SourceType_LanguageId(dto.getId(), language.getId()));
		verifyFreshState();
		// The row is marked dirty before the values are copied, whether or not they differ.
		privateMarkDirty();
		setDescription(dto.getLanguageDescription());
		// An owner already set is kept, so a customization is not overwritten.
		if (getCustomizationOwner() == null) {
			// Example: a row already owned by one owner keeps that owner when a DTO naming another
			// owner is applied. Only a new row, whose owner is still null, takes the DTO's owner.
			setCustomizationOwner(dto.getCustomizationOwner());
		}
	}

	@Override
	public LocaleDependentBusinessEntity getAbstractParent() {
		return getParent();
	}
}
