package com.norritec.base.domain.security.user;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Generated base for UserScript. Every accessor here throws UnsupportedOperationException, so each one
 * must be overridden by the persistence subclass.
 */
public abstract class UserScript_Gen extends AbstractBusinessEntity<UserScript> {

	/**
	 * The cast succeeds only when the concrete subclass implements UserScript.
	 */
	protected UserScript thisEntity() {
		return (UserScript) this;
	}

	public UserScript_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public java.math.BigInteger getSortSequence() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(UserScript_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public UserScript_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<UserScript> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public List<SimpleEntityList<UserScript>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
