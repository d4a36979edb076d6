/*
 * Holds one language's values in private fields and moves them to and from Language_DTO. Every
 * getter except getId first calls verifyFreshState, while the setters store values without checks.
 * getDTO copies id, fields and version into a new DTO; setAbstractDTOValues does the reverse,
 * returning a snapshot of the previous values when one was taken. Both setDTO overloads go through
 * setDTOEtc.
 */
package com.norritec.base.domain.common.language;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.DisplayOrderLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

/**
 * Persistent language: the key in the id; description, isSupported, locale, collatorStrength,
 * customizationOwner, displayOrder and the version.
 */
public class Language_Per extends Language_Impl implements Language, FrameworkBusinessEntity<Language> {

	private String description;

	private Bool isSupported;

	private String locale;

	private String collatorStrength;

	private CustomizationOwnerLookup customizationOwner;

	private DisplayOrderLookup displayOrder;

	public Language_Per() {
		// Runs once per instance, before any getter reaches verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public Language_Id getId() {
		return (Language_Id) getPrivateId();
	}

	public void setId(Language_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public String getDescription() {
		verifyFreshState();
		return description;
	}

	public void setDescription(String value) {
		this.description = value;
	}

	@Override
	public Bool getIsSupported() {
		verifyFreshState();
		return isSupported;
	}

	public void setIsSupported(Bool value) {
		this.isSupported = value;
	}

	@Override
	public String getLocale() {
		verifyFreshState();
		return locale;
	}

	public void setLocale(String value) {
		this.locale = value;
	}

	@Override
	public String getCollatorStrength() {
		verifyFreshState();
		return collatorStrength;
	}

	public void setCollatorStrength(String value) {
		this.collatorStrength = value;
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
	public DisplayOrderLookup getDisplayOrder() {
		verifyFreshState();
		return displayOrder;
	}

	public void setDisplayOrder(DisplayOrderLookup value) {
		this.displayOrder = value;
	}

	@Override
	public void setDTO(DataTransferObject<Language> dto) {
		setDTOEtc(dto);
	}

	public void setDTO(Language_DTO dto) {
		setDTOEtc(dto);
	}

	@Override
	public Language_DTO getDTO() {
		verifyFreshState();
		Language_DTO dto = new Language_DTO();
		dto.setId(getId());
		dto.setDescription(description);
		dto.setIsSupported(isSupported);
		dto.setLocale(locale);
		dto.setCollatorStrength(collatorStrength);
		dto.setCustomizationOwner(customizationOwner);
		dto.setDisplayOrder(displayOrder);
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "language";
	}

	public void delete() {
		executeDelete();
	}

	@Override
	public DataTransferObject<Language> setAbstractDTOValues(DataTransferObject<Language> newDto) {
		Language_DTO dto = (Language_DTO) newDto;
		Id id = getPrivateId();
		// No id at all, or a null id, marks a row that is being added rather than changed.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		Language_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The snapshot is taken only for existing rows with change handling on; it must come
		// before the field copy below, or it would hold the new values instead of the old.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// Runs before the proposed id is read, with Language_Id.NULL standing for this entity's
		// null id.
		privateSetAbstractDTOValuesMiddle(beingAdded, Language_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		// When the strategy says no, the fields and private id are left untouched and only the
		// snapshot is returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A missing or null proposed id is stored as null, so a DTO without an id clears the
			// private id.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			description = dto.getDescription();
			isSupported = dto.getIsSupported();
			locale = dto.getLocale();
			collatorStrength = dto.getCollatorStrength();
			customizationOwner = dto.getCustomizationOwner();
			displayOrder = dto.getDisplayOrder();
			touchVersion(dto.getVersion());
		}
		// Null for an added row or when change handling is disabled.
		return oldDTO;
	}
}
