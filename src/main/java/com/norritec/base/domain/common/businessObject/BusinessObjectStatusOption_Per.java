/*
 * Holds the loaded state of one businessObjectStatusOption and moves it to and from
 * BusinessObjectStatusOption_DTO. getDTO snapshots the id, customization owner, value and version.
 * setAbstractDTOValues takes a DTO back, capturing the previous snapshot for change handling
 * before it overwrites the fields. The key parts come from the id, and getOwningLists finds the
 * owning status's options list through the same id.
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
 * Persistent businessObjectStatusOption: getters check freshness before reading; setters write the fields directly.
 */
@SuppressWarnings("rawtypes")
public class BusinessObjectStatusOption_Per extends BusinessObjectStatusOption_Impl implements BusinessObjectStatusOption, FrameworkBusinessEntity<BusinessObjectStatusOption> {

	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner;
	private String value;

	public BusinessObjectStatusOption_Per() {
		storePersistentFreshnessInfo(this);
	}

	@Override
	public BusinessObjectStatusOption_Id getId() {
		return (BusinessObjectStatusOption_Id) getPrivateId();
	}

	public void setId(BusinessObjectStatusOption_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public BusinessObjectStatus fetchIdBusinessObjectStatus() {
		// May load the status entity on first use, through the id's lazy getBusinessObjectStatus.
		return getId().getBusinessObjectStatus();
	}

	@Override
	public com.norritec.base.api.lookup.BusinessObjectStatusOptionTypeLookup fetchIdBusinessObjectStatusOptionType() {
		return getId().getBusinessObjectStatusOptionType();
	}

	@Override
	public java.math.BigInteger fetchIdSequence() {
		return getId().getSequence();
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
	public String getBusinessObjectStatusOptionValue() {
		verifyFreshState();
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public void setDTO(DataTransferObject<BusinessObjectStatusOption> dto) {
		setDTOEtc(dto);
	}

	@Override
	public BusinessObjectStatusOption_DTO getDTO() {
		verifyFreshState();
		// Each call builds a new DTO, so changing its fields does not touch this entity.
		BusinessObjectStatusOption_DTO dto = new BusinessObjectStatusOption_DTO();
		dto.setId(getId());
		dto.setCustomizationOwner(customizationOwner);
		dto.setValue(value);
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "businessObjectStatusOption";
	}

	/**
	 * The list of its owner, when the owner can be reached through the id.
	 */
	@Override
	public final List<SimpleEntityList<BusinessObjectStatusOption>> getOwningLists() {
		List<SimpleEntityList<BusinessObjectStatusOption>> owners = new ArrayList<SimpleEntityList<BusinessObjectStatusOption>>();
		// Yields an empty list when the owner resolves to null and a one-element list otherwise.
		BusinessObjectStatus myOwner = getId().getBusinessObjectStatus();
		if (myOwner != null) {
			owners.add(myOwner.getOptions());
		}
		return owners;
	}

	public void delete() {
		executeDelete();
	}

	@Override
	public DataTransferObject<BusinessObjectStatusOption> setAbstractDTOValues(DataTransferObject<BusinessObjectStatusOption> newDto) {
		BusinessObjectStatusOption_DTO dto = (BusinessObjectStatusOption_DTO) newDto;
		Id id = getPrivateId();
		// A null id, or an id whose isNull is true, marks a DTO applied to a new entity, which has
		// no previous state to report.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		BusinessObjectStatusOption_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old DTO is captured before any field is overwritten, and only for an existing entity
		// with change handling on; otherwise the method returns null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, BusinessObjectStatusOption_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		// Fields are copied only when the persistence strategy asks for it; a null-valued proposed
		// id is stored as null, so a later call again sees the entity as being added.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			customizationOwner = dto.getCustomizationOwner();
			value = dto.getValue();
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
