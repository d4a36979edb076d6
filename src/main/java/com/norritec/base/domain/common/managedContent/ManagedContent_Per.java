/*
 * Persistent managed content entity. It keeps the key, the type and owner lookups and the content
 * data, and moves them to and from ManagedContent_DTO. getDTO copies these fields, the version and
 * the current language's descriptions into a new DTO. setAbstractDTOValues copies the entity's own
 * fields back from a DTO, and completeSetAbstractDTO passes a DTO on to the current language row.
 * The readers call verifyFreshState before returning a field, while the plain setters write
 * directly.
 */
package com.norritec.base.domain.common.managedContent;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ManagedContentTypeLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

/**
 * Persistent managed content: the key in the id; managedContentType, customizationOwner,
 * manageContentData and the version.
 */
public class ManagedContent_Per extends ManagedContent_Impl implements ManagedContent, FrameworkBusinessEntity<ManagedContent> {

	private ManagedContentTypeLookup managedContentType;

	private CustomizationOwnerLookup customizationOwner;

	private String manageContentData;

	public ManagedContent_Per() {
		storePersistentFreshnessInfo(this);
	}

	@Override
	public ManagedContent_Id getId() {
		// Unlike the other getters, reading the id does not call verifyFreshState.
		return (ManagedContent_Id) getPrivateId();
	}

	public void setId(ManagedContent_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public ManagedContentTypeLookup getManagedContentType() {
		verifyFreshState();
		return managedContentType;
	}

	public void setManagedContentType(ManagedContentTypeLookup value) {
		this.managedContentType = value;
	}

	@Override
	public CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	@Override
	public String getManageContentData() {
		verifyFreshState();
		return manageContentData;
	}

	public void setManageContentData(String value) {
		this.manageContentData = value;
	}

	@Override
	public void setDTO(DataTransferObject<ManagedContent> dto) {
		setDTOEtc(dto);
	}

	@Override
	public ManagedContent_DTO getDTO() {
		verifyFreshState();
		ManagedContent_DTO dto = new ManagedContent_DTO();
		dto.setId(getId());
		dto.setManagedContentType(managedContentType);
		dto.setCustomizationOwner(customizationOwner);
		dto.setManageContentData(manageContentData);
		dto.setVersion(getVersion());
		// Both descriptions come from the current language row, and both are null when there is no
		// such row.
		dto.setLanguageDescription(fetchLanguageDescription());
		dto.setLanguageLongDescription(fetchLanguageLongDescription());
		return dto;
	}

	@Override
	public String entityName() {
		return "managedContent";
	}

	@Override
	public Class getLanguageEntityIdClass() {
		return ManagedContent_LanguageId.class;
	}

	@Override
	public ManagedContent_Language fetchLanguageEntity() {
		verifyFreshState();
		// The base class finds the row, and the cast expects a ManagedContent_Language.
		return (ManagedContent_Language) super.fetchAbstractLanguageEntity();
	}

	@Override
	public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
		ManagedContent_DTO thisNewDTO = (ManagedContent_DTO) newDTO;
		// The entity's own id is stamped on the new DTO before the language row receives it.
		thisNewDTO.setId(getId());
		ManagedContent_Language languageEntity = fetchLanguageEntity();
		// When there is no row for the current language, the DTO's descriptions are not passed on
		// here.
		if (languageEntity != null) {
			languageEntity.setDTO(thisNewDTO);
		}
		// The base class step runs only after the id and the language row have been handled.
		super.completeSetAbstractDTO(newDTO, oldDTO);
	}

	@Override
	public String fetchLanguageDescription() {
		verifyFreshState();
		ManagedContent_Language languageEntity = fetchLanguageEntity();
		return (languageEntity == null) ? null : languageEntity.getDescription();
	}

	@Override
	public String fetchLanguageLongDescription() {
		verifyFreshState();
		ManagedContent_Language languageEntity = fetchLanguageEntity();
		return (languageEntity == null) ? null : languageEntity.getLongDescription();
	}

	public void delete() {
		executeDelete();
	}

	@Override
	public DataTransferObject<ManagedContent> setAbstractDTOValues(DataTransferObject<ManagedContent> newDto) {
		ManagedContent_DTO dto = (ManagedContent_DTO) newDto;
		Id id = getPrivateId();
		// An entity with no id object, or with one whose isNull is true, counts as being added, so
		// there is no earlier state to capture.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		ManagedContent_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			// This has to come before any field is overwritten, because getDTO reads the current
			// fields.
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, ManagedContent_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		// Fields change only when the persistence strategy asks for it. Otherwise the id, lookups,
		// data and version keep their values.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A missing proposed id, or one whose isNull is true, is stored as null rather than as
			// an id object.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			managedContentType = dto.getManagedContentType();
			customizationOwner = dto.getCustomizationOwner();
			manageContentData = dto.getManageContentData();
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
