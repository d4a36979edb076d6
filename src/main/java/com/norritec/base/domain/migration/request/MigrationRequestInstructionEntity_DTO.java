/*
 * Carries the editable field values of a migration request instruction entity between the change
 * handler and persistence. The string and lookup fields start non-null. The key-value and comment
 * setters trim through modifyVarCharString to the lengths in the property metadata.
 * fetchMaintenanceObject resolves the stored maintenance object id into an entity when one is set.
 */
package com.norritec.base.domain.migration.request;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class MigrationRequestInstructionEntity_DTO extends
		AbstractDataTransferObject<MigrationRequestInstructionEntity> implements
		Versioned {

	private long version;
	/**
	 * These fields start non-null, so their getters return a value before any setter runs; only
	 * maintenanceObjectId starts as null.
	 */
	private String primaryKeyValue1 = "";
	private String primaryKeyValue2 = "";
	private String primaryKeyValue3 = "";
	private String primaryKeyValue4 = "";
	private String primaryKeyValue5 = "";
	private CustomizationOwnerLookup customizationOwner = LookupHelper
		.getLookupInstance(CustomizationOwnerLookup.class, "");
	private String externalReferenceId = "";
	private String longComments = "";
	private MaintenanceObject_Id maintenanceObjectId;

	@Override
	public String entityName() {
		return "migrationRequestInstructionEntity";
	}
	
	@Override
	public MigrationRequestInstructionEntity_Id getId() {
		// Casts the base id. prepareToAdd replaces the id through setId when entitySeq is null or
		// zero, so the sequence read here can differ before and after that step.
		return (MigrationRequestInstructionEntity_Id) getAbstractId();
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		version = newVersion;
	}

	public String getPrimaryKeyValue1() {
		return this.primaryKeyValue1;
	}

	public void setPrimaryKeyValue1(String value) {
		// Passes the value through modifyVarCharString with the 254 limit from the property
		// metadata; the other four key setters do the same.
		this.primaryKeyValue1 = modifyVarCharString("primaryKeyValue1", value,
			254);
	}

	public String getPrimaryKeyValue2() {
		return this.primaryKeyValue2;
	}

	public void setPrimaryKeyValue2(String value) {
		this.primaryKeyValue2 = modifyVarCharString("primaryKeyValue2", value,
			254);
	}

	public String getPrimaryKeyValue3() {
		return this.primaryKeyValue3;
	}

	public void setPrimaryKeyValue3(String value) {
		this.primaryKeyValue3 = modifyVarCharString("primaryKeyValue3", value,
			254);
	}

	public String getPrimaryKeyValue4() {
		return this.primaryKeyValue4;
	}

	public void setPrimaryKeyValue4(String value) {
		this.primaryKeyValue4 = modifyVarCharString("primaryKeyValue4", value,
			254);
	}

	public String getPrimaryKeyValue5() {
		return this.primaryKeyValue5;
	}

	public void setPrimaryKeyValue5(String value) {
		this.primaryKeyValue5 = modifyVarCharString("primaryKeyValue5", value,
			254);
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		return this.customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	public String getExternalReferenceId() {
		return this.externalReferenceId;
	}

	/**
	 * Stored as given, without passing through modifyVarCharString.
	 */
	public void setExternalReferenceId(String value) {
		this.externalReferenceId = value;
	}

	public String getLongComments() {
		return this.longComments;
	}

	public void setLongComments(String value) {
		this.longComments = modifyVarCharString("longComments", value, 2000);
	}

	public MaintenanceObject_Id getMaintenanceObjectId() {
		return maintenanceObjectId;
	}

	/**
	 * prepareToAdd and prepareToChange set this when the parent instruction's selection type is
	 * hardcoded, using the maintenance object of the plan's primary instruction's business object.
	 */
	public void setMaintenanceObjectId(MaintenanceObject_Id theValue) {
		this.maintenanceObjectId = theValue;
	}

	/**
	 * Returns null both when no id is set and when the id reports isNull, so callers need only one
	 * null check.
	 */
	public MaintenanceObject fetchMaintenanceObject() {
		MaintenanceObject_Id id = this.getMaintenanceObjectId();
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	/**
	 * Delegates to the base class's abstractNewEntity to build an entity from this DTO.
	 */
	public MigrationRequestInstructionEntity newEntity() {
		return abstractNewEntity();
	}

}
