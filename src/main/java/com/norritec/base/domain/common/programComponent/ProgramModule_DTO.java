/*
 * Carries a program module's version between services and the entity; its key comes from the base
 * class id, and newEntity delegates to abstractNewEntity.
 */
package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the programModule values between a service and the entity.
 */
public class ProgramModule_DTO extends AbstractDataTransferObject<ProgramModule> implements Versioned {

	/**
	 * Version copied to and from the entity, read through Versioned's getVersion.
	 */
	private long version;

	@Override
	public String entityName() {
		return "programModule";
	}

	@Override
	public ProgramModule_Id getId() {
		return (ProgramModule_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	@Override
	public ProgramModule newEntity() {
		return abstractNewEntity();
	}
}
