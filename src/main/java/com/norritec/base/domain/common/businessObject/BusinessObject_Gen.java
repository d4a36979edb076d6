package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

/**
 * Base of the businessObject entity: the persistent accessors are supplied by BusinessObject_Per.
 */
public abstract class BusinessObject_Gen extends GenericLocaleDependentBusinessEntity<BusinessObject> {

	protected BusinessObject thisEntity() {
		return (BusinessObject) this;
	}

	public abstract BusinessObject_DTO getDTO();

	public abstract void setDTO(DataTransferObject<BusinessObject> dto);

	/**
	 * Adds a language row built from the DTO for the given language.
	 */
	@Override
	public void addLanguageEntity(Language language, DataTransferObject dto) {
		verifyFreshState();
		BusinessObject_Language languageEntity = new BusinessObject_Language();
		languageEntity.setDTO((BusinessObject_DTO) dto, language);
		getLanguageEntities().add(languageEntity);
	}
}
