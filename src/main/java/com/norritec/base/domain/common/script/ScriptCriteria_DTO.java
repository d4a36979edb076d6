/*
 * Holds the detached values of one script criteria, here only its key and version; newEntity hands
 * entity creation to the framework base class.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the scriptCriteria values between a service and the entity.
 */
public class ScriptCriteria_DTO extends AbstractDataTransferObject<ScriptCriteria> implements Versioned {

	private long version;

	@Override
	public String entityName() {
		return "scriptCriteria";
	}

	@Override
	public ScriptCriteria_Id getId() {
		return (ScriptCriteria_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	@Override
	public ScriptCriteria newEntity() {
		return abstractNewEntity();
	}
}
