/*
 * Holds the persistent state of one access control row: a composite id, kept by the superclass
 * through getPrivateId and setPrivateId, plus the customization owner. getCustomizationOwner and
 * getDTO call verifyFreshState before reading. getDTO snapshots the id, owner and version into an
 * AccessControl_DTO. setAbstractDTOValues takes a DTO back in and returns the earlier snapshot for
 * change handling. The owning profile is reached only through the id, which lets getOwningLists
 * link this row to its profile's accessControls list.
 */
package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Persistent access mode of a user group profile. Getters check freshness before reading; setters write the
 * fields directly.
 */
public class AccessControl_Per extends AccessControl_Impl implements AccessControl, FrameworkBusinessEntity<AccessControl> {

	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner;

	public AccessControl_Per() {
		super();
		// Records freshness information when the entity is built, before any getter checks it.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public AccessControl_Id getId() {
		return (AccessControl_Id) getPrivateId();
	}

	public void setId(AccessControl_Id newId) {
		setPrivateId(newId);
	}

	public UserGroupProfile fetchIdUserGroupProfile() {
		// The id fetches the profile on first use and caches it, so getId must already be set.
		return getId().getUserGroupProfile();
	}

	public com.norritec.base.api.lookup.AccessModeLookup fetchIdAccessMode() {
		return getId().getAccessMode();
	}

	@Override
	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}

	public void setCustomizationOwner(com.norritec.base.api.lookup.CustomizationOwnerLookup value) {
		// Writes the field with no freshness check, unlike the getter.
		customizationOwner = value;
	}

	@Override
	public void setDTO(DataTransferObject<AccessControl> dto) {
		setDTOEtc(dto);
	}

	@Override
	public AccessControl_DTO getDTO() {
		verifyFreshState();
		AccessControl_DTO dto = new AccessControl_DTO();
		// AccessControl_Id has only private setters, so sharing it with the DTO cannot change this
		// entity's key through it.
		dto.setId(getId());
		dto.setCustomizationOwner(customizationOwner);
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "accessControl";
	}

	/**
	 * The lists of the entities that own it, when they can be reached through the id.
	 */
	@Override
	public final List<SimpleEntityList<AccessControl>> getOwningLists() {
		List<SimpleEntityList<AccessControl>> owners = new ArrayList<SimpleEntityList<AccessControl>>();
		// Fails if no id is set. A profile lookup that yields null leaves the list empty.
		UserGroupProfile myUserGroupProfile = getId().getUserGroupProfile();
		if (myUserGroupProfile != null) {
			owners.add(myUserGroupProfile.getAccessControls());
		}
		return owners;
	}

	@Override
	public DataTransferObject<AccessControl> setAbstractDTOValues(DataTransferObject<AccessControl> newDto) {
		AccessControl_DTO dto = (AccessControl_DTO) newDto;
		Id id = getPrivateId();
		// A missing id, such as on a new AccessControl_Per before setId, or a null-valued id marks
		// the row as being added.
		boolean beingAdded = id == null || id.isNull();
		verifyFreshState();

		AccessControl_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The snapshot is taken only for existing rows with change handling on, and before the
		// middle step, so it holds the values from before this update. Otherwise null is returned.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, AccessControl_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();
		// The id, owner and version are copied only when the strategy asks for it. Otherwise these
		// fields keep their current values.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A proposed id whose isNull() is true is stored as null, so the entity is left
			// keyless rather than keyed by a null-valued id.
			id = (proposedId != null && !proposedId.isNull()) ? proposedId : null;
			setPrivateId(id);
			customizationOwner = dto.getCustomizationOwner();
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
