/*
 * Persistent businessObjectAlgorithm. The constructor records freshness info, and getters that
 * read state call verifyFreshState first. The fetchId methods read parts of the composite id.
 * getDTO takes a snapshot of the current values; setAbstractDTOValues applies a DTO and returns
 * the earlier snapshot, or null, for change handling. getOwningLists links the entity to its
 * business object's algorithm list.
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
 * Persistent businessObjectAlgorithm: getters check freshness before reading; setters write the fields directly.
 */
@SuppressWarnings("rawtypes")
public class BusinessObjectAlgorithm_Per extends BusinessObjectAlgorithm_Impl implements BusinessObjectAlgorithm, FrameworkBusinessEntity<BusinessObjectAlgorithm> {

	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner;

	public BusinessObjectAlgorithm_Per() {
		// Records the freshness info that verifyFreshState checks later.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public BusinessObjectAlgorithm_Id getId() {
		return (BusinessObjectAlgorithm_Id) getPrivateId();
	}

	public void setId(BusinessObjectAlgorithm_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public BusinessObject fetchIdBusinessObject() {
		// The business object is loaded lazily by the id on first call.
		return getId().getBusinessObject();
	}

	@Override
	public com.norritec.base.api.lookup.BusinessObjectSystemEventLookup fetchIdBusinessObjectSystemEvent() {
		return getId().getBusinessObjectSystemEvent();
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
		// Checks freshness before returning the field.
		verifyFreshState();
		return customizationOwner;
	}

	/**
	 * Writes the field directly: no freshness check and no change tracking.
	 */
	public void setCustomizationOwner(com.norritec.base.api.lookup.CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	@Override
	public void setDTO(DataTransferObject<BusinessObjectAlgorithm> dto) {
		// All DTO handling goes through the base class's setDTOEtc.
		setDTOEtc(dto);
	}

	@Override
	public BusinessObjectAlgorithm_DTO getDTO() {
		verifyFreshState();
		// Takes a snapshot: the id, the customization owner and the version at the time of the
		// call.
		BusinessObjectAlgorithm_DTO dto = new BusinessObjectAlgorithm_DTO();
		dto.setId(getId());
		dto.setCustomizationOwner(customizationOwner);
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "businessObjectAlgorithm";
	}

	/**
	 * The list of its owner, when the owner can be reached through the id.
	 */
	@Override
	public final List<SimpleEntityList<BusinessObjectAlgorithm>> getOwningLists() {
		List<SimpleEntityList<BusinessObjectAlgorithm>> owners = new ArrayList<SimpleEntityList<BusinessObjectAlgorithm>>();
		// Loading the business object through the id can hit the store on first use.
		BusinessObject myOwner = getId().getBusinessObject();
		if (myOwner != null) {
			// The owner's algorithms list is the only owning list.
			owners.add(myOwner.getAlgorithms());
		}
		return owners;
	}

	public void delete() {
		// Deletion is handled by the base class's executeDelete.
		executeDelete();
	}

	@Override
	public DataTransferObject<BusinessObjectAlgorithm> setAbstractDTOValues(DataTransferObject<BusinessObjectAlgorithm> newDto) {
		BusinessObjectAlgorithm_DTO dto = (BusinessObjectAlgorithm_DTO) newDto;
		Id id = getPrivateId();
		// A null id or a null-valued id marks an entity that is being added, which has no earlier
		// state to take a snapshot of.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		BusinessObjectAlgorithm_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old snapshot is taken only for an existing entity while change handling is on;
		// otherwise null is returned.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// The shared middle step gets the NULL sentinel id along with the DTO and the strategy.
		privateSetAbstractDTOValuesMiddle(beingAdded, BusinessObjectAlgorithm_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null-valued proposed id is stored as null, so the entity counts as being added
			// next time.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			customizationOwner = dto.getCustomizationOwner();
			// Brings the entity's version to the DTO's version.
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
