package com.norritec.base.domain.common.displayProfile;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.domain.common.language.Language;

/**
 * Per-language description row of an display profile, keyed by the display profile id plus the
 * language id.
 */
public class DisplayProfile_Language extends GenericPersistentEntity implements LanguageBusinessObject {

	private String description;

	/**
	 * Package-private; addLanguageEntity creates rows through it.
	 */
	DisplayProfile_Language() {
		storePersistentFreshnessInfo(this);
	}

	public DisplayProfile_LanguageId getId() {
		return (DisplayProfile_LanguageId) getPrivateId();
	}

	private void setId(DisplayProfile_LanguageId newId) {
		setPrivateId(newId);
	}

	public DisplayProfile getParent() {
		// Resolves the display profile through the id, which loads it on first use.
		return getId().getParent();
	}

	/**
	 * Description in this row's language.
	 */
	public String getDescription() {
		verifyFreshState();
		return description;
	}

	private void setDescription(String value) {
		description = value;
	}

	public void setDTO(DisplayProfile_DTO dto) {
		// Uses the active context language when none is given.
		setDTO(dto, getActiveContextLanguage());
	}

	/**
	 * The id comes from the DTO's display profile id and the language's id. The row is marked dirty
	 * before the description is copied.
	 */
	public void setDTO(DisplayProfile_DTO dto, Language language) {
		DisplayProfile_LanguageId newId = new DisplayProfile_LanguageId(dto.getId(), language.getId());
		setId(newId);
		this.verifyFreshState();
		this.privateMarkDirty();
		setDescription(dto.getLanguageDescription());
	}

	@Override
	public LocaleDependentBusinessEntity getAbstractParent() {
		return this.getParent();
	}
}
