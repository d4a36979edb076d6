/*
 * Carries a programLocation's version and URL path, with its ProgramLocation_Id held by the base
 * class. ProgramLocation_Per.getDTO fills it, and setAbstractDTOValues reads it back.
 */
package com.norritec.base.domain.common.programLocation;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the programLocation values between a service and the entity.
 */
public class ProgramLocation_DTO extends AbstractDataTransferObject<ProgramLocation> implements Versioned {

	private long version;
	private String urlPath = "";

	@Override
	public String entityName() {
		return "programLocation";
	}

	@Override
	public ProgramLocation_Id getId() {
		return (ProgramLocation_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public String getUrlPath() {
		return urlPath;
	}

	public void setUrlPath(String value) {
		// Passes the value through the base class's modifyVarCharString with limit 254, the length
		// declared for urlPath in ProgramLocation.EntityProperties.
		this.urlPath = modifyVarCharString("urlPath", value, 254);
	}

	@Override
	public ProgramLocation newEntity() {
		return abstractNewEntity();
	}
}
