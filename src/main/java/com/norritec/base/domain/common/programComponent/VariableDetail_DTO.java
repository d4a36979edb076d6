/*
 * Holds a variableDetail's version and, through the base class, its VariableDetail_Id; newEntity
 * has the base class create the entity from these values.
 */
package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the variableDetail values between a service and the entity.
 */
public class VariableDetail_DTO extends AbstractDataTransferObject<VariableDetail> implements Versioned {

	private long version;

	@Override
	public String entityName() {
		return "variableDetail";
	}

	@Override
	public VariableDetail_Id getId() {
		// Throws ClassCastException if the base class holds an id of another type.
		return (VariableDetail_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	@Override
	public VariableDetail newEntity() {
		return abstractNewEntity();
	}
}
