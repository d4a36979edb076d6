/*
 * Holds a business object's values as plain fields so that a service can read or change them
 * before newEntity, or the entity's setDTO, applies them. The version travels with the values. The
 * id comes from the base class through getAbstractId. The two language descriptions are not stored
 * as passed: each is stored as returned by modifyVarCharString, which is given the field name and
 * a size of 60 or 4000.
 */
package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the businessObject values between a service and the entity; newEntity builds the entity from them.
 */
public class BusinessObject_DTO extends AbstractDataTransferObject<BusinessObject> implements Versioned {

	/**
	 * Version of the entity the values were read from. BusinessObject_Per.getDTO copies it in, and
	 * setAbstractDTOValues hands it to touchVersion.
	 */
	private long version;
	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner;
	private com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id maintenanceObjectId;
	private BusinessObject_Id lifecycleBusinessObjectId;
	private BusinessObject_Id parentId;
	private com.norritec.base.api.lookup.InstanceControlLookup instanceControl;
	private com.norritec.base.domain.security.applicationService.ApplicationService_Id applicationServiceId;
	/**
	 * Both descriptions start as empty strings rather than null, so a newly constructed DTO has
	 * descriptions even before the setters run.
	 */
	private String languageDescription = "";
	private String languageLongDescription = "";

	@Override
	public String entityName() {
		return "businessObject";
	}

	@Override
	public BusinessObject_Id getId() {
		// Narrows the base-class id to BusinessObject_Id; the cast holds only while a
		// BusinessObject_Id is what was set on this DTO.
		return (BusinessObject_Id) getAbstractId();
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

	public com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id getMaintenanceObjectId() {
		return maintenanceObjectId;
	}

	public void setMaintenanceObjectId(com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id value) {
		this.maintenanceObjectId = value;
	}

	/**
	 * Null when the id is missing or null.
	 */
	public com.norritec.base.domain.common.maintenanceObject.MaintenanceObject fetchMaintenanceObject() {
		// The null check comes first, so isNull is never called on a null reference and getEntity
		// is reached only for a real id.
		return maintenanceObjectId == null || maintenanceObjectId.isNull() ? null : maintenanceObjectId.getEntity();
	}

	public BusinessObject_Id getLifecycleBusinessObjectId() {
		return lifecycleBusinessObjectId;
	}

	public void setLifecycleBusinessObjectId(BusinessObject_Id value) {
		this.lifecycleBusinessObjectId = value;
	}

	public BusinessObject_Id getParentId() {
		return parentId;
	}

	public void setParentId(BusinessObject_Id value) {
		this.parentId = value;
	}

	public com.norritec.base.api.lookup.InstanceControlLookup getInstanceControl() {
		return instanceControl;
	}

	public void setInstanceControl(com.norritec.base.api.lookup.InstanceControlLookup value) {
		this.instanceControl = value;
	}

	public com.norritec.base.domain.security.applicationService.ApplicationService_Id getApplicationServiceId() {
		return applicationServiceId;
	}

	public void setApplicationServiceId(com.norritec.base.domain.security.applicationService.ApplicationService_Id value) {
		this.applicationServiceId = value;
	}

	public String getLanguageDescription() {
		return languageDescription;
	}

	public void setLanguageDescription(String value) {
		// The field keeps whatever modifyVarCharString returns for this field name and the size
		// 60, not the raw argument.
		this.languageDescription = modifyVarCharString("languageDescription", value, 60);
	}

	public String getLanguageLongDescription() {
		return languageLongDescription;
	}

	public void setLanguageLongDescription(String value) {
		// Same handling as the short description, with 4000 as the size.
		this.languageLongDescription = modifyVarCharString("languageLongDescription", value, 4000);
	}

	@Override
	public BusinessObject newEntity() {
		// Delegates to abstractNewEntity in the base class, typed to the BusinessObject this DTO
		// is bound to.
		return abstractNewEntity();
	}
}
