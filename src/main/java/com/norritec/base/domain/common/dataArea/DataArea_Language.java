package com.norritec.base.domain.common.dataArea;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

/**
 * Per-language row of dataArea: its descriptions in one language.
 */
public class DataArea_Language extends GenericPersistentEntity implements LanguageBusinessObject {

	/**
	 * Stores the initial fresh state of the object.
	 */
	DataArea_Language() {
		storePersistentFreshnessInfo(this);
	}

	public DataArea_LanguageId getId() {
		return (DataArea_LanguageId) getPrivateId();
	}

	private void setId(DataArea_LanguageId newId) {
		setPrivateId(newId);
	}

	public DataArea getParent() {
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

	/**
	 * Sets this row from the DTO for the active context language.
	 */
	public void setDTO(DataArea_DTO dto) {
		setDTO(dto, getActiveContextLanguage());
	}

	/**
	 * Sets this row from the DTO for the given language. The descriptions are always overwritten.
	 */
	public void setDTO(DataArea_DTO dto, Language language) {
		DataArea_LanguageId newId = new DataArea_LanguageId(dto.getId(), language.getId());
		setId(newId);
		verifyFreshState();
		privateMarkDirty();
		if (null == getCustomizationOwner()) {
			setCustomizationOwner(dto.getCustomizationOwner());
		}
		setDescription(dto.getLanguageDescription());
		setLongDescription(dto.getLanguageLongDescription());
	}

	@Override
	public LocaleDependentBusinessEntity getAbstractParent() {
		return getParent();
	}

	private CustomizationOwnerLookup customizationOwner;
	private String description;
	private String longDescription;
}
