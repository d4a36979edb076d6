/*
 * Persistent maintenanceObjectAlgorithm entity whose only state outside the key is the
 * customization owner, next to the id and version kept by the framework base. getDTO copies the
 * id, owner and version into a new DTO. setAbstractDTOValues captures that old DTO for change
 * handling, runs the framework's middle step, and then copies id, owner and version back if the
 * persistence strategy asks for it. The fetchId methods read the key parts through getId, so an id
 * must be set before they are called.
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
 * Persistent algorithm of a maintenance object. Getters check freshness before reading; setters write the
 * fields directly.
 */
public class MaintenanceObjectAlgorithm_Per extends MaintenanceObjectAlgorithm_Impl implements MaintenanceObjectAlgorithm, FrameworkBusinessEntity<MaintenanceObjectAlgorithm> {

	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner;

	public MaintenanceObjectAlgorithm_Per() {
		super();
		// Runs at construction, before any getter can call verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public MaintenanceObjectAlgorithm_Id getId() {
		return (MaintenanceObjectAlgorithm_Id) getPrivateId();
	}

	public void setId(MaintenanceObjectAlgorithm_Id newId) {
		setPrivateId(newId);
	}

	public MaintenanceObject fetchIdMaintenanceObject() {
		// Throws NullPointerException with no id set; otherwise the maintenance object comes from
		// the id's cached lookup.
		return getId().getMaintenanceObject();
	}

	public com.norritec.base.api.lookup.MaintenanceObjectSystemEventLookup fetchIdEvent() {
		return getId().getEvent();
	}

	public java.math.BigInteger fetchIdSequence() {
		return getId().getSequence();
	}

	public com.norritec.base.domain.common.algorithm.Algorithm fetchIdAlgorithm() {
		return getId().getAlgorithm();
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
	public void setDTO(DataTransferObject<MaintenanceObjectAlgorithm> dto) {
		setDTOEtc(dto);
	}

	@Override
	public MaintenanceObjectAlgorithm_DTO getDTO() {
		verifyFreshState();
		// A new DTO on every call, so the old DTO taken in setAbstractDTOValues is a snapshot that
		// later changes do not alter.
		MaintenanceObjectAlgorithm_DTO dto = new MaintenanceObjectAlgorithm_DTO();
		dto.setId(getId());
		dto.setCustomizationOwner(customizationOwner);
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "maintenanceObjectAlgorithm";
	}

	/**
	 * The list of its maintenance object, when the maintenance object can be reached through the id.
	 */
	@Override
	public final List<SimpleEntityList<MaintenanceObjectAlgorithm>> getOwningLists() {
		List<SimpleEntityList<MaintenanceObjectAlgorithm>> owners = new ArrayList<SimpleEntityList<MaintenanceObjectAlgorithm>>();
		// The maintenance object's algorithms list is the one list that owns this entity.
		MaintenanceObject myMaintenanceObject = getId().getMaintenanceObject();
		if (myMaintenanceObject != null) {
			owners.add(myMaintenanceObject.getAlgorithms());
		}
		return owners;
	}

	@Override
	public DataTransferObject<MaintenanceObjectAlgorithm> setAbstractDTOValues(DataTransferObject<MaintenanceObjectAlgorithm> newDto) {
		MaintenanceObjectAlgorithm_DTO dto = (MaintenanceObjectAlgorithm_DTO) newDto;
		Id id = getPrivateId();
		// An id that is absent or holds a null value marks an entity being added, with no earlier
		// state to compare.
		boolean beingAdded = id == null || id.isNull();
		verifyFreshState();

		MaintenanceObjectAlgorithm_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old DTO is captured only for an existing entity while change handling is on;
		// otherwise null is returned.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// MaintenanceObjectAlgorithm_Id.NULL is the key template for the framework's middle step.
		privateSetAbstractDTOValuesMiddle(beingAdded, MaintenanceObjectAlgorithm_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A proposed id holding a null value is stored as plain null, and both forms count as
			// being added on the next call.
			id = (proposedId != null && !proposedId.isNull()) ? proposedId : null;
			setPrivateId(id);
			customizationOwner = dto.getCustomizationOwner();
			// The version comes from the DTO, so the entity takes whatever version the caller
			// supplied.
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
