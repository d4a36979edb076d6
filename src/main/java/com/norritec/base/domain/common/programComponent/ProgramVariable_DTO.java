/*
 * Carries a programVariable's version and variable value between a service and the entity, and
 * builds the entity from them through newEntity.
 */
package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the programVariable values between a service and the entity.
 */
public class ProgramVariable_DTO extends AbstractDataTransferObject<ProgramVariable> implements Versioned {

	private long version;
	/**
	 * Starts as an empty string rather than null.
	 */
	private String variableValue = "";

	@Override
	public String entityName() {
		return "programVariable";
	}

	@Override
	public ProgramVariable_Id getId() {
		return (ProgramVariable_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public String getVariableValue() {
		return variableValue;
	}

	public void setVariableValue(String value) {
		// Stores what modifyVarCharString returns for this property name and a 254 limit, not the
		// raw argument.
		this.variableValue = modifyVarCharString("variableValue", value, 254);
	}

	@Override
	public ProgramVariable newEntity() {
		return abstractNewEntity();
	}
}
