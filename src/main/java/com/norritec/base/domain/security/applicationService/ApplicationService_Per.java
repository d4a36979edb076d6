/*
 * Holds the stored state of an application service on top of ApplicationService_Impl: its id,
 * customization owner and access modes, with its descriptions read from the language entity. Reads
 * of state such as getCustomizationOwner, getDTO, getAccessModes and the description fetchers call
 * verifyFreshState first. setAbstractDTOValues applies an incoming DTO and hands back the previous
 * values, and completeSetAbstractDTO stamps this entity's id on the new DTO and passes it on to
 * the language entity. The access modes live in a raw set that getAccessModes wraps once, and
 * setRawAccessModes keeps that wrapper pointed at whichever set is current.
 */
package com.norritec.base.domain.security.applicationService;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.security.accessMode.ApplicationServiceAccessMode;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class ApplicationService_Per extends ApplicationService_Impl implements ApplicationService,
		FrameworkBusinessEntity<ApplicationService> {

	private CustomizationOwnerLookup customizationOwner;
	private Set<ApplicationServiceAccessMode> accessModes = new HashSet<ApplicationServiceAccessMode>();
	private ApplicationServiceAccessModes accessModesList;

	public ApplicationService_Per() {
		storePersistentFreshnessInfo(this);
	}

	@Override
	public ApplicationService_Id getId() {
		return (ApplicationService_Id) getPrivateId();
	}

	public void setId(ApplicationService_Id newId) {
		setPrivateId(newId);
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
	public void setDTO(DataTransferObject<ApplicationService> dto) {
		setDTOEtc(dto);
	}

	// Builds a snapshot of the current values. The descriptions come from the language entity and
	// are null when there is none.
	@Override
	public ApplicationService_DTO getDTO() {
		verifyFreshState();
		ApplicationService_DTO dto = new ApplicationService_DTO();
		dto.setId(getId());
		dto.setCustomizationOwner(customizationOwner);
		dto.setVersion(getVersion());
		dto.setLanguageDescription(fetchLanguageDescription());
		dto.setLanguageLongDescription(fetchLanguageLongDescription());
		return dto;
	}

	@Override
	public String entityName() {
		return "applicationService";
	}

	@Override
	public ApplicationServiceAccessModes getAccessModes() {
		verifyFreshState();
		if (accessModesList == null) {
			// Built on the first call and cached, so every later call returns the same wrapper
			// over the raw set.
			accessModesList = new ApplicationServiceAccessModes_Gen(this, accessModes);
		}
		return accessModesList;
	}

	// Returns the set itself and skips the freshness check that getAccessModes makes.
	public Set<ApplicationServiceAccessMode> getRawAccessModes() {
		return accessModes;
	}

	// An existing wrapper must be repointed at the new set. Otherwise getAccessModes would keep
	// showing the old set.
	public void setRawAccessModes(Set<ApplicationServiceAccessMode> newSet) {
		this.accessModes = newSet;
		if (accessModesList != null) {
			((EntityList) accessModesList).updateRawList(this.accessModes);
		}
	}

	@Override
	public Class getLanguageEntityIdClass() {
		return ApplicationService_LanguageId.class;
	}

	@Override
	public ApplicationService_Language fetchLanguageEntity() {
		verifyFreshState();
		return (ApplicationService_Language) super.fetchAbstractLanguageEntity();
	}

	@Override
	public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
		ApplicationService_DTO thisNewDTO = (ApplicationService_DTO) newDTO;
		// Overwrites whatever id the caller put in the DTO, so the language entity and the
		// superclass step both see this entity's own id; with no language entity only the
		// superclass step runs.
		thisNewDTO.setId(getId());
		ApplicationService_Language languageEntity = fetchLanguageEntity();
		if (languageEntity != null) {
			languageEntity.setDTO(thisNewDTO);
		}
		super.completeSetAbstractDTO(newDTO, oldDTO);
	}

	@Override
	public String fetchLanguageDescription() {
		verifyFreshState();
		ApplicationService_Language languageEntity = fetchLanguageEntity();
		return languageEntity == null ? null : languageEntity.getDescription();
	}

	@Override
	public String fetchLanguageLongDescription() {
		verifyFreshState();
		ApplicationService_Language languageEntity = fetchLanguageEntity();
		return languageEntity == null ? null : languageEntity.getLongDescription();
	}

	@Override
	public void delete() {
		executeDelete();
	}

	// Returns the values as they were before the change, for change handling. The result is null
	// when the entity is being added or change handling is disabled.
	@Override
	public DataTransferObject<ApplicationService> setAbstractDTOValues(DataTransferObject<ApplicationService> newDto) {

		ApplicationService_DTO dto = (ApplicationService_DTO) newDto;

		Id id = getPrivateId();
		// A missing id, or one whose isNull is true, marks the service as being added, and then
		// there are no earlier values to report.
		boolean beingAdded = (id == null) || id.isNull();

		verifyFreshState();

		ApplicationService_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();

		// The old values must be captured here, before the middle step and the setters below
		// change the fields; getDTO also reads both language descriptions.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}

		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, ApplicationService_Id.NULL, dto, persistenceStrategy);

		Id proposedId = (Id) dto.getId();

		// Id, owner and version are copied only when the strategy asks for it; a proposed id that
		// is null or whose isNull is true is stored as plain null.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			id = (proposedId == null) || proposedId.isNull() ? null : proposedId;
			setPrivateId(id);
			customizationOwner = dto.getCustomizationOwner();
			touchVersion(dto.getVersion());
		}

		return oldDTO;
	}
}
