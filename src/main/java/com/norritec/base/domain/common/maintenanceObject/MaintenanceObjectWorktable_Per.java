/*
 * Persistent work-table entity that keeps the id and customization owner, reads its version
 * through the framework, and moves state to and from MaintenanceObjectWorktable_DTO. getDTO
 * snapshots the current values, and setDTO passes a DTO to setDTOEtc. setAbstractDTOValues applies
 * a DTO and returns the earlier snapshot. Reads of the owner and the DTO call verifyFreshState
 * first, and the constructor registers this instance with storePersistentFreshnessInfo.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Persistent work table of a maintenance object. Getters check freshness before reading; setters write the
 * fields directly.
 */
public class MaintenanceObjectWorktable_Per extends MaintenanceObjectWorktable_Impl implements MaintenanceObjectWorktable, FrameworkBusinessEntity<MaintenanceObjectWorktable> {

	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner;

	public MaintenanceObjectWorktable_Per() {
		super();
		storePersistentFreshnessInfo(this);
	}

	@Override
	public MaintenanceObjectWorktable_Id getId() {
		return (MaintenanceObjectWorktable_Id) getPrivateId();
	}

	public void setId(MaintenanceObjectWorktable_Id newId) {
		setPrivateId(newId);
	}

	public MaintenanceObject fetchIdMaintenanceObject() {
		// Resolves through the id, which looks up the entity lazily and caches it.
		return getId().getMaintenanceObject();
	}

	public com.norritec.base.domain.database.table.Table fetchIdTable() {
		return getId().getTable();
	}

	@Override
	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}

	public void setCustomizationOwner(com.norritec.base.api.lookup.CustomizationOwnerLookup value) {
		customizationOwner = value;
	}

	@Override
	public void setDTO(DataTransferObject<MaintenanceObjectWorktable> dto) {
		setDTOEtc(dto);
	}

	@Override
	public MaintenanceObjectWorktable_DTO getDTO() {
		verifyFreshState();
		// Builds a new DTO on each call, so changes to its fields do not reach this entity.
		MaintenanceObjectWorktable_DTO dto = new MaintenanceObjectWorktable_DTO();
		dto.setId(getId());
		dto.setCustomizationOwner(customizationOwner);
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "maintenanceObjectWorktable";
	}

	/**
	 * The list of its maintenance object, when the maintenance object can be reached through the id.
	 */
	@Override
	public final List<SimpleEntityList<MaintenanceObjectWorktable>> getOwningLists() {
		List<SimpleEntityList<MaintenanceObjectWorktable>> owners = new ArrayList<SimpleEntityList<MaintenanceObjectWorktable>>();
		MaintenanceObject myMaintenanceObject = getId().getMaintenanceObject();
		if (myMaintenanceObject != null) {
			owners.add(myMaintenanceObject.getWorkTables());
		}
		return owners;
	}

	@Override
	public DataTransferObject<MaintenanceObjectWorktable> setAbstractDTOValues(DataTransferObject<MaintenanceObjectWorktable> newDto) {
		MaintenanceObjectWorktable_DTO dto = (MaintenanceObjectWorktable_DTO) newDto;
		Id id = getPrivateId();
		// A null or NULL-like id marks the entity as new, so there is no earlier state to
		// snapshot.
		boolean beingAdded = id == null || id.isNull();
		verifyFreshState();

		MaintenanceObjectWorktable_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old snapshot is taken before any value changes, and only for an existing entity with
		// change handling enabled; otherwise null is returned.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, MaintenanceObjectWorktable_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();
		// The internal fields are overwritten from the DTO only when the persistence strategy asks
		// for it. A DTO id that is null or NULL-like sets the id to null.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			id = (proposedId != null && !proposedId.isNull()) ? proposedId : null;
			setPrivateId(id);
			customizationOwner = dto.getCustomizationOwner();
			// The version goes through touchVersion, since this class keeps no version field of
			// its own.
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
