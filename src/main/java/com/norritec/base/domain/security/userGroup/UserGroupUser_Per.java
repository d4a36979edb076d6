/*
 * Persistent userGroupUser row keyed by a composite UserGroupUser_Id of user group and user. The
 * framework moves state in through setAbstractDTOValues and out through getDTO, each behind
 * verifyFreshState. getOwningLists reaches the lists that hold the row through the id's cached
 * entity lookups, so the id must be set before these calls.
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
 * Persistent user of a user group. Getters check freshness before reading; setters write the
 * fields directly.
 */
public class UserGroupUser_Per extends UserGroupUser_Impl implements UserGroupUser, FrameworkBusinessEntity<UserGroupUser> {

	private com.norritec.base.api.datatypes.Date expirationDate;
	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner;

	public UserGroupUser_Per() {
		super();
		// Freshness info is stored at construction, before any getter can call verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public UserGroupUser_Id getId() {
		return (UserGroupUser_Id) getPrivateId();
	}

	public void setId(UserGroupUser_Id newId) {
		setPrivateId(newId);
	}

	/**
	 * Resolved through the id, which loads the entity once and caches it, so the id must be set.
	 */
	public UserGroup fetchIdUserGroup() {
		return getId().getUserGroup();
	}

	public com.norritec.base.domain.security.user.User fetchIdUser() {
		return getId().getUser();
	}

	@Override
	public com.norritec.base.api.datatypes.Date getExpirationDate() {
		verifyFreshState();
		return expirationDate;
	}

	/**
	 * Written straight to the field, with no freshness check and no version change.
	 */
	public void setExpirationDate(com.norritec.base.api.datatypes.Date value) {
		expirationDate = value;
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
	public void setDTO(DataTransferObject<UserGroupUser> dto) {
		setDTOEtc(dto);
	}

	@Override
	public UserGroupUser_DTO getDTO() {
		verifyFreshState();
		// Fields are read directly after the one freshness check above, so the getters' checks are
		// not repeated per field.
		UserGroupUser_DTO dto = new UserGroupUser_DTO();
		dto.setId(getId());
		dto.setExpirationDate(expirationDate);
		dto.setCustomizationOwner(customizationOwner);
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "userGroupUser";
	}

	/**
	 * The lists of the entities that own it, when they can be reached through the id.
	 */
	@Override
	public final List<SimpleEntityList<UserGroupUser>> getOwningLists() {
		List<SimpleEntityList<UserGroupUser>> owners = new ArrayList<SimpleEntityList<UserGroupUser>>();
		// Only a non-null user group or user adds its list, so the result holds zero, one or two
		// lists.
		UserGroup myUserGroup = getId().getUserGroup();
		if (myUserGroup != null) {
			owners.add(myUserGroup.getUsers());
		}
		com.norritec.base.domain.security.user.User myUser = getId().getUser();
		if (myUser != null) {
			owners.add(myUser.getGroups());
		}
		return owners;
	}

	@Override
	public DataTransferObject<UserGroupUser> setAbstractDTOValues(DataTransferObject<UserGroupUser> newDto) {
		UserGroupUser_DTO dto = (UserGroupUser_DTO) newDto;
		Id id = getPrivateId();
		// A null id, or one that reports isNull(), marks a row being added; such a row has no old
		// state to snapshot.
		boolean beingAdded = id == null || id.isNull();
		verifyFreshState();

		UserGroupUser_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old DTO is taken only for an existing row with change handling on, and returned to
		// the caller; otherwise null is returned.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, UserGroupUser_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();
		// When the strategy says not to set internal values, the fields, id and version stay as
		// they were.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null-valued proposed id is stored as null, so a later call again sees beingAdded
			// as true.
			id = (proposedId != null && !proposedId.isNull()) ? proposedId : null;
			setPrivateId(id);
			expirationDate = dto.getExpirationDate();
			customizationOwner = dto.getCustomizationOwner();
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
