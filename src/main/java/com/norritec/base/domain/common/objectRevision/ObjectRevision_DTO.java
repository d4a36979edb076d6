/*
 * Holds an object revision's id and version outside the entity and builds the entity through the
 * base class.
 */
package com.norritec.base.domain.common.objectRevision;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the objectRevision values between a service and the entity.
 */
public class ObjectRevision_DTO extends AbstractDataTransferObject<ObjectRevision> implements Versioned {

	/**
	 * Carried for the Versioned contract; it stays zero until setVersion is called.
	 */
	private long version;

	@Override
	public String entityName() {
		return "objectRevision";
	}

	@Override
	public ObjectRevision_Id getId() {
		return (ObjectRevision_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	@Override
	public ObjectRevision newEntity() {
		return abstractNewEntity();
	}
}
