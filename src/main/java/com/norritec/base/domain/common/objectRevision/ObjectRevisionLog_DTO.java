/*
 * Holds the values of one log entry outside the entity, namely its id and version, and builds the
 * entity through the base class.
 */
package com.norritec.base.domain.common.objectRevision;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the objectRevisionLog values between a service and the entity.
 */
public class ObjectRevisionLog_DTO extends AbstractDataTransferObject<ObjectRevisionLog> implements Versioned {

	/**
	 * Carried for the Versioned contract; it stays zero until setVersion is called.
	 */
	private long version;

	@Override
	public String entityName() {
		return "objectRevisionLog";
	}

	@Override
	public ObjectRevisionLog_Id getId() {
		return (ObjectRevisionLog_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	@Override
	public ObjectRevisionLog newEntity() {
		return abstractNewEntity();
	}
}
