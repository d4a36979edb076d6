/*
 * Persistent Function. It stores the id and customization owner itself and reaches the description
 * through the Function_Language row for the active language. Writes go through setDTO, which hands
 * off to setDTOEtc in the base class. On that path setAbstractDTOValues captures the old values
 * and copies id, owner and version, while completeSetAbstractDTO pushes the description into the
 * language row. getDTO works the other way, rebuilding a Function_DTO from the fields and that
 * row.
 */
package com.norritec.base.domain.common.function;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

/**
 * Persistent class for entity: Function. Getters check freshness before reading; setters write
 * the fields directly.
 */
@SuppressWarnings("rawtypes")
public class Function_Per extends Function_Impl implements Function, FrameworkBusinessEntity<Function> {

	private CustomizationOwnerLookup customizationOwner;

	/**
	 * Records the fresh state that verifyFreshState in the getters checks.
	 */
	public Function_Per() {
		storePersistentFreshnessInfo(this);
	}

	public Function_Id getId() {
		return (Function_Id) getPrivateId();
	}

	public void setId(Function_Id newId) {
		setPrivateId(newId);
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		customizationOwner = value;
	}

	public void setDTO(DataTransferObject<Function> dto) {
		setDTOEtc(dto);
	}

	public void setDTO(Function_DTO dto) {
		setDTOEtc(dto);
	}

	/**
	 * The description comes from fetchLanguageDescription, so it is null when the active language
	 * has no row.
	 */
	public Function_DTO getDTO() {
		verifyFreshState();
		Function_DTO dto = new Function_DTO();
		dto.setId(getId());
		dto.setCustomizationOwner(customizationOwner);
		dto.setVersion(getVersion());
		dto.setLanguageDescription(fetchLanguageDescription());
		return dto;
	}

	public String entityName() {
		return "function";
	}

	public Class getLanguageEntityIdClass() {
		return Function_LanguageId.class;
	}

	public Function_Language fetchLanguageEntity() {
		verifyFreshState();
		return (Function_Language) super.fetchAbstractLanguageEntity();
	}

	public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
		Function_DTO thisNewDTO = (Function_DTO) newDTO;
		// The new DTO gets this entity's id before the language row uses it, because
		// Function_Language.setDTO builds its key from dto.getId().
		thisNewDTO.setId(getId());
		Function_Language languageEntity = fetchLanguageEntity();
		// With no row for the active language, the DTO's description is not stored anywhere here.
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
		Function_Language languageEntity = fetchLanguageEntity();
		return languageEntity == null ? null : languageEntity.getDescription();
	}

	@Override
	public void delete() {
		executeDelete();
	}

	/**
	 * Returns the values from before the change. It returns null when the entity is being added or
	 * change handling is disabled.
	 */
	public DataTransferObject<Function> setAbstractDTOValues(DataTransferObject<Function> newDto) {
		Function_DTO dto = (Function_DTO) newDto;
		Id id = getPrivateId();
		// An entity with no id, or with a null-valued id, counts as new. Example: a fresh
		// Function_Per with no private id gives beingAdded true, so no old DTO is read.
		boolean beingAdded = id == null || id.isNull();
		verifyFreshState();

		Function_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}

		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, Function_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();
		// Id, owner and version are copied only when the strategy asks for it. Otherwise these
		// fields keep their values.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A missing or null-valued proposed id is stored as a plain null.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			customizationOwner = dto.getCustomizationOwner();
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
