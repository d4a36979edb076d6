/*
 * Maps a business service's fields and moves them to and from BusinessService_DTO. getDTO copies
 * the fields, the active-language descriptions and the version. setAbstractDTOValues first takes
 * an old snapshot when updating with change handling on. It then runs the framework's middle step
 * and copies DTO values into the fields when the persistence strategy allows it.
 * completeSetAbstractDTO passes the new DTO on to the active language row. The application service
 * is held both as an id and as an entity, and the setter and setAbstractDTOValues keep the two
 * together.
 */
package com.norritec.base.domain.common.businessService;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Persistent businessService: getters check freshness before reading; setters write the fields directly.
 */
@SuppressWarnings("rawtypes")
public class BusinessService_Per extends BusinessService_Impl implements BusinessService, FrameworkBusinessEntity<BusinessService> {

	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner;
	private String serviceName;
	/**
	 * Foreign key id that getDTO copies into the DTO. It is kept beside the applicationService
	 * entity field.
	 */
	private com.norritec.base.domain.security.applicationService.ApplicationService_Id _id_applicationService;
	private com.norritec.base.domain.security.applicationService.ApplicationService applicationService;
	private com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id maintenanceObjectId;

	public BusinessService_Per() {
		storePersistentFreshnessInfo(this);
	}

	@Override
	public BusinessService_Id getId() {
		return (BusinessService_Id) getPrivateId();
	}

	public void setId(BusinessService_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}

	public void setCustomizationOwner(com.norritec.base.api.lookup.CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	@Override
	public String getServiceName() {
		verifyFreshState();
		return serviceName;
	}

	public void setServiceName(String value) {
		this.serviceName = value;
	}

	@Override
	public com.norritec.base.domain.security.applicationService.ApplicationService getApplicationService() {
		verifyFreshState();
		return applicationService;
	}

	/**
	 * Keeps the foreign key in step with the entity.
	 */
	public void setApplicationService(com.norritec.base.domain.security.applicationService.ApplicationService theValue) {
		applicationService = theValue;
		_id_applicationService = (theValue == null) ? null : theValue.getId();
	}

	@Override
	public com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id getMaintenanceObjectId() {
		verifyFreshState();
		return maintenanceObjectId;
	}

	/**
	 * An id whose isNull() is true is kept as null, so "none" has one form.
	 */
	public void setMaintenanceObjectId(com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id newId) {
		this.maintenanceObjectId = (newId != null && newId.isNull()) ? null : newId;
	}

	@Override
	public void setDTO(DataTransferObject<BusinessService> dto) {
		setDTOEtc(dto);
	}

	@Override
	public BusinessService_DTO getDTO() {
		verifyFreshState();
		BusinessService_DTO dto = new BusinessService_DTO();
		dto.setId(getId());
		dto.setCustomizationOwner(customizationOwner);
		dto.setServiceName(serviceName);
		// Copies the id field, not the entity, so the DTO carries only the key.
		dto.setApplicationServiceId(_id_applicationService);
		dto.setMaintenanceObjectId(maintenanceObjectId);
		dto.setVersion(getVersion());
		// Both language values are null when the active language has no row, and the DTO setters
		// then receive null.
		dto.setLanguageDescription(fetchLanguageDescription());
		dto.setLanguageLongDescription(fetchLanguageLongDescription());
		return dto;
	}

	@Override
	public String entityName() {
		return "businessService";
	}

	@Override
	public Class getLanguageEntityIdClass() {
		return BusinessService_LanguageId.class;
	}

	public BusinessService_Language fetchLanguageEntity() {
		verifyFreshState();
		return (BusinessService_Language) super.fetchAbstractLanguageEntity();
	}

	@Override
	public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
		BusinessService_DTO thisNewDTO = (BusinessService_DTO) newDTO;
		thisNewDTO.setId(getId());
		// Only an existing row for the active language is updated. No row is created here, so a
		// missing row stays missing.
		BusinessService_Language languageEntity = fetchLanguageEntity();
		if (languageEntity != null) {
			languageEntity.setDTO(thisNewDTO);
		}
		super.completeSetAbstractDTO(newDTO, oldDTO);
	}

	/**
	 * Null when there is no language row for the active language.
	 */
	public String fetchLanguageDescription() {
		verifyFreshState();
		BusinessService_Language languageEntity = fetchLanguageEntity();
		return languageEntity == null ? null : languageEntity.getDescription();
	}

	/**
	 * Null when there is no language row for the active language.
	 */
	public String fetchLanguageLongDescription() {
		verifyFreshState();
		BusinessService_Language languageEntity = fetchLanguageEntity();
		return languageEntity == null ? null : languageEntity.getLongDescription();
	}

	public void delete() {
		executeDelete();
	}

	@Override
	public DataTransferObject<BusinessService> setAbstractDTOValues(DataTransferObject<BusinessService> newDto) {
		BusinessService_DTO dto = (BusinessService_DTO) newDto;
		Id id = getPrivateId();
		// An id that is null, or whose isNull() is true, means the entity is being added. Example:
		// a new entity with no id counts as added, so no old DTO is taken.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		BusinessService_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old DTO is taken before any field changes, so it holds the prior values. It stays
		// null for new entities and when change handling is disabled, and that null is what gets
		// returned.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, BusinessService_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A missing or null-valued proposed id is stored as null, the same single form
			// setMaintenanceObjectId uses.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			customizationOwner = dto.getCustomizationOwner();
			serviceName = dto.getServiceName();
			_id_applicationService = dto.getApplicationServiceId();
			// The id is validated after it is assigned. The entity is then fetched through the DTO
			// and is null when the id is missing or null-valued.
			validateForeignKeyExists(_id_applicationService);
			applicationService = dto.fetchApplicationService();
			// Goes through the setter, so a null-valued maintenance object id is stored as null.
			setMaintenanceObjectId(dto.getMaintenanceObjectId());
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
