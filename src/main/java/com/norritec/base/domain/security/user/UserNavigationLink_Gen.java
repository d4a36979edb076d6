/*
 * Supplies the lowest class of the userNavigationLink entity chain: UserNavigationLink_Impl adds
 * nothing, and UserNavigationLink_Per overrides the id, sortSequence, DTO and owning-list
 * accessors with stored state. Only thisEntity() does real work, giving subclasses a typed view of
 * the same object.
 */
package com.norritec.base.domain.security.user;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Generated base for UserNavigationLink. Every accessor here throws UnsupportedOperationException, so each one
 * must be overridden by the persistence subclass.
 */
public abstract class UserNavigationLink_Gen extends AbstractBusinessEntity<UserNavigationLink> {

	/**
	 * The cast succeeds only when the concrete subclass implements UserNavigationLink.
	 */
	protected UserNavigationLink thisEntity() {
		return (UserNavigationLink) this;
	}

	/**
	 * UserNavigationLink_Per answers this from the private id held by its superclass.
	 */
	public UserNavigationLink_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public java.math.BigInteger getSortSequence() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(UserNavigationLink_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public UserNavigationLink_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<UserNavigationLink> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * UserNavigationLink_Per overrides this as final, returning the owning user's favorites list
	 * when the user can be reached.
	 */
	public List<SimpleEntityList<UserNavigationLink>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
