/*
 * Persistent extended lookup value that adds language-dependent descriptions and a set of child
 * characteristics to its customization owner, lookup usage and data-area fields. Descriptions are
 * not stored here: they are read from the language entity for the active language and written
 * through it in completeSetAbstractDTO. Characteristics live in a raw set that getCharacteristics
 * wraps in a list object on first call. setAbstractDTOValues copies only the three plain fields,
 * the id and the version.
 */
package com.norritec.base.domain.common.extendedLookupValue;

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
 * Persistent extendedLookupValue: getters check freshness before reading; setters write the fields directly.
 */
@SuppressWarnings("rawtypes")
public class ExtendedLookupValue_Per extends ExtendedLookupValue_Impl implements ExtendedLookupValue, FrameworkBusinessEntity<ExtendedLookupValue> {

	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner;
	private com.norritec.base.api.lookup.F1ExtendedLookupUsageLookup lookupUsage;
	private String baseBusinessObjectDataArea;
	/**
	 * Starts as an empty set, so the wrapper has a set to hold before any raw set is assigned.
	 */
	private Set<ExtendedLookupValueCharacteristic> characteristics = new HashSet<ExtendedLookupValueCharacteristic>();
	/**
	 * Created lazily by getCharacteristics and reused after that.
	 */
	private ExtendedLookupValueCharacteristics characteristicsList;

	public ExtendedLookupValue_Per() {
		storePersistentFreshnessInfo(this);
	}

	@Override
	public ExtendedLookupValue_Id getId() {
		return (ExtendedLookupValue_Id) getPrivateId();
	}

	public void setId(ExtendedLookupValue_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public com.norritec.base.domain.common.businessObject.BusinessObject fetchIdBusinessObject() {
		return getId().getBusinessObject();
	}

	@Override
	public String fetchIdValue() {
		return getId().getValue();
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
	public com.norritec.base.api.lookup.F1ExtendedLookupUsageLookup getLookupUsage() {
		verifyFreshState();
		return lookupUsage;
	}

	public void setLookupUsage(com.norritec.base.api.lookup.F1ExtendedLookupUsageLookup value) {
		this.lookupUsage = value;
	}

	@Override
	public String getBaseBusinessObjectDataArea() {
		verifyFreshState();
		return baseBusinessObjectDataArea;
	}

	public void setBaseBusinessObjectDataArea(String value) {
		this.baseBusinessObjectDataArea = value;
	}

	@Override
	public ExtendedLookupValueCharacteristics getCharacteristics() {
		verifyFreshState();
		if (characteristicsList == null) {
			// The wrapper is built over the current raw set with this entity as owner; later calls
			// return the same object.
			characteristicsList = new ExtendedLookupValueCharacteristics_Gen(this, characteristics);
		}
		return characteristicsList;
	}

	/**
	 * No freshness check here, unlike getCharacteristics.
	 */
	public Set<ExtendedLookupValueCharacteristic> getRawCharacteristics() {
		return characteristics;
	}

	public void setRawCharacteristics(Set<ExtendedLookupValueCharacteristic> newSet) {
		characteristics = newSet;
		// An existing wrapper is handed the new set through updateRawList; if none exists yet, the
		// next getCharacteristics call wraps the new set directly.
		if (characteristicsList != null) {
			((EntityList) characteristicsList).updateRawList(characteristics);
		}
	}

	@Override
	public void setDTO(DataTransferObject<ExtendedLookupValue> dto) {
		setDTOEtc(dto);
	}

	@Override
	public ExtendedLookupValue_DTO getDTO() {
		verifyFreshState();
		ExtendedLookupValue_DTO dto = new ExtendedLookupValue_DTO();
		dto.setId(getId());
		dto.setCustomizationOwner(customizationOwner);
		dto.setLookupUsage(lookupUsage);
		dto.setBaseBusinessObjectDataArea(baseBusinessObjectDataArea);
		dto.setVersion(getVersion());
		// Descriptions come from the language row and are null when there is none, replacing the
		// DTO constructor's empty defaults.
		dto.setLanguageDescription(fetchLanguageDescription());
		dto.setLanguageOverRideDescription(fetchLanguageOverRideDescription());
		dto.setLanguageLongDescription(fetchLanguageLongDescription());
		return dto;
	}

	@Override
	public String entityName() {
		return "extendedLookupValue";
	}

	@Override
	public Class getLanguageEntityIdClass() {
		return ExtendedLookupValue_LanguageId.class;
	}

	public ExtendedLookupValue_Language fetchLanguageEntity() {
		verifyFreshState();
		// Unchecked cast of the base class's language entity; callers treat null as no row for the
		// active language.
		return (ExtendedLookupValue_Language) super.fetchAbstractLanguageEntity();
	}

	@Override
	public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
		ExtendedLookupValue_DTO thisNewDTO = (ExtendedLookupValue_DTO) newDTO;
		// The incoming DTO is given this entity's current id before the language entity sees it,
		// and then the base class completes the update.
		thisNewDTO.setId(getId());
		ExtendedLookupValue_Language languageEntity = fetchLanguageEntity();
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
		ExtendedLookupValue_Language languageEntity = fetchLanguageEntity();
		return languageEntity == null ? null : languageEntity.getDescription();
	}

	/**
	 * Null when there is no language row for the active language.
	 */
	public String fetchLanguageOverRideDescription() {
		verifyFreshState();
		ExtendedLookupValue_Language languageEntity = fetchLanguageEntity();
		return languageEntity == null ? null : languageEntity.getOverRideDescription();
	}

	/**
	 * Null when there is no language row for the active language.
	 */
	public String fetchLanguageLongDescription() {
		verifyFreshState();
		ExtendedLookupValue_Language languageEntity = fetchLanguageEntity();
		return languageEntity == null ? null : languageEntity.getLongDescription();
	}

	public void delete() {
		executeDelete();
	}

	@Override
	public DataTransferObject<ExtendedLookupValue> setAbstractDTOValues(DataTransferObject<ExtendedLookupValue> newDto) {
		ExtendedLookupValue_DTO dto = (ExtendedLookupValue_DTO) newDto;
		Id id = getPrivateId();
		// Same add-or-update test as the characteristic entity: a null or NULL-valued id means
		// add.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		ExtendedLookupValue_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			// Snapshot for change handling, taken before any field changes and only on updates;
			// the caller gets null otherwise.
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, ExtendedLookupValue_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null or NULL proposed id is stored as null. Only the three plain fields are copied
			// here; description changes travel through completeSetAbstractDTO, and the DTO carries
			// no characteristics.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			customizationOwner = dto.getCustomizationOwner();
			lookupUsage = dto.getLookupUsage();
			baseBusinessObjectDataArea = dto.getBaseBusinessObjectDataArea();
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
