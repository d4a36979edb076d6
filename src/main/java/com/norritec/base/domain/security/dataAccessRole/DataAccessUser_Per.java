/*
 * Stores the link between a user and a data access role, keyed by an id that holds both, with an
 * expiry date as its only own value. Getters call verifyFreshState before reading, while setters
 * write fields directly. getDTO copies the id, expiry date and version into a DTO.
 * setAbstractDTOValues applies a DTO back and returns the earlier state when there was one.
 * getOwningLists ties the row to its user's data access list.
 */
package com.norritec.base.domain.security.dataAccessRole;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Persistent user of a data access role. Getters check freshness before reading; setters write the
 * fields directly.
 */
public class DataAccessUser_Per extends DataAccessUser_Impl implements DataAccessUser, FrameworkBusinessEntity<DataAccessUser> {

	private com.norritec.base.api.datatypes.Date expireDate;

	public DataAccessUser_Per() {
		super();
		storePersistentFreshnessInfo(this);
	}

	@Override
	public DataAccessUser_Id getId() {
		return (DataAccessUser_Id) getPrivateId();
	}

	public void setId(DataAccessUser_Id newId) {
		setPrivateId(newId);
	}

	public DataAccessRole fetchIdDataAccessRole() {
		return getId().getDataAccessRole();
	}

	public com.norritec.base.domain.security.user.User fetchIdUser() {
		return getId().getUser();
	}

	@Override
	public com.norritec.base.api.datatypes.Date getExpireDate() {
		verifyFreshState();
		return expireDate;
	}

	public void setExpireDate(com.norritec.base.api.datatypes.Date value) {
		expireDate = value;
	}

	@Override
	public void setDTO(DataTransferObject<DataAccessUser> dto) {
		setDTOEtc(dto);
	}

	@Override
	public DataAccessUser_DTO getDTO() {
		verifyFreshState();
		DataAccessUser_DTO dto = new DataAccessUser_DTO();
		dto.setId(getId());
		dto.setExpireDate(expireDate);
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "dataAccessUser";
	}

	/**
	 * The lists of the entities that own it, when they can be reached through the id.
	 */
	@Override
	public final List<SimpleEntityList<DataAccessUser>> getOwningLists() {
		List<SimpleEntityList<DataAccessUser>> owners = new ArrayList<SimpleEntityList<DataAccessUser>>();
		com.norritec.base.domain.security.user.User myUser = getId().getUser();
		// With no user on the id, the returned list is empty rather than null.
		if (myUser != null) {
			owners.add(myUser.getDataAccesses());
		}
		return owners;
	}

	@Override
	public DataTransferObject<DataAccessUser> setAbstractDTOValues(DataTransferObject<DataAccessUser> newDto) {
		DataAccessUser_DTO dto = (DataAccessUser_DTO) newDto;
		Id id = getPrivateId();
		// An id that is null or null-valued marks a row being added. Such a row has no earlier
		// state, so null is returned.
		boolean beingAdded = id == null || id.isNull();
		verifyFreshState();

		DataAccessUser_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old DTO is taken before privateSetAbstractDTOValuesMiddle and the field writes, so
		// it holds the values from before this call. It is skipped when change handling is
		// disabled.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, DataAccessUser_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null-valued proposed id is stored as null, so a later call again treats the row as
			// being added.
			id = (proposedId != null && !proposedId.isNull()) ? proposedId : null;
			setPrivateId(id);
			expireDate = dto.getExpireDate();
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
