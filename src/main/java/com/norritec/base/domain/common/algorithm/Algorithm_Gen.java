package com.norritec.base.domain.common.algorithm;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

/**
 * Base class of the algorithm entity: adds its language rows. Algorithm_Per holds the persistent
 * state.
 */
public abstract class Algorithm_Gen extends GenericLocaleDependentBusinessEntity<Algorithm> {

	@Override
	protected Algorithm thisEntity() {
		return (Algorithm) this;
	}

	@Override
	public void addLanguageEntity(Language language, DataTransferObject dto) {
		verifyFreshState();
		Algorithm_Language languageEntity = new Algorithm_Language();
		languageEntity.setDTO((Algorithm_DTO) dto, language);
		getLanguageEntities().add(languageEntity);
	}
}
