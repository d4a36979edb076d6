package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

/**
 * Base of the businessObjectStatusTransitionRule entity: the persistent accessors are supplied by BusinessObjectStatusTransitionRule_Per.
 */
public abstract class BusinessObjectStatusTransitionRule_Gen extends GenericLocaleDependentBusinessEntity<BusinessObjectStatusTransitionRule> {

	protected BusinessObjectStatusTransitionRule thisEntity() {
		return (BusinessObjectStatusTransitionRule) this;
	}

	public abstract BusinessObjectStatusTransitionRule_DTO getDTO();

	public abstract void setDTO(DataTransferObject<BusinessObjectStatusTransitionRule> dto);

	/**
	 * Adds a language row built from the DTO for the given language.
	 */
	@Override
	public void addLanguageEntity(Language language, DataTransferObject dto) {
		verifyFreshState();
		BusinessObjectStatusTransitionRule_Language languageEntity = new BusinessObjectStatusTransitionRule_Language();
		languageEntity.setDTO((BusinessObjectStatusTransitionRule_DTO) dto, language);
		getLanguageEntities().add(languageEntity);
	}
}
