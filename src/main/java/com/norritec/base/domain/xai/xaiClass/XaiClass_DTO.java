/*
 * Carries a class's id, version and class definition between a service and the entity.
 * XaiClass_Per.getDTO fills it, and setAbstractDTOValues reads it back.
 */
package com.norritec.base.domain.xai.xaiClass;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the xaiClass values between a service and the entity; newEntity builds the entity from them.
 */
public class XaiClass_DTO extends AbstractDataTransferObject<XaiClass> implements Versioned {

	private long version;
	/**
	 * Starts null, and its setter stores the value with no length check.
	 */
	private String classDefinition;

	@Override
	public String entityName() {
		return "xaiClass";
	}

	@Override
	public XaiClass_Id getId() {
		// Throws ClassCastException if the stored abstract id is not an XaiClass_Id.
		return (XaiClass_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public String getClassDefinition() {
		return classDefinition;
	}

	public void setClassDefinition(String value) {
		this.classDefinition = value;
	}

	@Override
	public XaiClass newEntity() {
		return abstractNewEntity();
	}
}
