/*
 * Holds a programVariableDefinition's version between a service and the entity. getId narrows the
 * base class id to ProgramVariableDefinition_Id, and newEntity builds the entity from this DTO
 * through the base class.
 */
package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the programVariableDefinition values between a service and the entity.
 */
public class ProgramVariableDefinition_DTO extends AbstractDataTransferObject<ProgramVariableDefinition> implements Versioned {

	/**
	 * Zero until setVersion is called.
	 */
	private long version;

	@Override
	public String entityName() {
		return "programVariableDefinition";
	}

	@Override
	public ProgramVariableDefinition_Id getId() {
		return (ProgramVariableDefinition_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	@Override
	public ProgramVariableDefinition newEntity() {
		return abstractNewEntity();
	}
}
