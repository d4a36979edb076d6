/*
 * Holds a business service's values outside the entity. BusinessService_Per fills one in getDTO
 * and reads one back in setAbstractDTOValues. The application service is kept only as an id and is
 * resolved on demand by fetchApplicationService. Both descriptions pass through
 * modifyVarCharString, with limits of 60 and 4000 characters.
 */
package com.norritec.base.domain.common.businessService;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the businessService values between a service and the entity; newEntity builds the entity from them.
 */
public class BusinessService_DTO extends AbstractDataTransferObject<BusinessService> implements Versioned {

	private long version;
	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner;
	private String serviceName;
	/**
	 * Only the key is held, not a loaded entity. fetchApplicationService turns it into the entity
	 * when needed.
	 */
	private com.norritec.base.domain.security.applicationService.ApplicationService_Id applicationServiceId;
	private com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id maintenanceObjectId;
	/**
	 * Both descriptions start as empty strings. The other reference fields start null, and version
	 * starts at zero.
	 */
	private String languageDescription = "";
	private String languageLongDescription = "";

	@Override
	public String entityName() {
		return "businessService";
	}

	@Override
	public BusinessService_Id getId() {
		return (BusinessService_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(com.norritec.base.api.lookup.CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String value) {
		this.serviceName = value;
	}

	public com.norritec.base.domain.security.applicationService.ApplicationService_Id getApplicationServiceId() {
		return applicationServiceId;
	}

	public void setApplicationServiceId(com.norritec.base.domain.security.applicationService.ApplicationService_Id value) {
		this.applicationServiceId = value;
	}

	/**
	 * Null when the id is missing or null.
	 */
	public com.norritec.base.domain.security.applicationService.ApplicationService fetchApplicationService() {
		// Each call resolves the id again through getEntity. This DTO keeps no cached entity.
		return applicationServiceId == null || applicationServiceId.isNull() ? null : applicationServiceId.getEntity();
	}

	public com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id getMaintenanceObjectId() {
		return maintenanceObjectId;
	}

	public void setMaintenanceObjectId(com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id value) {
		this.maintenanceObjectId = value;
	}

	public String getLanguageDescription() {
		return languageDescription;
	}

	public void setLanguageDescription(String value) {
		// Stores whatever modifyVarCharString returns for a 60-character limit, which matches the
		// length declared for languageDescription in BusinessService.EntityProperties.
		this.languageDescription = modifyVarCharString("languageDescription", value, 60);
	}

	public String getLanguageLongDescription() {
		return languageLongDescription;
	}

	public void setLanguageLongDescription(String value) {
		// Same handling as the short description, with a 4000-character limit that matches
		// languageLongDescription's declared length.
		this.languageLongDescription = modifyVarCharString("languageLongDescription", value, 4000);
	}

	@Override
	public BusinessService newEntity() {
		return abstractNewEntity();
	}
}
