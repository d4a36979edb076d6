/*
 * Holds one language's titles for a SearchObject, keyed by the parent's id plus a language id.
 * Values enter only through setDTO, which rebuilds the key, marks the row dirty and copies both
 * titles from the DTO. Both getters check freshness before returning.
 */
package com.norritec.base.domain.common.searchobject;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.domain.common.language.Language;

/**
 * Per-language row of a SearchObject.
 */
public class SearchObject_Language extends GenericPersistentEntity implements LanguageBusinessObject {

	private String title;
	private String overrideTitle;

	/**
	 * Records persistent freshness info as soon as the row is created, before any getter or setDTO
	 * calls verifyFreshState.
	 */
	SearchObject_Language() {
		storePersistentFreshnessInfo(this);
	}

	public SearchObject_LanguageId getId() {
		return (SearchObject_LanguageId) getPrivateId();
	}

	private void setId(SearchObject_LanguageId newId) {
		setPrivateId(newId);
	}

	public SearchObject getParent() {
		return getId().getParent();
	}

	public String getTitle() {
		verifyFreshState();
		return title;
	}

	private void setTitle(String value) {
		this.title = value;
	}

	public String getOverrideTitle() {
		verifyFreshState();
		return overrideTitle;
	}

	private void setOverrideTitle(String value) {
		this.overrideTitle = value;
	}

	public void setDTO(SearchObject_DTO dto) {
		// Uses the active context language when no language is given.
		setDTO(dto, getActiveContextLanguage());
	}

	/**
	 * The id is rebuilt from the DTO's id and the given language before the values are copied.
	 */
	public void setDTO(SearchObject_DTO dto, Language language) {
		setId(new SearchObject_LanguageId(dto.getId(), language.getId()));
		verifyFreshState();
		privateMarkDirty();
		setTitle(dto.getLanguageTitle());
		setOverrideTitle(dto.getLanguageOverrideTitle());
	}

	@Override
	public LocaleDependentBusinessEntity getAbstractParent() {
		return getParent();
	}
}
