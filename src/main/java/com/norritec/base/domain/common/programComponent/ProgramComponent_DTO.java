/*
 * Holds the program component values that travel between services and the entity: version, name,
 * and the location and template keys. References are kept as ids, and fetchLocation and
 * fetchTemplate load the entities on request.
 */
package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the programComponent values between a service and the entity.
 */
public class ProgramComponent_DTO extends AbstractDataTransferObject<ProgramComponent> implements Versioned {

	private long version;
	/**
	 * Starts as an empty string, not null, so a fresh DTO reports a blank name.
	 */
	private String programComponentName = "";
	private com.norritec.base.domain.common.programLocation.ProgramLocation_Id locationId;
	private com.norritec.base.domain.common.template.Template_Id templateId;

	@Override
	public String entityName() {
		return "programComponent";
	}

	@Override
	public ProgramComponent_Id getId() {
		return (ProgramComponent_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public String getProgramComponentName() {
		return programComponentName;
	}

	public void setProgramComponentName(String value) {
		// The value goes through modifyVarCharString with a limit of 60 before it is stored.
		this.programComponentName = modifyVarCharString("programComponentName", value, 60);
	}

	public com.norritec.base.domain.common.programLocation.ProgramLocation_Id getLocationId() {
		return locationId;
	}

	public void setLocationId(com.norritec.base.domain.common.programLocation.ProgramLocation_Id value) {
		this.locationId = value;
	}

	/**
	 * The referenced entity, or null when no id (or the blank id) is set.
	 */
	public com.norritec.base.domain.common.programLocation.ProgramLocation fetchLocation() {
		com.norritec.base.domain.common.programLocation.ProgramLocation_Id id = getLocationId();
		// A null id and the blank id both count as no reference; only a real id triggers a load.
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	public com.norritec.base.domain.common.template.Template_Id getTemplateId() {
		return templateId;
	}

	public void setTemplateId(com.norritec.base.domain.common.template.Template_Id value) {
		this.templateId = value;
	}

	/**
	 * The referenced entity, or null when no id (or the blank id) is set.
	 */
	public com.norritec.base.domain.common.template.Template fetchTemplate() {
		com.norritec.base.domain.common.template.Template_Id id = getTemplateId();
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	@Override
	public ProgramComponent newEntity() {
		// Delegates entity creation to abstractNewEntity of the base class.
		return abstractNewEntity();
	}
}
