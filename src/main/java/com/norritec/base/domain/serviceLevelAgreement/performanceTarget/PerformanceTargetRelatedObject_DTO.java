/*
 * Holds the values carried between a performance target related object entity and its changes:
 * five key value strings, the maintenance object id and a version. The id comes from the abstract
 * base and is cast to PerformanceTargetRelatedObject_Id. Each key value setter passes its input
 * through the base class's modifyVarCharString with the property name and a length of 254.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.Versioned;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Performance target related object.
 */
public class PerformanceTargetRelatedObject_DTO extends
		AbstractDataTransferObject<PerformanceTargetRelatedObject> implements
		Versioned {

	/**
	 * Version number kept for the Versioned contract.
	 */
	private long version;
	/**
	 * The key value fields start as empty strings rather than null, so a new DTO reads "" until a
	 * value is set.
	 */
	private String primaryKeyValue1 = "";
	private String primaryKeyValue2 = "";
	private String primaryKeyValue3 = "";
	private String primaryKeyValue4 = "";
	private String primaryKeyValue5 = "";
	// One-to-one parent
	private MaintenanceObject_Id maintenanceObjectId;

	public PerformanceTargetRelatedObject_DTO() {
	}

	public String entityName() {
		return "performanceTargetRelatedObject";
	}

	public PerformanceTargetRelatedObject_Id getId() {
		// The cast assumes the base always stores this entity's own id type.
		return (PerformanceTargetRelatedObject_Id) getAbstractId();
	}

	// Version
	public long getVersion() {
		return this.version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	// Property primaryKeyValue1
	public String getPrimaryKeyValue1() {
		return this.primaryKeyValue1;
	}

	public void setPrimaryKeyValue1(String value) {
		// The property name and the 254 column length go to the inherited varchar handling, and
		// the field stores whatever it returns.
		this.primaryKeyValue1 = modifyVarCharString("primaryKeyValue1", value,
				254);
	}

	// Property primaryKeyValue2
	public String getPrimaryKeyValue2() {
		return this.primaryKeyValue2;
	}

	public void setPrimaryKeyValue2(String value) {
		this.primaryKeyValue2 = modifyVarCharString("primaryKeyValue2", value,
				254);
	}

	// Property primaryKeyValue3
	public String getPrimaryKeyValue3() {
		return this.primaryKeyValue3;
	}

	public void setPrimaryKeyValue3(String value) {
		this.primaryKeyValue3 = modifyVarCharString("primaryKeyValue3", value,
				254);
	}

	// Property primaryKeyValue4
	public String getPrimaryKeyValue4() {
		return this.primaryKeyValue4;
	}

	public void setPrimaryKeyValue4(String value) {
		this.primaryKeyValue4 = modifyVarCharString("primaryKeyValue4", value,
				254);
	}

	// Property primaryKeyValue5
	public String getPrimaryKeyValue5() {
		return this.primaryKeyValue5;
	}

	public void setPrimaryKeyValue5(String value) {
		this.primaryKeyValue5 = modifyVarCharString("primaryKeyValue5", value,
				254);
	}

	// One-to-one parent maintenanceObjectId
	public MaintenanceObject_Id getMaintenanceObjectId() {
		return this.maintenanceObjectId;
	}

	public void setMaintenanceObjectId(MaintenanceObject_Id theValue) {
		// Only the id is stored. The entity is looked up when fetchMaintenanceObject is called.
		this.maintenanceObjectId = theValue;
	}

	// Fetch One-to-one parent maintenanceObject
	public MaintenanceObject fetchMaintenanceObject() {
		MaintenanceObject_Id id = getMaintenanceObjectId();
		// A missing id and an id that reports itself null both give null, without a lookup.
		if ((id == null) || (id.isNull())) {
			return null;
		}
		return id.getEntity();
	}

	/**
	 * Get a new entity for this DTO.
	 */
	public PerformanceTargetRelatedObject newEntity() {
		// Creates the entity through the base class and casts it to this entity type.
		return (PerformanceTargetRelatedObject) abstractNewEntity();
	}
}
