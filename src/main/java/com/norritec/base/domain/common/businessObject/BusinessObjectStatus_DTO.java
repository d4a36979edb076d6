/*
 * Carries the fields of a business object status, its version and the active-language description
 * between the entity and its callers. BusinessObjectStatus_Per.getDTO fills one from the entity,
 * and its setAbstractDTOValues copies these same fields back, so the fields here match the
 * entity's persistent fields. newEntity creates an entity through the base class.
 */
package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the businessObjectStatus values between a service and the entity; newEntity builds the entity from them.
 */
public class BusinessObjectStatus_DTO extends AbstractDataTransferObject<BusinessObjectStatus> implements Versioned {

	/**
	 * Copied from the entity's getVersion in getDTO and passed back to touchVersion when the DTO
	 * is applied.
	 */
	private long version;
	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner;
	private com.norritec.base.api.lookup.StatusReasonExistenceLookup statusReasonExistence;
	private com.norritec.base.api.lookup.BusinessObjectStatusConditionLookup condition;
	private com.norritec.base.api.lookup.AccessModeLookup accessMode;
	private com.norritec.base.api.lookup.BusinessObjectStatusTransitoryLookup transitoryStatus;
	private com.norritec.base.api.lookup.BusinessObjectStatusAlertLookup alert;
	private java.math.BigInteger sortSequence;
	/**
	 * May hold an id that reports isNull; the entity's setBatchControlId stores such an id as
	 * null.
	 */
	private com.norritec.base.domain.batch.batchControl.BatchControl_Id batchControlId;
	/**
	 * Starts as an empty string; getDTO sets it from fetchLanguageDescription, which gives null
	 * when no language row exists.
	 */
	private String languageDescription = "";

	@Override
	public String entityName() {
		// Same name as the entity's entityName and the id's getEntityName.
		return "businessObjectStatus";
	}

	@Override
	public BusinessObjectStatus_Id getId() {
		// Narrows the base class's abstract id to the status's composite id.
		return (BusinessObjectStatus_Id) getAbstractId();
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

	public com.norritec.base.api.lookup.StatusReasonExistenceLookup getStatusReasonExistence() {
		return statusReasonExistence;
	}

	public void setStatusReasonExistence(com.norritec.base.api.lookup.StatusReasonExistenceLookup value) {
		this.statusReasonExistence = value;
	}

	public com.norritec.base.api.lookup.BusinessObjectStatusConditionLookup getCondition() {
		return condition;
	}

	public void setCondition(com.norritec.base.api.lookup.BusinessObjectStatusConditionLookup value) {
		this.condition = value;
	}

	public com.norritec.base.api.lookup.AccessModeLookup getAccessMode() {
		return accessMode;
	}

	public void setAccessMode(com.norritec.base.api.lookup.AccessModeLookup value) {
		this.accessMode = value;
	}

	public com.norritec.base.api.lookup.BusinessObjectStatusTransitoryLookup getTransitoryStatus() {
		return transitoryStatus;
	}

	public void setTransitoryStatus(com.norritec.base.api.lookup.BusinessObjectStatusTransitoryLookup value) {
		this.transitoryStatus = value;
	}

	public com.norritec.base.api.lookup.BusinessObjectStatusAlertLookup getAlert() {
		return alert;
	}

	public void setAlert(com.norritec.base.api.lookup.BusinessObjectStatusAlertLookup value) {
		this.alert = value;
	}

	public java.math.BigInteger getSortSequence() {
		return sortSequence;
	}

	public void setSortSequence(java.math.BigInteger value) {
		this.sortSequence = value;
	}

	public com.norritec.base.domain.batch.batchControl.BatchControl_Id getBatchControlId() {
		return batchControlId;
	}

	public void setBatchControlId(com.norritec.base.domain.batch.batchControl.BatchControl_Id value) {
		this.batchControlId = value;
	}

	public String getLanguageDescription() {
		return languageDescription;
	}

	public void setLanguageDescription(String value) {
		// Unlike the other setters, this one does not store the value as given: it passes the
		// value to modifyVarCharString with the field name and 60, and keeps the result.
		this.languageDescription = modifyVarCharString("languageDescription", value, 60);
	}

	@Override
	public BusinessObjectStatus newEntity() {
		return abstractNewEntity();
	}
}
