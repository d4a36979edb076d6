/*
 * Holds the fields of a maintenance object for transfer: version, program components, page,
 * service name, customization owner, and a description that MaintenanceObject_Language copies into
 * its per-language rows. Each string setter stores whatever modifyVarCharString returns for the
 * field name, the value and a per-field number. The initial field values do not go through that
 * path.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the maintenanceObject values between a service and the entity.
 */
public class MaintenanceObject_DTO extends AbstractDataTransferObject<MaintenanceObject> implements Versioned {

	private long version;
	private String uiProgramComponent = "";
	private String page = "";
	private String programComponent = "";
	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(com.norritec.base.api.lookup.CustomizationOwnerLookup.class, "");
	private String serviceName = "";
	private String languageDescription = "";

	@Override
	public String entityName() {
		return "maintenanceObject";
	}

	@Override
	public MaintenanceObject_Id getId() {
		return (MaintenanceObject_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public String getUiProgramComponent() {
		return uiProgramComponent;
	}

	public void setUiProgramComponent(String value) {
		// Passes 10, as the page and programComponent setters also do.
		this.uiProgramComponent = modifyVarCharString("uiProgramComponent", value, 10);
	}

	public String getPage() {
		return page;
	}

	public void setPage(String value) {
		this.page = modifyVarCharString("page", value, 10);
	}

	public String getProgramComponent() {
		return programComponent;
	}

	public void setProgramComponent(String value) {
		this.programComponent = modifyVarCharString("programComponent", value, 10);
	}

	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(com.norritec.base.api.lookup.CustomizationOwnerLookup value) {
		// Stored as given, without going through modifyVarCharString.
		this.customizationOwner = value;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String value) {
		// Passes 20 to modifyVarCharString for this field.
		this.serviceName = modifyVarCharString("serviceName", value, 20);
	}

	public String getLanguageDescription() {
		return languageDescription;
	}

	public void setLanguageDescription(String value) {
		// Passes 60; MaintenanceObject_Language copies this value into its description.
		this.languageDescription = modifyVarCharString("languageDescription", value, 60);
	}

	@Override
	public MaintenanceObject newEntity() {
		// Returns the entity that abstractNewEntity builds, typed as MaintenanceObject.
		return abstractNewEntity();
	}
}
