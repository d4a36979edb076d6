/*
 * Holds a userInterfaceSection's version and, through the base class, its UserInterfaceSection_Id;
 * newEntity has the base class build the entity from these values. The entity name here is the
 * same string that UserInterfaceSection_Id.getEntityName returns.
 */
package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the userInterfaceSection values between a service and the entity.
 */
public class UserInterfaceSection_DTO extends AbstractDataTransferObject<UserInterfaceSection> implements Versioned {

	private long version;

	@Override
	public String entityName() {
		return "userInterfaceSection";
	}

	@Override
	public UserInterfaceSection_Id getId() {
		// Casts whatever id the base class holds, so an id of another type set on this DTO throws
		// ClassCastException here.
		return (UserInterfaceSection_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	@Override
	public UserInterfaceSection newEntity() {
		return abstractNewEntity();
	}
}
