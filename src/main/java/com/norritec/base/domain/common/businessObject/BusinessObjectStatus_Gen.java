package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

/**
 * Base of the businessObjectStatus entity: the persistent accessors are supplied by BusinessObjectStatus_Per.
 */
public abstract class BusinessObjectStatus_Gen extends GenericLocaleDependentBusinessEntity<BusinessObjectStatus> {

	protected BusinessObjectStatus thisEntity() {
		return (BusinessObjectStatus) this;
	}

	public abstract BusinessObjectStatus_DTO getDTO();

	public abstract void setDTO(DataTransferObject<BusinessObjectStatus> dto);

	/**
	 * Adds a language row built from the DTO for the given language.
	 */
	@Override
	public void addLanguageEntity(Language language, DataTransferObject dto) {
		verifyFreshState();
		BusinessObjectStatus_Language languageEntity = new BusinessObjectStatus_Language();
		languageEntity.setDTO((BusinessObjectStatus_DTO) dto, language);
		getLanguageEntities().add(languageEntity);
	}
}
