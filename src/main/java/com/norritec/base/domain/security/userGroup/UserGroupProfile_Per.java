/*
 * Holds one userGroupProfile row in memory, with the expiration date in a field and the
 * accessControl and userGroupSecurity children in raw sets that are wrapped in list objects on
 * first access. Key and version go through the superclass's private id and version handling.
 * setAbstractDTOValues is the write path from a DTO: it works out from the current id whether the
 * row is new, may snapshot the old state, runs the shared middle step and then copies id, date and
 * version.
 */
package com.norritec.base.domain.security.userGroup;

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
 * Persistent application service of a user group. Getters check freshness before reading; setters write the
 * fields directly.
 */
public class UserGroupProfile_Per extends UserGroupProfile_Impl implements UserGroupProfile, FrameworkBusinessEntity<UserGroupProfile> {

	private com.norritec.base.api.datatypes.Date expirationDate;
	/**
	 * Starts empty, and the wrapper below is only built the first time getAccessControls is
	 * called.
	 */
	private Set<AccessControl> accessControls = new HashSet<AccessControl>();
	private UserGroupProfileAccessControls accessControlsList;
	private Set<UserGroupSecurity> securities = new HashSet<UserGroupSecurity>();
	private UserGroupProfileSecurities securitiesList;

	public UserGroupProfile_Per() {
		super();
		storePersistentFreshnessInfo(this);
	}

	@Override
	public UserGroupProfile_Id getId() {
		return (UserGroupProfile_Id) getPrivateId();
	}

	public void setId(UserGroupProfile_Id newId) {
		setPrivateId(newId);
	}

	public UserGroup fetchIdUserGroup() {
		// Delegates to the id's cached lookup, so a null id here throws NullPointerException.
		return getId().getUserGroup();
	}

	public com.norritec.base.domain.security.applicationService.ApplicationService fetchIdApplicationService() {
		return getId().getApplicationService();
	}

	@Override
	public com.norritec.base.api.datatypes.Date getExpirationDate() {
		verifyFreshState();
		return expirationDate;
	}

	public void setExpirationDate(com.norritec.base.api.datatypes.Date value) {
		expirationDate = value;
	}

	@Override
	public UserGroupProfileAccessControls getAccessControls() {
		verifyFreshState();
		// Built once over whatever set is current; a later replacement reaches it through
		// updateRawList in setRawAccessControls.
		if (accessControlsList == null) {
			accessControlsList = new UserGroupProfileAccessControls_Gen(this, accessControls);
		}
		return accessControlsList;
	}

	public Set<AccessControl> getRawAccessControls() {
		return accessControls;
	}

	public void setRawAccessControls(Set<AccessControl> newSet) {
		accessControls = newSet;
		// An existing wrapper must follow the new set.
		if (accessControlsList != null) {
			((EntityList) accessControlsList).updateRawList(accessControls);
		}
	}

	@Override
	public UserGroupProfileSecurities getSecurities() {
		verifyFreshState();
		if (securitiesList == null) {
			securitiesList = new UserGroupProfileSecurities_Gen(this, securities);
		}
		return securitiesList;
	}

	public Set<UserGroupSecurity> getRawSecurities() {
		return securities;
	}

	public void setRawSecurities(Set<UserGroupSecurity> newSet) {
		securities = newSet;
		// An existing wrapper must follow the new set.
		if (securitiesList != null) {
			((EntityList) securitiesList).updateRawList(securities);
		}
	}

	@Override
	public void setDTO(DataTransferObject<UserGroupProfile> dto) {
		setDTOEtc(dto);
	}

	@Override
	public UserGroupProfile_DTO getDTO() {
		verifyFreshState();
		// A new DTO on every call, holding only id, expiration date and version; the child sets
		// are not copied.
		UserGroupProfile_DTO dto = new UserGroupProfile_DTO();
		dto.setId(getId());
		dto.setExpirationDate(expirationDate);
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "userGroupProfile";
	}

	/**
	 * The lists of the entities that own it, when they can be reached through the id.
	 */
	@Override
	public final List<SimpleEntityList<UserGroupProfile>> getOwningLists() {
		List<SimpleEntityList<UserGroupProfile>> owners = new ArrayList<SimpleEntityList<UserGroupProfile>>();
		// Only the userGroup's profiles list is reported; the applicationService part of the key
		// is never consulted, and a null userGroup gives an empty list.
		UserGroup myUserGroup = getId().getUserGroup();
		if (myUserGroup != null) {
			owners.add(myUserGroup.getProfiles());
		}
		return owners;
	}

	@Override
	public DataTransferObject<UserGroupProfile> setAbstractDTOValues(DataTransferObject<UserGroupProfile> newDto) {
		UserGroupProfile_DTO dto = (UserGroupProfile_DTO) newDto;
		Id id = getPrivateId();
		// A fresh entity has no id, or the NULL id, and counts as being added.
		boolean beingAdded = id == null || id.isNull();
		verifyFreshState();

		UserGroupProfile_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old snapshot is taken only for existing rows while change handling is on; otherwise
		// null is returned.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, UserGroupProfile_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A proposed UserGroupProfile_Id.NULL is stored as null, so a later call sees
			// beingAdded true again.
			id = (proposedId != null && !proposedId.isNull()) ? proposedId : null;
			setPrivateId(id);
			expirationDate = dto.getExpirationDate();
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
