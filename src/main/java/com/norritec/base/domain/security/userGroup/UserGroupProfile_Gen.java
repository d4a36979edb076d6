/*
 * Abstract base in the userGroupProfile entity chain: UserGroupProfile_Impl extends it without
 * adding anything, and UserGroupProfile_Per overrides most of these accessors with field-backed
 * versions. Apart from the thisEntity cast, behaviour comes from whichever subclass is
 * instantiated.
 */
package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Generated base for UserGroupProfile. Every accessor here throws UnsupportedOperationException, so each one
 * must be overridden by the persistence subclass.
 */
public abstract class UserGroupProfile_Gen extends AbstractBusinessEntity<UserGroupProfile> {

	/**
	 * The cast succeeds only when the concrete subclass implements UserGroupProfile.
	 */
	protected UserGroupProfile thisEntity() {
		return (UserGroupProfile) this;
	}

	/**
	 * These methods are concrete rather than abstract, so a subclass that leaves one out still
	 * compiles, and the gap only shows up as an exception when that method is called.
	 */
	public UserGroupProfile_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.norritec.base.api.datatypes.Date getExpirationDate() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public UserGroupProfileAccessControls getAccessControls() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public UserGroupProfileSecurities getSecurities() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Java picks between the two setDTO overloads by the argument's static type: a
	 * UserGroupProfile_DTO variable binds to this one, and any other
	 * DataTransferObject<UserGroupProfile> binds to the generic one below.
	 */
	public void setDTO(UserGroupProfile_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public UserGroupProfile_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<UserGroupProfile> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public List<SimpleEntityList<UserGroupProfile>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
