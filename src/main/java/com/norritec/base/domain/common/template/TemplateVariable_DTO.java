/*
 * Holds a template variable's values, of which only the version is a field here. The key comes
 * through the base class's abstract id and is cast to TemplateVariable_Id, and newEntity delegates
 * to the base class's abstractNewEntity.
 */
package com.norritec.base.domain.common.template;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the templateVariable values between a service and the entity.
 */
public class TemplateVariable_DTO extends AbstractDataTransferObject<TemplateVariable> implements Versioned {

	private long version;

	@Override
	public String entityName() {
		return "templateVariable";
	}

	@Override
	public TemplateVariable_Id getId() {
		return (TemplateVariable_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	@Override
	public TemplateVariable newEntity() {
		return abstractNewEntity();
	}
}
