/*
 * One description row per language for a work calendar. Its id pairs the calendar's id with a
 * language, and the parent calendar is reached through that id. setDTO rebuilds the id, marks the
 * row dirty and copies the DTO's description.
 */
package com.norritec.base.domain.common.workCalendar;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.domain.common.language.Language;

/**
 * Per-language row of a WorkCalendar.
 */
public class WorkCalendar_Language extends GenericPersistentEntity implements LanguageBusinessObject {

	private String description;

	WorkCalendar_Language() {
		// Records freshness information as soon as the row is created.
		storePersistentFreshnessInfo(this);
	}

	public WorkCalendar_LanguageId getId() {
		return (WorkCalendar_LanguageId) getPrivateId();
	}

	private void setId(WorkCalendar_LanguageId newId) {
		setPrivateId(newId);
	}

	public WorkCalendar getParent() {
		return getId().getParent();
	}

	public String getDescription() {
		// Checks freshness before returning the value.
		verifyFreshState();
		return description;
	}

	private void setDescription(String value) {
		this.description = value;
	}

	public void setDTO(WorkCalendar_DTO dto) {
		// Uses the active context language.
		setDTO(dto, getActiveContextLanguage());
	}

	/**
	 * The id is rebuilt from the DTO's id and the given language before the values are copied.
	 */
	public void setDTO(WorkCalendar_DTO dto, Language language) {
		setId(new WorkCalendar_LanguageId(dto.getId(), language.getId()));
		verifyFreshState();
		// The row is marked dirty before the description is replaced.
		privateMarkDirty();
		setDescription(dto.getLanguageDescription());
	}

	@Override
	public LocaleDependentBusinessEntity getAbstractParent() {
		return getParent();
	}
}
