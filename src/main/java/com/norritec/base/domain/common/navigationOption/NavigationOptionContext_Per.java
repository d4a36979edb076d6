/*
 * Holds the stored state of a navigation option context and moves it to and from
 * NavigationOptionContext_DTO. That state is the composite id, the key-field flag, the
 * customization owner and a version. Getters of stored values call verifyFreshState first, and
 * getDTO builds a snapshot from the same fields. setAbstractDTOValues is the write path: it may
 * take the old DTO for change handling, runs the shared middle step, and copies the DTO values in
 * only when the persistence strategy asks for it. getOwningLists ties the entity to its parent
 * option's contexts list.
 */
package com.norritec.base.domain.common.navigationOption;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Persistent navigation option context: the key in the id; isKeyField, customizationOwner and the
 * version.
 */
public class NavigationOptionContext_Per extends NavigationOptionContext_Impl implements NavigationOptionContext, FrameworkBusinessEntity<NavigationOptionContext> {

	private Bool isKeyField;

	private CustomizationOwnerLookup customizationOwner;

	public NavigationOptionContext_Per() {
		// Runs at construction, so the state exists before any getter reaches verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public NavigationOptionContext_Id getId() {
		// Casts the private id; an unset id comes back as null.
		return (NavigationOptionContext_Id) getPrivateId();
	}

	public void setId(NavigationOptionContext_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public Bool getIsKeyField() {
		verifyFreshState();
		return isKeyField;
	}

	/**
	 * Unlike the getters, the setters do not call verifyFreshState.
	 */
	public void setIsKeyField(Bool value) {
		this.isKeyField = value;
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
	public void setDTO(DataTransferObject<NavigationOptionContext> dto) {
		setDTOEtc(dto);
	}

	@Override
	public NavigationOptionContext_DTO getDTO() {
		verifyFreshState();
		// A new DTO is built on each call, so changing it does not touch this entity unless it is
		// passed back through setDTO.
		NavigationOptionContext_DTO dto = new NavigationOptionContext_DTO();
		dto.setId(getId());
		dto.setIsKeyField(isKeyField);
		dto.setCustomizationOwner(customizationOwner);
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "navigationOptionContext";
	}

	@Override
	public NavigationOption fetchIdNavigationOption() {
		return getId().getNavigationOption();
	}

	@Override
	public Field fetchIdField() {
		return getId().getField();
	}

	@Override
	public final List<SimpleEntityList<NavigationOptionContext>> getOwningLists() {
		List<SimpleEntityList<NavigationOptionContext>> owners = new ArrayList<SimpleEntityList<NavigationOptionContext>>();
		// The parent comes from the id, so the entity is in one list (the option's contexts) when
		// the id names an option, and in none otherwise.
		NavigationOption myParent = getId().getNavigationOption();
		if (myParent != null) {
			owners.add(myParent.getContexts());
		}
		return owners;
	}

	public void delete() {
		executeDelete();
	}

	@Override
	public DataTransferObject<NavigationOptionContext> setAbstractDTOValues(DataTransferObject<NavigationOptionContext> newDto) {
		NavigationOptionContext_DTO dto = (NavigationOptionContext_DTO) newDto;
		Id id = getPrivateId();
		// A missing id or a null-valued id marks an entity being added, which has no old state to
		// snapshot.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		NavigationOptionContext_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old DTO is taken only for an existing entity while change handling is on; in every
		// other case the method returns null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// NavigationOptionContext_Id.NULL is passed as this entity type's empty key.
		privateSetAbstractDTOValuesMiddle(beingAdded, NavigationOptionContext_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null or null-valued proposed id is stored as null, so a later call still sees the
			// entity as being added.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			isKeyField = dto.getIsKeyField();
			customizationOwner = dto.getCustomizationOwner();
			// The version is applied through touchVersion, not assigned to a field here.
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
