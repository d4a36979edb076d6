package com.norritec.base.domain.common.template;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the template values between a service and the entity.
 */
public class Template_DTO extends AbstractDataTransferObject<Template> implements Versioned {

	private long version;

	@Override
	public String entityName() {
		return "template";
	}

	@Override
	public Template_Id getId() {
		return (Template_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	@Override
	public Template newEntity() {
		return abstractNewEntity();
	}
}
