package com.norritec.base.domain.common.metaDataService;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;
import com.norritec.base.support.service.metainfo.MetaInformation;

import org.dom4j.Document;
import org.dom4j.DocumentException;

/**
 * Base of the metadata service entity: its key, its language rows, and the business methods that
 * the implementation gives.
 */
public abstract class MetaDataService_Gen extends GenericLocaleDependentBusinessEntity<MetaDataService> {

	protected MetaDataService thisEntity() {
		return (MetaDataService) this;
	}

	public MetaDataService_Id getId() {
		return (MetaDataService_Id) getPrivateId();
	}

	/**
	 * The service's meta-information as an XML document.
	 */
	public abstract Document getXMLDocument() throws DocumentException;

	public abstract MetaInformation getMetaInformation();

	/**
	 * The application service of the same name, which secures this service.
	 */
	public abstract ApplicationService fetchCorrespondingApplicationService();

	@Override
	public Class getLanguageEntityIdClass() {
		return MetaDataService_LanguageId.class;
	}

	@Override
	public void addLanguageEntity(Language language, DataTransferObject dto) {
		verifyFreshState();
		MetaDataService_Language languageEntity = new MetaDataService_Language();
		languageEntity.setDTO((MetaDataService_DTO) dto, language);
		getLanguageEntities().add(languageEntity);
	}
}
