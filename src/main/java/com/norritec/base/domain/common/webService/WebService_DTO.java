/*
 * Data transfer object for webService. Beyond what AbstractDataTransferObject keeps, it holds only
 * the version. getId casts the base class's id to WebService_Id, and newEntity delegates to
 * abstractNewEntity.
 */
package com.norritec.base.domain.common.webService;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the webService values between a service and the entity.
 */
public class WebService_DTO extends AbstractDataTransferObject<WebService> implements Versioned {

	private long version;

	@Override
	public String entityName() {
		return "webService";
	}

	@Override
	public WebService_Id getId() {
		return (WebService_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	@Override
	public WebService newEntity() {
		return abstractNewEntity();
	}
}
