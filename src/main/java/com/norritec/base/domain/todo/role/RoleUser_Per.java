/*
 * The persistent RoleUser entity. Its state is the private id plus the version kept by the
 * framework base class. getDTO takes a snapshot of both. setAbstractDTOValues applies a DTO and
 * returns the previous snapshot for change handling. getOwningLists links the row to the lists of
 * both parents, reached through the id.
 */
package com.norritec.base.domain.todo.role;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Persistent user of a to do role. Getters check freshness before reading; setters write the
 * fields directly.
 */
public class RoleUser_Per extends RoleUser_Impl implements RoleUser, FrameworkBusinessEntity<RoleUser> {


	public RoleUser_Per() {
		super();
		// Done in the constructor, before any getDTO or setAbstractDTOValues call runs
		// verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public RoleUser_Id getId() {
		return (RoleUser_Id) getPrivateId();
	}

	public void setId(RoleUser_Id newId) {
		setPrivateId(newId);
	}

	public Role fetchIdToDoRole() {
		return getId().getToDoRole();
	}

	public com.norritec.base.domain.security.user.User fetchIdUser() {
		return getId().getUser();
	}

	@Override
	public void setDTO(DataTransferObject<RoleUser> dto) {
		setDTOEtc(dto);
	}

	@Override
	public RoleUser_DTO getDTO() {
		verifyFreshState();
		RoleUser_DTO dto = new RoleUser_DTO();
		dto.setId(getId());
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "roleUser";
	}

	/**
	 * The lists of the entities that own it, when they can be reached through the id.
	 */
	@Override
	public final List<SimpleEntityList<RoleUser>> getOwningLists() {
		List<SimpleEntityList<RoleUser>> owners = new ArrayList<SimpleEntityList<RoleUser>>();
		// getToDoRole loads the role from the id if it is not already held. A null result leaves
		// that list out.
		Role myRole = getId().getToDoRole();
		if (myRole != null) {
			owners.add(myRole.getUsers());
		}
		com.norritec.base.domain.security.user.User myUser = getId().getUser();
		if (myUser != null) {
			owners.add(myUser.getRoles());
		}
		return owners;
	}

	@Override
	public DataTransferObject<RoleUser> setAbstractDTOValues(DataTransferObject<RoleUser> newDto) {
		RoleUser_DTO dto = (RoleUser_DTO) newDto;
		Id id = getPrivateId();
		// A null or NULL id means the entity is being added, so there is no earlier state to
		// snapshot.
		boolean beingAdded = id == null || id.isNull();
		verifyFreshState();

		RoleUser_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old snapshot is taken only for an existing entity while change handling is on,
		// before the middle step changes anything. Otherwise the method returns null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, RoleUser_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();
		// Only when the persistence strategy asks for it. A NULL proposed id is stored as null,
		// which keeps the beingAdded test true, and the version is taken from the DTO.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			id = (proposedId != null && !proposedId.isNull()) ? proposedId : null;
			setPrivateId(id);
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
