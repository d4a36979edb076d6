/*
 * Holds one option of a business object in memory and moves its values to and from
 * BusinessObjectOption_DTO. The key parts (business object, option type, sequence) live in the
 * BusinessObjectOption_Id returned by getId. The customization owner and option value are plain
 * fields. Reads of those two fields and getDTO call verifyFreshState first, while the setters
 * write without that check. setAbstractDTOValues is the path by which a DTO's values reach the
 * entity, and getOwningLists links the entity back to its owner's options list.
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
 * Persistent businessObjectOption: getters check freshness before reading; setters write the fields directly.
 */
@SuppressWarnings("rawtypes")
public class BusinessObjectOption_Per extends BusinessObjectOption_Impl implements BusinessObjectOption, FrameworkBusinessEntity<BusinessObjectOption> {

	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner;
	private String businessObjectOptionValue;

	public BusinessObjectOption_Per() {
		// Records freshness info for the new instance before any getter calls verifyFreshState on
		// it.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public BusinessObjectOption_Id getId() {
		return (BusinessObjectOption_Id) getPrivateId();
	}

	public void setId(BusinessObjectOption_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public BusinessObject fetchIdBusinessObject() {
		return getId().getBusinessObject();
	}

	@Override
	public com.norritec.base.api.lookup.BusinessObjectOptionLookup fetchIdBusinessObjectOptionType() {
		return getId().getBusinessObjectOptionType();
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
	public String fetchIdBusinessObjectOptionValue() {
		verifyFreshState();
		return businessObjectOptionValue;
	}

	public void setBusinessObjectOptionValue(String value) {
		this.businessObjectOptionValue = value;
	}

	@Override
	public void setDTO(DataTransferObject<BusinessObjectOption> dto) {
		setDTOEtc(dto);
	}

	@Override
	public BusinessObjectOption_DTO getDTO() {
		// Builds a new snapshot of id, owner, option value and version on each call;
		// setAbstractDTOValues uses it as the old image before overwriting the fields.
		verifyFreshState();
		BusinessObjectOption_DTO dto = new BusinessObjectOption_DTO();
		dto.setId(getId());
		dto.setCustomizationOwner(customizationOwner);
		dto.setBusinessObjectOptionValue(businessObjectOptionValue);
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "businessObjectOption";
	}

	/**
	 * The list of its owner, when the owner can be reached through the id.
	 */
	@Override
	public final List<SimpleEntityList<BusinessObjectOption>> getOwningLists() {
		List<SimpleEntityList<BusinessObjectOption>> owners = new ArrayList<SimpleEntityList<BusinessObjectOption>>();
		BusinessObject myOwner = getId().getBusinessObject();
		// With no owner reachable, the result is an empty list rather than null.
		if (myOwner != null) {
			owners.add(myOwner.getOptions());
		}
		return owners;
	}

	public void delete() {
		executeDelete();
	}

	@Override
	public DataTransferObject<BusinessObjectOption> setAbstractDTOValues(DataTransferObject<BusinessObjectOption> newDto) {
		BusinessObjectOption_DTO dto = (BusinessObjectOption_DTO) newDto;
		Id id = getPrivateId();
		// An entity whose id is null, or an id that reports isNull, is treated as being added, so
		// no old image is taken for it.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		BusinessObjectOption_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old image must be taken here, before privateSetAbstractDTOValuesMiddle and the field
		// copies below; null is returned for a new entity or when change handling is disabled.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, BusinessObjectOption_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		// Fields are overwritten only when the persistence strategy asks for it; otherwise the
		// entity keeps its values and only the old image is returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A proposed id that is null or reports isNull is stored as null, so the next call
			// sees the entity as being added again.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			customizationOwner = dto.getCustomizationOwner();
			businessObjectOptionValue = dto.getBusinessObjectOptionValue();
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
