package com.norritec.base.domain.common.script;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.domain.common.language.Language;

/**
 * Represents a language-dependant version of a ScriptStep: its text.
 */
public class ScriptStep_Language extends GenericPersistentEntity implements LanguageBusinessObject {

	private String text;

	ScriptStep_Language() {
		storePersistentFreshnessInfo(this);
	}

	public ScriptStep_LanguageId getId() {
		return (ScriptStep_LanguageId) getPrivateId();
	}

	private void setId(ScriptStep_LanguageId newId) {
		setPrivateId(newId);
	}

	public ScriptStep getParent() {
		return getId().getParent();
	}

	/**
	 * Returns the text of this ScriptStep, specific to the associated Language.
	 */
	public String getText() {
		verifyFreshState();
		return text;
	}

	private void setText(String value) {
		text = value;
	}

	/**
	 * Set the DTO values for this applicable to the currently in effect language.
	 */
	public void setDTO(ScriptStep_DTO dto) {
		setDTO(dto, getActiveContextLanguage());
	}

	/**
	 * Set the DTO values for this LBO, applicable to the language passed in.
	 */
	public void setDTO(ScriptStep_DTO dto, Language language) {
		ScriptStep_LanguageId newId = new ScriptStep_LanguageId(dto.getId(), language.getId());
		setId(newId);
		verifyFreshState();
		privateMarkDirty();
		setText(dto.getLanguageText());
	}

	@Override
	public LocaleDependentBusinessEntity getAbstractParent() {
		return getParent();
	}
}
