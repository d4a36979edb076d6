/*
 * Stores a time zone's persistent fields and moves them to and from TimeZone_DTO.
 * setAbstractDTOValues takes a snapshot of the old values when editing, lets the framework apply
 * the DTO, and copies its fields in when the persistence strategy allows it.
 * completeSetAbstractDTO then writes the language texts into the active language's
 * TimeZone_Language row. The seasonal time shift entity is cached in a field that is cleared
 * whenever its id changes.
 */
package com.norritec.base.domain.common.timeZone;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.seasonalTimeShift.SeasonalTimeShift;
import com.norritec.base.domain.common.seasonalTimeShift.SeasonalTimeShift_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;

/**
 * Persistent class for entity: TimeZone. Getters check freshness before reading; setters write
 * the fields directly.
 */
@SuppressWarnings("rawtypes")
public class TimeZone_Per extends TimeZone_Impl implements TimeZone, FrameworkBusinessEntity<TimeZone> {

	private BigInteger shiftInMinutes;

	private String timeZoneName;

	private CustomizationOwnerLookup customizationOwner;

	private SeasonalTimeShift_Id seasonalTimeShiftId;

	/**
	 * Lazily loaded entity for seasonalTimeShiftId; null means not loaded yet or no id.
	 */
	private SeasonalTimeShift _opt_seasonalTimeShift;

	public TimeZone_Per() {
		// Registers this entity for the freshness checks made by verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	public TimeZone_Id getId() {
		return (TimeZone_Id) getPrivateId();
	}

	public void setId(TimeZone_Id newId) {
		setPrivateId(newId);
	}

	public BigInteger getShiftInMinutes() {
		verifyFreshState();
		return shiftInMinutes;
	}

	public void setShiftInMinutes(BigInteger value) {
		shiftInMinutes = value;
	}

	public String getTimeZoneName() {
		verifyFreshState();
		return timeZoneName;
	}

	public void setTimeZoneName(String value) {
		timeZoneName = value;
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		customizationOwner = value;
	}

	public SeasonalTimeShift_Id getSeasonalTimeShiftId() {
		verifyFreshState();
		return seasonalTimeShiftId;
	}

	public void setSeasonalTimeShiftId(SeasonalTimeShift_Id newId) {
		// A null id is stored as a null reference; the cached entity follows the id
		seasonalTimeShiftId = (newId != null && newId.isNull()) ? null : newId;
		// The cache is dropped so the next fetch loads the entity for the new id.
		_opt_seasonalTimeShift = null;
	}

	/**
	 * Loads on first use and caches until the id changes. Returns null while no id is set.
	 */
	public SeasonalTimeShift fetchSeasonalTimeShift() {
		verifyFreshState();
		// Loads only once per id. With no id the method keeps returning null without any lookup.
		if (_opt_seasonalTimeShift == null && seasonalTimeShiftId != null) {
			_opt_seasonalTimeShift = seasonalTimeShiftId.getEntity();
		}
		return _opt_seasonalTimeShift;
	}

	public void setDTO(DataTransferObject<TimeZone> dto) {
		// Both overloads share setDTOEtc, so a caller holding either the generic or the typed DTO
		// ends up on the same path.
		setDTOEtc(dto);
	}

	public void setDTO(TimeZone_DTO dto) {
		setDTOEtc(dto);
	}

	public TimeZone_DTO getDTO() {
		verifyFreshState();
		// The scalar fields are read directly after a single freshness check. The language texts
		// come from the active language's row and are null when that row does not exist.
		TimeZone_DTO dto = new TimeZone_DTO();
		dto.setId(getId());
		dto.setShiftInMinutes(shiftInMinutes);
		dto.setTimeZoneName(timeZoneName);
		dto.setCustomizationOwner(customizationOwner);
		dto.setVersion(getVersion());
		dto.setSeasonalTimeShiftId(getSeasonalTimeShiftId());
		dto.setLanguageDescription(fetchLanguageDescription());
		dto.setLanguageStandardLabel(fetchLanguageStandardLabel());
		dto.setLanguageShiftedLabel(fetchLanguageShiftedLabel());
		return dto;
	}

	public String entityName() {
		return "timeZone";
	}

	public Class getLanguageEntityIdClass() {
		return TimeZone_LanguageId.class;
	}

	public TimeZone_Language fetchLanguageEntity() {
		verifyFreshState();
		return (TimeZone_Language) super.fetchAbstractLanguageEntity();
	}

	public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
		TimeZone_DTO thisNewDTO = (TimeZone_DTO) newDTO;
		// The id is forced from the entity, so the language row is keyed to this time zone
		// whatever id the DTO carried.
		thisNewDTO.setId(getId());
		TimeZone_Language languageEntity = fetchLanguageEntity();
		// With no row for the active language, the language texts in the DTO are not stored.
		if (languageEntity != null) {
			languageEntity.setDTO(thisNewDTO);
		}
		// The language row is updated before the superclass completes the change.
		super.completeSetAbstractDTO(newDTO, oldDTO);
	}

	/**
	 * Null when there is no language row for the active language.
	 */
	public String fetchLanguageDescription() {
		verifyFreshState();
		TimeZone_Language languageEntity = fetchLanguageEntity();
		return languageEntity == null ? null : languageEntity.getDescription();
	}

	public String fetchLanguageStandardLabel() {
		verifyFreshState();
		TimeZone_Language languageEntity = fetchLanguageEntity();
		return languageEntity == null ? null : languageEntity.getStandardLabel();
	}

	public String fetchLanguageShiftedLabel() {
		verifyFreshState();
		TimeZone_Language languageEntity = fetchLanguageEntity();
		return languageEntity == null ? null : languageEntity.getShiftedLabel();
	}

	@Override
	public void delete() {
		executeDelete();
	}

	public DataTransferObject<TimeZone> setAbstractDTOValues(DataTransferObject<TimeZone> newDto) {
		TimeZone_DTO dto = (TimeZone_DTO) newDto;
		Id id = getPrivateId();
		// An entity with no id, or with the blank id, counts as being added.
		boolean beingAdded = id == null || id.isNull();
		verifyFreshState();

		TimeZone_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old values are taken only when editing and change handling is on; in every other
		// case the method returns null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}

		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, TimeZone_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A blank proposed id is stored as a null id.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			shiftInMinutes = dto.getShiftInMinutes();
			timeZoneName = dto.getTimeZoneName();
			customizationOwner = dto.getCustomizationOwner();
			// Goes through the setter, so the blank id becomes null and the cached seasonal time
			// shift is cleared.
			setSeasonalTimeShiftId(dto.getSeasonalTimeShiftId());
			// Applies the DTO's version to the entity.
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
