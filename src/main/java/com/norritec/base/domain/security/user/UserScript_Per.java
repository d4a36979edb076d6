/*
 * Holds the one value of a user-script row beyond its key, the sort sequence, with the key kept as
 * the superclass's private id and cast to UserScript_Id on read. getDTO takes a snapshot of id,
 * sequence and version. setAbstractDTOValues takes such a snapshot first, runs the shared middle
 * step, then copies the DTO back in when the persistence strategy allows. The user and script are
 * reached only through the id.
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
 * Persistent script of a user. Getters check freshness before reading; setters write the
 * fields directly.
 */
public class UserScript_Per extends UserScript_Impl implements UserScript, FrameworkBusinessEntity<UserScript> {

	private java.math.BigInteger sortSequence;

	public UserScript_Per() {
		super();
		// Runs once at construction, before any getter can call verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public UserScript_Id getId() {
		return (UserScript_Id) getPrivateId();
	}

	public void setId(UserScript_Id newId) {
		setPrivateId(newId);
	}

	public User fetchIdUser() {
		// Delegates to the id's cached lookup, so an entity whose id is not set fails here with a
		// NullPointerException.
		return getId().getUser();
	}

	public com.norritec.base.domain.common.script.Script fetchIdScript() {
		return getId().getScript();
	}

	@Override
	public java.math.BigInteger getSortSequence() {
		verifyFreshState();
		return sortSequence;
	}

	public void setSortSequence(java.math.BigInteger value) {
		sortSequence = value;
	}

	@Override
	public void setDTO(DataTransferObject<UserScript> dto) {
		setDTOEtc(dto);
	}

	@Override
	public UserScript_DTO getDTO() {
		verifyFreshState();
		UserScript_DTO dto = new UserScript_DTO();
		dto.setId(getId());
		dto.setSortSequence(sortSequence);
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "userScript";
	}

	/**
	 * The lists of the entities that own it, when they can be reached through the id.
	 */
	@Override
	public final List<SimpleEntityList<UserScript>> getOwningLists() {
		List<SimpleEntityList<UserScript>> owners = new ArrayList<SimpleEntityList<UserScript>>();
		// Only the user is treated as an owner and the script part is never consulted, so the
		// result holds at most one list.
		User myUser = getId().getUser();
		if (myUser != null) {
			owners.add(myUser.getScripts());
		}
		return owners;
	}

	@Override
	public DataTransferObject<UserScript> setAbstractDTOValues(DataTransferObject<UserScript> newDto) {
		UserScript_DTO dto = (UserScript_DTO) newDto;
		Id id = getPrivateId();
		boolean beingAdded = id == null || id.isNull();
		verifyFreshState();

		UserScript_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// Taken before the middle step so that it holds the values from before the change; a new
		// row, or a session with change handling disabled, gets null back.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, UserScript_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A proposed id that reports isNull is stored as null, so the row again counts as
			// being added on the next call.
			id = (proposedId != null && !proposedId.isNull()) ? proposedId : null;
			setPrivateId(id);
			sortSequence = dto.getSortSequence();
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
