package com.norritec.base.domain.common.geographicType;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.domain.common.language.Language;

/**
 * Per-language row of geographicType: its descriptions in one language.
 */
public class GeographicType_Language extends GenericPersistentEntity implements LanguageBusinessObject {

	/**
	 * Stores the initial fresh state of the object.
	 */
	GeographicType_Language() {
		storePersistentFreshnessInfo(this);
	}

	public GeographicType_LanguageId getId() {
		return (GeographicType_LanguageId) getPrivateId();
	}

	private void setId(GeographicType_LanguageId newId) {
		setPrivateId(newId);
	}

	public GeographicType getParent() {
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
	public void setDTO(GeographicType_DTO dto) {
		setDTO(dto, getActiveContextLanguage());
	}

	/**
	 * Sets this row from the DTO for the given language. The descriptions are always overwritten.
	 */
	public void setDTO(GeographicType_DTO dto, Language language) {
		GeographicType_LanguageId newId = new GeographicType_LanguageId(dto.getId(), language.getId());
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
