package com.norritec.base.domain.common.foreignKeyReference;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

/**
 * Per-language row of foreignKeyReference: its descriptions in one language.
 */
public class ForeignKeyReference_Language extends GenericPersistentEntity implements LanguageBusinessObject {

	/**
	 * Stores the initial fresh state of the object.
	 */
	ForeignKeyReference_Language() {
		storePersistentFreshnessInfo(this);
	}

	public ForeignKeyReference_LanguageId getId() {
		return (ForeignKeyReference_LanguageId) getPrivateId();
	}

	private void setId(ForeignKeyReference_LanguageId newId) {
		setPrivateId(newId);
	}

	public ForeignKeyReference getParent() {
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
	public void setDTO(ForeignKeyReference_DTO dto) {
		setDTO(dto, getActiveContextLanguage());
	}

	/**
	 * Sets this row from the DTO for the given language. The descriptions are always overwritten.
	 */
	public void setDTO(ForeignKeyReference_DTO dto, Language language) {
		ForeignKeyReference_LanguageId newId = new ForeignKeyReference_LanguageId(dto.getId(), language.getId());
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
