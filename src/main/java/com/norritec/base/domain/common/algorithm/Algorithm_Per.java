/*
 * Moves algorithm state between the entity and Algorithm_DTO. setAbstractDTOValues first takes the
 * old DTO from getDTO, then overwrites the id, owner, type id, type and version from the incoming
 * DTO. completeSetAbstractDTO then writes the description into the language row for the active
 * language. The versions set is wrapped by one shared list that follows replacements through
 * setRawVersions.
 */
package com.norritec.base.domain.common.algorithm;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.algorithmType.AlgorithmType;
import com.norritec.base.domain.common.algorithmType.AlgorithmType_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.util.HashSet;
import java.util.Set;

/**
 * Persistent form of an algorithm, with its versions and language rows.
 */
@SuppressWarnings("rawtypes")
public class Algorithm_Per extends Algorithm_Impl implements Algorithm, FrameworkBusinessEntity<Algorithm> {

	private CustomizationOwnerLookup customizationOwner;

	/**
	 * The algorithm type id is held separately so getDTO can return it without loading the type.
	 */
	private AlgorithmType_Id _id_algorithmType;
	private AlgorithmType algorithmType;

	/**
	 * The raw set that getVersions wraps. Replacing it directly bypasses the wrapper update in
	 * setRawVersions.
	 */
	private Set<AlgorithmVersion> versions = new HashSet<AlgorithmVersion>();
	private AlgorithmVersions versionsList;

	public Algorithm_Per() {
		// Records the starting fresh state that the verifyFreshState calls in the accessors check
		// against.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public Algorithm_Id getId() {
		return (Algorithm_Id) getPrivateId();
	}

	public void setId(Algorithm_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		customizationOwner = value;
	}

	@Override
	public AlgorithmType getAlgorithmType() {
		verifyFreshState();
		// May be null while _id_algorithmType is set, when setAbstractDTOValues found the type
		// archived.
		return algorithmType;
	}

	/**
	 * Keeps the entity and its id in step. A null type clears both.
	 */
	public void setAlgorithmType(AlgorithmType theValue) {
		algorithmType = theValue;
		// Checking for null first keeps a cleared type from failing on getId.
		_id_algorithmType = theValue == null ? null : theValue.getId();
	}

	@Override
	public AlgorithmVersions getVersions() {
		verifyFreshState();
		// The list wrapper is built lazily over the raw set and then reused.
		if (versionsList == null) {
			versionsList = new AlgorithmVersions_Gen(this, versions);
		}
		return versionsList;
	}

	public Set<AlgorithmVersion> getRawVersions() {
		return versions;
	}

	public void setRawVersions(Set<AlgorithmVersion> newSet) {
		versions = newSet;
		// An existing wrapper is pointed at the new set.
		if (versionsList != null) {
			((EntityList<AlgorithmVersion>) versionsList).updateRawList(versions);
		}
	}

	@Override
	public Set getLanguageEntities() {
		return super.getLanguageEntities();
	}

	@Override
	public Class getLanguageEntityIdClass() {
		return Algorithm_LanguageId.class;
	}

	@Override
	public Algorithm_Language fetchLanguageEntity() {
		verifyFreshState();
		// The cast holds because addLanguageEntity in Algorithm_Gen adds only Algorithm_Language
		// rows.
		return (Algorithm_Language) super.fetchAbstractLanguageEntity();
	}

	/**
	 * Null when there is no language row for the active language.
	 */
	@Override
	public String fetchLanguageDescription() {
		verifyFreshState();
		Algorithm_Language languageEntity = fetchLanguageEntity();
		return languageEntity == null ? null : languageEntity.getDescription();
	}

	@Override
	public void setDTO(DataTransferObject<Algorithm> dto) {
		setDTOEtc(dto);
	}

	@Override
	public Algorithm_DTO getDTO() {
		verifyFreshState();
		Algorithm_DTO dto = new Algorithm_DTO();
		dto.setId(getId());
		dto.setCustomizationOwner(customizationOwner);
		dto.setAlgorithmTypeId(_id_algorithmType);
		dto.setVersion(getVersion());
		// Null when no language row exists for the active language.
		dto.setLanguageDescription(fetchLanguageDescription());
		return dto;
	}

	@Override
	public String entityName() {
		return "algorithm";
	}

	@Override
	public void delete() {
		executeDelete();
	}

	@Override
	public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
		Algorithm_DTO thisNewDTO = (Algorithm_DTO) newDTO;
		// Must come first, because Algorithm_Language.setDTO builds the row id from dto.getId().
		thisNewDTO.setId(getId());
		Algorithm_Language languageEntity = fetchLanguageEntity();
		// Only an existing row is updated; no row is created here for a language that has none.
		if (languageEntity != null) {
			languageEntity.setDTO(thisNewDTO, getActiveContextLanguage());
		}
		super.completeSetAbstractDTO(newDTO, oldDTO);
	}

	/**
	 * Copies the DTO values into the entity and returns the previous DTO, or null when the entity
	 * is being added or change handling is disabled.
	 */
	@Override
	public DataTransferObject<Algorithm> setAbstractDTOValues(DataTransferObject<Algorithm> newDto) {
		Algorithm_DTO dto = (Algorithm_DTO) newDto;
		Id id = getPrivateId();
		// A missing id or a null id marks a new entity, which has no previous state to return.
		boolean beingAdded = id == null || id.isNull();
		verifyFreshState();
		Algorithm_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			// Taken before any field below is overwritten, so it holds the values from before this
			// call.
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, Algorithm_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// Null-like proposed ids are stored as null, so a later call still treats the entity
			// as being added.
			setPrivateId(proposedId == null || proposedId.isNull() ? null : proposedId);
			customizationOwner = dto.getCustomizationOwner();
			_id_algorithmType = dto.getAlgorithmTypeId();
			// Runs before the fetch, so an unknown type id is reported before any load is
			// attempted.
			validateForeignKeyExists(_id_algorithmType);
			try {
				algorithmType = dto.fetchAlgorithmType();
			} catch (EntityIsArchivedError error) {
				// An archived type keeps its id from the DTO but leaves the entity reference
				// empty.
				algorithmType = null;
			}
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
