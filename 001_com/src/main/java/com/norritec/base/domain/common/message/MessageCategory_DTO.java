package com.norritec.base.domain.common.message;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the messageCategory values between a service and the entity.
 */
public class MessageCategory_DTO extends AbstractDataTransferObject<MessageCategory> implements Versioned {

	private long version;

	@Override
	public String entityName() {
		return "messageCategory";
	}

	@Override
	public MessageCategory_Id getId() {
		return (MessageCategory_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	@Override
	public MessageCategory newEntity() {
		return abstractNewEntity();
	}
}
