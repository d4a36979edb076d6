package com.norritec.base.domain.common.extendedLookupValue;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

/**
 * Base of the extendedLookupValue entity: the persistent accessors are supplied by ExtendedLookupValue_Per.
 */
public abstract class ExtendedLookupValue_Gen extends GenericLocaleDependentBusinessEntity<ExtendedLookupValue> {

	protected ExtendedLookupValue thisEntity() {
		return (ExtendedLookupValue) this;
	}

	public abstract ExtendedLookupValue_DTO getDTO();

	public abstract void setDTO(DataTransferObject<ExtendedLookupValue> dto);

	/**
	 * Adds a language row built from the DTO for the given language.
	 */
	@Override
	public void addLanguageEntity(Language language, DataTransferObject dto) {
		verifyFreshState();
		ExtendedLookupValue_Language languageEntity = new ExtendedLookupValue_Language();
		languageEntity.setDTO((ExtendedLookupValue_DTO) dto, language);
		getLanguageEntities().add(languageEntity);
	}
}
