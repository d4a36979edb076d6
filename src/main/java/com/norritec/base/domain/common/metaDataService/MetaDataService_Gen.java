package com.norritec.base.domain.common.metaDataService;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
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

	@Override
	public MetaDataService_DTO getDTO() {
		verifyFreshState();
		MetaDataService_DTO dto = new MetaDataService_DTO();
		dto.setId(getId());
		dto.setVersion(getVersion());
		dto.setLanguageDescription(fetchLanguageDescription());
		return dto;
	}

	@Override
	public void setDTO(DataTransferObject<MetaDataService> dto) {
		setDTOEtc(dto);
	}

	/**
	 * Takes the id and version of the DTO; its description goes to the language row when the
	 * change is completed. Gives the values as they were, or null for a service being added.
	 */
	@Override
	protected DataTransferObject<MetaDataService> setAbstractDTOValues(DataTransferObject<MetaDataService> newDto) {
		MetaDataService_DTO dto = (MetaDataService_DTO) newDto;
		Id id = getPrivateId();
		boolean beingAdded = id == null || id.isNull();
		verifyFreshState();
		MetaDataService_DTO oldDTO = beingAdded ? null : getDTO();
		Id proposedId = dto.getId();
		setPrivateId(proposedId == null || proposedId.isNull() ? null : proposedId);
		touchVersion(dto.getVersion());
		return oldDTO;
	}

	@Override
	public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
		MetaDataService_DTO thisNewDTO = (MetaDataService_DTO) newDTO;
		thisNewDTO.setId(getId());
		MetaDataService_Language languageEntity = (MetaDataService_Language) fetchAbstractLanguageEntity();
		if (languageEntity != null) {
			languageEntity.setDTO(thisNewDTO);
		}
		super.completeSetAbstractDTO(newDTO, oldDTO);
	}

	public String fetchLanguageDescription() {
		MetaDataService_Language languageEntity = (MetaDataService_Language) fetchAbstractLanguageEntity();
		return languageEntity == null ? null : languageEntity.getDescription();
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
