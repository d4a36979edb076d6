package com.norritec.base.domain.common.searchobject;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

/**
 * Base of the persistent search object: adds the language row built from a DTO.
 */
public abstract class SearchObject_Impl extends GenericLocaleDependentBusinessEntity<SearchObject> {

	@Override
	public void addLanguageEntity(Language language, DataTransferObject dto) {
		verifyFreshState();
		SearchObject_Language languageEntity = new SearchObject_Language();
		languageEntity.setDTO((SearchObject_DTO) dto, language);
		getLanguageEntities().add(languageEntity);
	}

	/**
	 * A search object is described by its title.
	 */
	public String fetchLanguageDescription() {
		SearchObject_Language languageEntity = (SearchObject_Language) fetchAbstractLanguageEntity();
		return languageEntity == null ? null : languageEntity.getTitle();
	}
}
