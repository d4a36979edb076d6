/*
 * Declares the accessControl entity contract on AbstractBusinessEntity, so that the persistence
 * subclass AccessControl_Per, reached through AccessControl_Impl, can supply the id, customization
 * owner, DTO and owning-list behaviour.
 */
package com.norritec.base.domain.security.userGroup;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Generated base for AccessControl. Every accessor here throws UnsupportedOperationException, so each one
 * must be overridden by the persistence subclass.
 */
public abstract class AccessControl_Gen extends AbstractBusinessEntity<AccessControl> {

	/**
	 * The cast succeeds only when the concrete subclass implements AccessControl.
	 */
	protected AccessControl thisEntity() {
		// AccessControl_Per meets this cast through its implements clause, so shared code can
		// treat it as AccessControl.
		return (AccessControl) this;
	}

	public AccessControl_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * There are two setDTO overloads, this typed one and the generic one below. AccessControl_Per
	 * overrides only the generic one, so a call to this one still throws.
	 */
	public void setDTO(AccessControl_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public AccessControl_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<AccessControl> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public List<SimpleEntityList<AccessControl>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
