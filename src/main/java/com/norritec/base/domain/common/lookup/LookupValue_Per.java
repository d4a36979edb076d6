/*
 * Holds a lookup value's persisted name, effective status and customization owner, and moves them
 * to and from LookupValue_DTO, adding the descriptions read from its language entity. Getters call
 * verifyFreshState before reading, but setters write the fields directly. setAbstractDTOValues
 * first captures the current state as an old DTO for change handling. It then runs the framework's
 * middle step, and copies the new DTO into the fields only when the persistence strategy asks for
 * it.
 */
package com.norritec.base.domain.common.lookup;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.EffectiveStatusLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Persistent lookup value: the key in the id; valueName, effectiveStatus, customizationOwner and
 * the version.
 */
public class LookupValue_Per extends LookupValue_Impl implements LookupValue, FrameworkBusinessEntity<LookupValue> {

	private String valueName;

	private EffectiveStatusLookup effectiveStatus;

	private CustomizationOwnerLookup customizationOwner;

	public LookupValue_Per() {
		// Runs at construction, before any getter can call verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public LookupValue_Id getId() {
		// Throws ClassCastException if the private id was set to some other Id type.
		return (LookupValue_Id) getPrivateId();
	}

	public void setId(LookupValue_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public String getValueName() {
		verifyFreshState();
		return valueName;
	}

	public void setValueName(String value) {
		this.valueName = value;
	}

	@Override
	public EffectiveStatusLookup getEffectiveStatus() {
		verifyFreshState();
		return effectiveStatus;
	}

	public void setEffectiveStatus(EffectiveStatusLookup value) {
		this.effectiveStatus = value;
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
	public void setDTO(DataTransferObject<LookupValue> dto) {
		setDTOEtc(dto);
	}

	@Override
	public LookupValue_DTO getDTO() {
		// Builds a new DTO on every call, so changing the returned DTO does not touch this entity.
		verifyFreshState();
		LookupValue_DTO dto = new LookupValue_DTO();
		dto.setId(getId());
		dto.setValueName(valueName);
		dto.setEffectiveStatus(effectiveStatus);
		dto.setCustomizationOwner(customizationOwner);
		dto.setVersion(getVersion());
		// The three descriptions are null when no language entity exists, because each fetch
		// method checks for that.
		dto.setLanguageDescription(fetchLanguageDescription());
		dto.setLanguageLongDescription(fetchLanguageLongDescription());
		dto.setLanguageOverRideDescription(fetchLanguageOverRideDescription());
		return dto;
	}

	@Override
	public String entityName() {
		return "lookupValue";
	}

	@Override
	public LookupField fetchIdFieldName() {
		// Needs an id: with none set, getId() returns null and this throws NullPointerException.
		return getId().getFieldName();
	}

	@Override
	public String fetchIdFieldValue() {
		return getId().getFieldValue();
	}

	@Override
	public Class getLanguageEntityIdClass() {
		return LookupValue_LanguageId.class;
	}

	@Override
	public LookupValue_Language fetchLanguageEntity() {
		verifyFreshState();
		// The base class finds the language entity; LookupValue_Language.class names its id type
		// through getLanguageEntityIdClass.
		return (LookupValue_Language) super.fetchAbstractLanguageEntity();
	}

	@Override
	public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
		LookupValue_DTO thisNewDTO = (LookupValue_DTO) newDTO;
		// Sets the id on the new DTO before the language entity reads it, so that entity is given
		// this value's key.
		thisNewDTO.setId(getId());
		LookupValue_Language languageEntity = fetchLanguageEntity();
		// Skipped when no language entity exists.
		if (languageEntity != null) {
			languageEntity.setDTO(thisNewDTO);
		}
		super.completeSetAbstractDTO(newDTO, oldDTO);
	}

	@Override
	public String fetchLanguageDescription() {
		verifyFreshState();
		LookupValue_Language languageEntity = fetchLanguageEntity();
		return (languageEntity == null) ? null : languageEntity.getDescription();
	}

	@Override
	public String fetchLanguageLongDescription() {
		verifyFreshState();
		LookupValue_Language languageEntity = fetchLanguageEntity();
		return (languageEntity == null) ? null : languageEntity.getLongDescription();
	}

	@Override
	public String fetchLanguageOverRideDescription() {
		verifyFreshState();
		LookupValue_Language languageEntity = fetchLanguageEntity();
		return (languageEntity == null) ? null : languageEntity.getOverRideDescription();
	}

	@Override
	public final List<SimpleEntityList<LookupValue>> getOwningLists() {
		List<SimpleEntityList<LookupValue>> owners = new ArrayList<SimpleEntityList<LookupValue>>();
		// A lookup value is owned by the value list of the lookup field in its id, so a null field
		// name gives an empty list.
		LookupField myParent = getId().getFieldName();
		if (myParent != null) {
			owners.add(myParent.getLookups());
		}
		return owners;
	}

	public void delete() {
		executeDelete();
	}

	@Override
	public DataTransferObject<LookupValue> setAbstractDTOValues(DataTransferObject<LookupValue> newDto) {
		LookupValue_DTO dto = (LookupValue_DTO) newDto;
		Id id = getPrivateId();
		// An id that is absent or holds a null value marks an entity being added, for which there
		// is no old state to capture.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		LookupValue_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old DTO is built only for an existing entity while change handling is on; otherwise
		// null is returned.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// LookupValue_Id.NULL serves as the key template for the framework's middle step.
		privateSetAbstractDTOValuesMiddle(beingAdded, LookupValue_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A proposed id holding a null value is stored as plain null, and both forms count as
			// being added on the next call.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			valueName = dto.getValueName();
			effectiveStatus = dto.getEffectiveStatus();
			customizationOwner = dto.getCustomizationOwner();
			// The version comes from the DTO, so a stale DTO carries its older version into the
			// entity.
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
