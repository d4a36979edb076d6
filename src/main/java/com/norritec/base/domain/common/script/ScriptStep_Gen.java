package com.norritec.base.domain.common.script;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

/**
 * Base of the script step entity: its accessors are given by ScriptStep_Per, its business methods
 * by ScriptStep_Impl.
 */
public abstract class ScriptStep_Gen extends GenericLocaleDependentBusinessEntity<ScriptStep> {

	protected ScriptStep thisEntity() {
		return (ScriptStep) this;
	}

	/**
	 * Adds a language row built from the DTO for the given language.
	 */
	@Override
	public void addLanguageEntity(Language language, DataTransferObject dto) {
		verifyFreshState();
		ScriptStep_Language languageEntity = new ScriptStep_Language();
		languageEntity.setDTO((ScriptStep_DTO) dto, language);
		getLanguageEntities().add(languageEntity);
	}
}
