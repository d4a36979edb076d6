package com.norritec.base.domain.security.accessGroup;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.domain.common.language.Language;

/**
 * Per-language description row of an access group, keyed by the access group id plus the
 * language id.
 */
public class AccessGroup_Language extends GenericPersistentEntity implements LanguageBusinessObject {

	private String description;

	/**
	 * Package-private; addLanguageEntity creates rows through it.
	 */
	AccessGroup_Language() {
		storePersistentFreshnessInfo(this);
	}

	public AccessGroup_LanguageId getId() {
		return (AccessGroup_LanguageId) getPrivateId();
	}

	private void setId(AccessGroup_LanguageId newId) {
		setPrivateId(newId);
	}

	public AccessGroup getParent() {
		// Resolves the access group through the id, which loads it on first use.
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

	public void setDTO(AccessGroup_DTO dto) {
		// Uses the active context language when none is given.
		setDTO(dto, getActiveContextLanguage());
	}

	/**
	 * The id comes from the DTO's access group id and the language's id. The row is marked dirty
	 * before the description is copied.
	 */
	public void setDTO(AccessGroup_DTO dto, Language language) {
		AccessGroup_LanguageId newId = new AccessGroup_LanguageId(dto.getId(), language.getId());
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
