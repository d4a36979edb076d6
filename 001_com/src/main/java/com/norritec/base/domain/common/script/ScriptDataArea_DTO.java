package com.norritec.base.domain.common.script;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the scriptDataArea values between a service and the entity.
 */
public class ScriptDataArea_DTO extends AbstractDataTransferObject<ScriptDataArea> implements Versioned {

	private long version;

	@Override
	public String entityName() {
		return "scriptDataArea";
	}

	@Override
	public ScriptDataArea_Id getId() {
		return (ScriptDataArea_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	@Override
	public ScriptDataArea newEntity() {
		return abstractNewEntity();
	}
}
