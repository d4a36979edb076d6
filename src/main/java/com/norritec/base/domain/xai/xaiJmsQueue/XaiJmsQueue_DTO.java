/*
 * Holds the queue name and version of one xaiJmsQueue record outside the entity.
 * XaiJmsQueue_Per.getDTO fills one from its fields, and setAbstractDTOValues copies one back into
 * the entity.
 */
package com.norritec.base.domain.xai.xaiJmsQueue;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the xaiJmsQueue values between a service and the entity; newEntity builds the entity from them.
 */
public class XaiJmsQueue_DTO extends AbstractDataTransferObject<XaiJmsQueue> implements Versioned {

	private long version;
	private String queueName;

	@Override
	public String entityName() {
		return "xaiJmsQueue";
	}

	@Override
	public XaiJmsQueue_Id getId() {
		return (XaiJmsQueue_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public String getQueueName() {
		return queueName;
	}

	public void setQueueName(String value) {
		this.queueName = value;
	}

	@Override
	public XaiJmsQueue newEntity() {
		return abstractNewEntity();
	}
}
