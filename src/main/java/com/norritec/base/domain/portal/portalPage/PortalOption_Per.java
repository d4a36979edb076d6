/*
 * Gives a portal option its stored state: the value and customization owner are held here, while
 * the key, version and freshness checks come from the base classes. Key parts are read through the
 * PortalOption_Id, the owning list is found through the portal page, and setAbstractDTOValues
 * copies a PortalOption_DTO into the fields after taking a snapshot of the old values for change
 * handling.
 */
package com.norritec.base.domain.portal.portalPage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Persistent option of a portal page. Getters check freshness before reading; setters write the
 * fields directly.
 */
public class PortalOption_Per extends PortalOption_Impl implements PortalOption, FrameworkBusinessEntity<PortalOption> {

	private String portalOptionValue;

	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner;

	public PortalOption_Per() {
		super();
		storePersistentFreshnessInfo(this);
	}

	@Override
	public PortalOption_Id getId() {
		return (PortalOption_Id) getPrivateId();
	}

	public void setId(PortalOption_Id newId) {
		setPrivateId(newId);
	}

	public PortalPage fetchIdPortal() {
		// These three read the key without a freshness check; if getId() returns null they throw
		// NullPointerException.
		return getId().getPortal();
	}

	public com.norritec.base.api.lookup.PortalOptionTypeLookup fetchIdPortalOptionType() {
		return getId().getPortalOptionType();
	}

	public java.math.BigInteger fetchIdSequence() {
		return getId().getSequence();
	}

	@Override
	public String getPortalOptionValue() {
		verifyFreshState();
		return portalOptionValue;
	}

	public void setPortalOptionValue(String value) {
		// Stored directly, with no freshness check and no length handling, unlike the DTO's
		// setter.
		portalOptionValue = value;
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
	public void setDTO(DataTransferObject<PortalOption> dto) {
		setDTOEtc(dto);
	}

	@Override
	public PortalOption_DTO getDTO() {
		verifyFreshState();
		// After one freshness check the fields are read directly rather than through the getters.
		PortalOption_DTO dto = new PortalOption_DTO();
		dto.setId(getId());
		dto.setPortalOptionValue(portalOptionValue);
		dto.setCustomizationOwner(customizationOwner);
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "portalOption";
	}

	/**
	 * The list of its portal page, when the portal page can be reached through the id.
	 */
	@Override
	public final List<SimpleEntityList<PortalOption>> getOwningLists() {
		List<SimpleEntityList<PortalOption>> owners = new ArrayList<SimpleEntityList<PortalOption>>();
		// getPortal on the id may load the page; when it returns null, the returned list is empty.
		PortalPage myPortal = getId().getPortal();
		if (myPortal != null) {
			owners.add(myPortal.getOptions());
		}
		return owners;
	}

	@Override
	public DataTransferObject<PortalOption> setAbstractDTOValues(DataTransferObject<PortalOption> newDto) {
		PortalOption_DTO dto = (PortalOption_DTO) newDto;
		Id id = getPrivateId();
		// An option with no private id, or one whose id reports isNull(), counts as being added.
		boolean beingAdded = id == null || id.isNull();
		verifyFreshState();

		PortalOption_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The snapshot of the old values is taken before any field changes and only for an
		// existing option with change handling on.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, PortalOption_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();
		// Fields are overwritten only when the strategy allows it; a proposed id that is null or
		// reports isNull() clears the private id.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			id = (proposedId != null && !proposedId.isNull()) ? proposedId : null;
			setPrivateId(id);
			portalOptionValue = dto.getPortalOptionValue();
			customizationOwner = dto.getCustomizationOwner();
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
