/*
 * In-memory status algorithm entity whose key parts are all read through its
 * BusinessObjectStatusAlgorithm_Id; its only stored field is the customization owner. getDTO
 * snapshots the owner, id and version. setAbstractDTOValues takes that snapshot when an existing
 * entity changes and change handling is on. It then copies the DTO's id, owner and version in when
 * the persistence strategy allows. getOwningLists ties the entity to the algorithms list of the
 * status in its key, and delete hands off to executeDelete.
 */
package com.norritec.base.domain.common.businessObject;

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
 * Persistent businessObjectStatusAlgorithm: getters check freshness before reading; setters write the fields directly.
 */
@SuppressWarnings("rawtypes")
public class BusinessObjectStatusAlgorithm_Per extends BusinessObjectStatusAlgorithm_Impl implements BusinessObjectStatusAlgorithm, FrameworkBusinessEntity<BusinessObjectStatusAlgorithm> {

	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner;

	public BusinessObjectStatusAlgorithm_Per() {
		// Records freshness info for the new instance before any getter calls verifyFreshState on
		// it.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public BusinessObjectStatusAlgorithm_Id getId() {
		return (BusinessObjectStatusAlgorithm_Id) getPrivateId();
	}

	public void setId(BusinessObjectStatusAlgorithm_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public BusinessObjectStatus fetchIdBusinessObjectStatus() {
		// The fetchId accessors go straight to the id and skip verifyFreshState; the status and
		// algorithm may be loaded from their ids on the first call.
		return getId().getBusinessObjectStatus();
	}

	@Override
	public com.norritec.base.api.lookup.BusinessObjectStatusSystemEventLookup fetchIdBusinessObjectStatusSystemEvent() {
		return getId().getBusinessObjectStatusSystemEvent();
	}

	@Override
	public java.math.BigInteger fetchIdSequence() {
		return getId().getSequence();
	}

	@Override
	public com.norritec.base.domain.common.algorithm.Algorithm fetchIdAlgorithm() {
		return getId().getAlgorithm();
	}

	@Override
	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
		// Unlike the setter, the getter checks freshness before reading.
		verifyFreshState();
		return customizationOwner;
	}

	public void setCustomizationOwner(com.norritec.base.api.lookup.CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	@Override
	public void setDTO(DataTransferObject<BusinessObjectStatusAlgorithm> dto) {
		setDTOEtc(dto);
	}

	@Override
	public BusinessObjectStatusAlgorithm_DTO getDTO() {
		verifyFreshState();
		// A new DTO is built on each call, so later changes to the entity do not alter a snapshot
		// already handed out.
		BusinessObjectStatusAlgorithm_DTO dto = new BusinessObjectStatusAlgorithm_DTO();
		dto.setId(getId());
		dto.setCustomizationOwner(customizationOwner);
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "businessObjectStatusAlgorithm";
	}

	/**
	 * The list of its owner, when the owner can be reached through the id.
	 */
	@Override
	public final List<SimpleEntityList<BusinessObjectStatusAlgorithm>> getOwningLists() {
		List<SimpleEntityList<BusinessObjectStatusAlgorithm>> owners = new ArrayList<SimpleEntityList<BusinessObjectStatusAlgorithm>>();
		// Reaches the status through the id, which loads it on first use if only its id was
		// stored.
		BusinessObjectStatus myOwner = getId().getBusinessObjectStatus();
		if (myOwner != null) {
			owners.add(myOwner.getAlgorithms());
		}
		return owners;
	}

	public void delete() {
		executeDelete();
	}

	@Override
	public DataTransferObject<BusinessObjectStatusAlgorithm> setAbstractDTOValues(DataTransferObject<BusinessObjectStatusAlgorithm> newDto) {
		BusinessObjectStatusAlgorithm_DTO dto = (BusinessObjectStatusAlgorithm_DTO) newDto;
		Id id = getPrivateId();
		// No old image is kept for a new entity, since it has no earlier values to compare
		// against.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		BusinessObjectStatusAlgorithm_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			// Must run before the fields are overwritten below, or the old image would hold the
			// new values.
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// Called on every path, before the strategy decides whether the fields are copied.
		privateSetAbstractDTOValuesMiddle(beingAdded, BusinessObjectStatusAlgorithm_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A proposed id that is null or reports isNull is stored as null, so the next call
			// treats the entity as being added again.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			customizationOwner = dto.getCustomizationOwner();
			// The DTO's version is passed to touchVersion last, after the id and owner are set.
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
