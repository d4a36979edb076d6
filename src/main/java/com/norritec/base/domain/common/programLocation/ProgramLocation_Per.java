/*
 * Holds a program location's persistent state and moves it to and from ProgramLocation_DTO. Each
 * getter, and getDTO, first calls verifyFreshState, which pairs with the
 * storePersistentFreshnessInfo call in the constructor; setters write fields directly.
 * setAbstractDTOValues takes a snapshot of the old values before applying a DTO and returns it for
 * change handling.
 */
package com.norritec.base.domain.common.programLocation;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

/**
 * Persistent program location: the key in the id; urlPath, customizationOwner and the version.
 */
public class ProgramLocation_Per extends ProgramLocation_Impl implements ProgramLocation, FrameworkBusinessEntity<ProgramLocation> {

	private String urlPath;

	private CustomizationOwnerLookup customizationOwner;

	public ProgramLocation_Per() {
		storePersistentFreshnessInfo(this);
	}

	@Override
	public ProgramLocation_Id getId() {
		return (ProgramLocation_Id) getPrivateId();
	}

	public void setId(ProgramLocation_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public String getUrlPath() {
		verifyFreshState();
		return urlPath;
	}

	public void setUrlPath(String value) {
		this.urlPath = value;
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	@Override
	public void setDTO(DataTransferObject<ProgramLocation> dto) {
		setDTOEtc(dto);
	}

	@Override
	public ProgramLocation_DTO getDTO() {
		verifyFreshState();
		// Copies the id, urlPath and version; the DTO has no customizationOwner field, so that
		// value is not carried.
		ProgramLocation_DTO dto = new ProgramLocation_DTO();
		dto.setId(getId());
		dto.setUrlPath(urlPath);
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "programLocation";
	}

	public void delete() {
		executeDelete();
	}

	@Override
	public DataTransferObject<ProgramLocation> setAbstractDTOValues(DataTransferObject<ProgramLocation> newDto) {
		ProgramLocation_DTO dto = (ProgramLocation_DTO) newDto;
		Id id = getPrivateId();
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		ProgramLocation_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old snapshot must be taken here, before the fields below are overwritten. A row
		// being added has no old values, and with change handling disabled none is taken, so
		// oldDTO stays null and null is returned.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, ProgramLocation_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null id, or one reporting isNull, is stored as null, so a DTO for a new row leaves
			// the entity without a key.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			urlPath = dto.getUrlPath();
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
