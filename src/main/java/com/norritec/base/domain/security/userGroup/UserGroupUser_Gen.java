/*
 * Base of the userGroupUser entity. The id, the two field getters, both setDTO overloads, getDTO
 * and getOwningLists all throw here. UserGroupUser_Impl adds nothing, and UserGroupUser_Per gives
 * the real versions of getId, the getters, setDTO(DataTransferObject), getDTO and getOwningLists.
 */
package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Generated base for UserGroupUser. Every accessor here throws UnsupportedOperationException, so each one
 * must be overridden by the persistence subclass.
 */
public abstract class UserGroupUser_Gen extends AbstractBusinessEntity<UserGroupUser> {

	/**
	 * The cast succeeds only when the concrete subclass implements UserGroupUser.
	 */
	protected UserGroupUser thisEntity() {
		return (UserGroupUser) this;
	}

	/**
	 * UserGroupUser_Per returns the id held by the framework entity instead.
	 */
	public UserGroupUser_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.norritec.base.api.datatypes.Date getExpirationDate() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(UserGroupUser_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * UserGroupUser_Per builds the DTO from its own fields after one freshness check.
	 */
	public UserGroupUser_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<UserGroupUser> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * UserGroupUser_Per builds this from the user group and user reached through the id.
	 */
	public List<SimpleEntityList<UserGroupUser>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
