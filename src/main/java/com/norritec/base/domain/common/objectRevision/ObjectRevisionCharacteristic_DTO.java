/*
 * Carries the version of an object revision characteristic alongside its id. The id is held by the
 * base class and cast on read, and newEntity builds the entity from the DTO.
 */
package com.norritec.base.domain.common.objectRevision;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the objectRevisionCharacteristic values between a service and the entity.
 */
public class ObjectRevisionCharacteristic_DTO extends AbstractDataTransferObject<ObjectRevisionCharacteristic> implements Versioned {

	/**
	 * Starts at zero until setVersion is called.
	 */
	private long version;

	@Override
	public String entityName() {
		return "objectRevisionCharacteristic";
	}

	@Override
	public ObjectRevisionCharacteristic_Id getId() {
		return (ObjectRevisionCharacteristic_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	@Override
	public ObjectRevisionCharacteristic newEntity() {
		return abstractNewEntity();
	}
}
