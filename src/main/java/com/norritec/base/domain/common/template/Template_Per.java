/*
 * Persistent template entity that completes Template_Gen: it holds the id, the source type with
 * its cached id and the customization owner, and through the base class the version and language
 * rows. getDTO copies these values and the language description into a new Template_DTO.
 * setAbstractDTOValues writes a DTO back and returns the earlier DTO for change handling, and
 * completeSetAbstractDTO then passes the DTO on to the language row. The getters check freshness
 * before reading.
 */
package com.norritec.base.domain.common.template;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.sourceType.SourceType;
import com.norritec.base.domain.common.sourceType.SourceType_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

/**
 * Persistent template: the key in the id; sourceType, customizationOwner and the version.
 */
public class Template_Per extends Template_Impl implements Template, FrameworkBusinessEntity<Template> {

	/**
	 * Kept in step with sourceType by setSourceType, and null when no source type is set.
	 */
	private SourceType_Id _id_sourceType;

	private SourceType sourceType;

	private CustomizationOwnerLookup customizationOwner;

	public Template_Per() {
		storePersistentFreshnessInfo(this);
	}

	@Override
	public Template_Id getId() {
		return (Template_Id) getPrivateId();
	}

	public void setId(Template_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public SourceType getSourceType() {
		verifyFreshState();
		return sourceType;
	}

	public void setSourceType(SourceType theValue) {
		sourceType = theValue;
		if (theValue == null) {
			_id_sourceType = null;
		} else {
			_id_sourceType = theValue.getId();
		}
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	@Override
	public void setDTO(DataTransferObject<Template> dto) {
		setDTOEtc(dto);
	}

	@Override
	public Template_DTO getDTO() {
		verifyFreshState();
		Template_DTO dto = new Template_DTO();
		// The DTO's description comes from the language row and is null when there is none.
		dto.setId(getId());
		dto.setCustomizationOwner(customizationOwner);
		dto.setVersion(getVersion());
		dto.setLanguageDescription(fetchLanguageDescription());
		return dto;
	}

	@Override
	public String entityName() {
		return "template";
	}

	@Override
	public Class getLanguageEntityIdClass() {
		return Template_LanguageId.class;
	}

	@Override
	public Template_Language fetchLanguageEntity() {
		verifyFreshState();
		return (Template_Language) super.fetchAbstractLanguageEntity();
	}

	@Override
	public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
		Template_DTO thisNewDTO = (Template_DTO) newDTO;
		// The id is forced to the entity's own, so the language row, whose key
		// Template_Language.setDTO rebuilds from the DTO's id, keeps this template's key.
		thisNewDTO.setId(getId());
		Template_Language languageEntity = fetchLanguageEntity();
		// Without a language row, only the base class handles the DTO; when a row is found, it is
		// refreshed for the active context language.
		if (languageEntity != null) {
			languageEntity.setDTO(thisNewDTO);
		}
		super.completeSetAbstractDTO(newDTO, oldDTO);
	}

	@Override
	public String fetchLanguageDescription() {
		verifyFreshState();
		Template_Language languageEntity = fetchLanguageEntity();
		return (languageEntity == null) ? null : languageEntity.getDescription();
	}

	public void delete() {
		executeDelete();
	}

	@Override
	public DataTransferObject<Template> setAbstractDTOValues(DataTransferObject<Template> newDto) {
		Template_DTO dto = (Template_DTO) newDto;
		Id id = getPrivateId();
		// An entity with no id, or with a null id, counts as being added.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		Template_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The earlier state is captured only for an update with change handling on, and otherwise
		// null is returned; it must be read before the values below change.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, Template_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A DTO whose id isNull leaves the entity with no id, while an id such as T1 becomes
			// the entity's key.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			customizationOwner = dto.getCustomizationOwner();
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
