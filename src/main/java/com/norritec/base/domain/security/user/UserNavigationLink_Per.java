/*
 * Holds the stored state of one favorite link: the key lives in the inherited private id,
 * sortSequence in a field, and the version in the superclass. Reads go through verifyFreshState();
 * getDTO() copies key, sortSequence and version into a new UserNavigationLink_DTO.
 * setAbstractDTOValues() applies an incoming DTO and returns the prior state as a DTO.
 */
package com.norritec.base.domain.security.user;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Persistent favorite link of a user. Getters check freshness before reading; setters write the
 * fields directly.
 */
public class UserNavigationLink_Per extends UserNavigationLink_Impl implements UserNavigationLink, FrameworkBusinessEntity<UserNavigationLink> {

	private java.math.BigInteger sortSequence;

	public UserNavigationLink_Per() {
		super();
		// Registers this instance's freshness info before any getter can call verifyFreshState().
		storePersistentFreshnessInfo(this);
	}

	@Override
	public UserNavigationLink_Id getId() {
		return (UserNavigationLink_Id) getPrivateId();
	}

	public void setId(UserNavigationLink_Id newId) {
		setPrivateId(newId);
	}

	/**
	 * Goes through the id, so getId() must be non-null; UserNavigationLink_Id fetches the user
	 * once and caches it.
	 */
	public User fetchIdUser() {
		return getId().getUser();
	}

	public com.norritec.base.domain.common.navigationOption.NavigationOption fetchIdNavigationOption() {
		return getId().getNavigationOption();
	}

	@Override
	public java.math.BigInteger getSortSequence() {
		verifyFreshState();
		return sortSequence;
	}

	/**
	 * Unlike the getter, no freshness check is made before the write.
	 */
	public void setSortSequence(java.math.BigInteger value) {
		sortSequence = value;
	}

	@Override
	public void setDTO(DataTransferObject<UserNavigationLink> dto) {
		setDTOEtc(dto);
	}

	@Override
	public UserNavigationLink_DTO getDTO() {
		verifyFreshState();
		UserNavigationLink_DTO dto = new UserNavigationLink_DTO();
		dto.setId(getId());
		dto.setSortSequence(sortSequence);
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "userNavigationLink";
	}

	/**
	 * The lists of the entities that own it, when they can be reached through the id.
	 */
	@Override
	public final List<SimpleEntityList<UserNavigationLink>> getOwningLists() {
		List<SimpleEntityList<UserNavigationLink>> owners = new ArrayList<SimpleEntityList<UserNavigationLink>>();
		// Needs a non-null id; the returned list holds at most one entry, the user's favorites.
		User myUser = getId().getUser();
		if (myUser != null) {
			owners.add(myUser.getFavorites());
		}
		return owners;
	}

	@Override
	public DataTransferObject<UserNavigationLink> setAbstractDTOValues(DataTransferObject<UserNavigationLink> newDto) {
		UserNavigationLink_DTO dto = (UserNavigationLink_DTO) newDto;
		Id id = getPrivateId();
		// Either a missing id or one whose isNull() is true marks the row as new.
		boolean beingAdded = id == null || id.isNull();
		verifyFreshState();

		UserNavigationLink_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// For a new row, or with change handling disabled, oldDTO stays null and null is returned;
		// otherwise the snapshot is taken before any field changes.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, UserNavigationLink_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();
		// Fields are overwritten only when the strategy asks for it; a null or null-valued
		// proposed id is stored as null, so a DTO holding UserNavigationLink_Id.NULL leaves the
		// entity without a key.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			id = (proposedId != null && !proposedId.isNull()) ? proposedId : null;
			setPrivateId(id);
			sortSequence = dto.getSortSequence();
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
