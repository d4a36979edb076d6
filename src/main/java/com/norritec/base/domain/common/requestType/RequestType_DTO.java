/*
 * Holds a requestType's version, with its RequestType_Id kept by the base class; newEntity has the
 * base class build the entity.
 */
package com.norritec.base.domain.common.requestType;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the requestType values between a service and the entity.
 */
public class RequestType_DTO extends AbstractDataTransferObject<RequestType> implements Versioned {

	private long version;

	@Override
	public String entityName() {
		return "requestType";
	}

	@Override
	public RequestType_Id getId() {
		// An id of another type set on the base class makes this cast throw ClassCastException.
		return (RequestType_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	@Override
	public RequestType newEntity() {
		return abstractNewEntity();
	}
}
