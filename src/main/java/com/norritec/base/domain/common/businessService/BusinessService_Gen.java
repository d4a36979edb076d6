package com.norritec.base.domain.common.businessService;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

/**
 * Base of the businessService entity: the persistent accessors are supplied by BusinessService_Per.
 */
public abstract class BusinessService_Gen extends GenericLocaleDependentBusinessEntity<BusinessService> {

	protected BusinessService thisEntity() {
		return (BusinessService) this;
	}

	public abstract BusinessService_DTO getDTO();

	public abstract void setDTO(DataTransferObject<BusinessService> dto);

	/**
	 * Adds a language row built from the DTO for the given language.
	 */
	@Override
	public void addLanguageEntity(Language language, DataTransferObject dto) {
		verifyFreshState();
		BusinessService_Language languageEntity = new BusinessService_Language();
		languageEntity.setDTO((BusinessService_DTO) dto, language);
		getLanguageEntities().add(languageEntity);
	}
}
