/*
 * Carries the entity's data outside the entity: version, five key value strings and the
 * maintenance object id, while the composite id sits in the base class and getId casts it back.
 * Each key setter passes its value through modifyVarCharString with a limit of 254, matching the
 * property metadata.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.Versioned;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

@SuppressWarnings("javadoc")
public class StatisticsSnapshotRelatedObject_DTO extends AbstractDataTransferObject<StatisticsSnapshotRelatedObject>
		implements Versioned {
	
	private long version;

	/**
	 * Key values start as empty strings rather than null, so unset ones read as "".
	 */
	private String primaryKeyValue1 = "";

	private String primaryKeyValue2 = "";

	private String primaryKeyValue3 = "";

	private String primaryKeyValue4 = "";

	private String primaryKeyValue5 = "";

	private MaintenanceObject_Id maintenanceObjectId;

	public StatisticsSnapshotRelatedObject_DTO() {
	}

	public String entityName() {
		return "statisticsSnapshotRelatedObject";
	}

	public StatisticsSnapshotRelatedObject_Id getId() {
		return (StatisticsSnapshotRelatedObject_Id) getAbstractId();
	}

	public long getVersion() {
		return this.version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public String getPrimaryKeyValue1() {
		return this.primaryKeyValue1;
	}

	public void setPrimaryKeyValue1(String value) {
		// The limit of 254 must match primaryKeyValue1's metadata length; the same holds for the
		// other four setters.
		this.primaryKeyValue1 = modifyVarCharString("primaryKeyValue1", value, 254);
	}

	public String getPrimaryKeyValue2() {
		return this.primaryKeyValue2;
	}

	public void setPrimaryKeyValue2(String value) {
		this.primaryKeyValue2 = modifyVarCharString("primaryKeyValue2", value, 254);
	}

	public String getPrimaryKeyValue3() {
		return this.primaryKeyValue3;
	}

	public void setPrimaryKeyValue3(String value) {
		this.primaryKeyValue3 = modifyVarCharString("primaryKeyValue3", value, 254);
	}

	public String getPrimaryKeyValue4() {
		return this.primaryKeyValue4;
	}

	public void setPrimaryKeyValue4(String value) {
		this.primaryKeyValue4 = modifyVarCharString("primaryKeyValue4", value, 254);
	}

	public String getPrimaryKeyValue5() {
		return this.primaryKeyValue5;
	}

	public void setPrimaryKeyValue5(String value) {
		this.primaryKeyValue5 = modifyVarCharString("primaryKeyValue5", value, 254);
	}

	public MaintenanceObject_Id getMaintenanceObjectId() {
		return this.maintenanceObjectId;
	}

	public void setMaintenanceObjectId(MaintenanceObject_Id theValue) {
		this.maintenanceObjectId = theValue;
	}

	/**
	 * Returns null both for no id and for an id that reports isNull, so callers test only for
	 * null.
	 */
	public MaintenanceObject fetchMaintenanceObject() {
		MaintenanceObject_Id id = getMaintenanceObjectId();
		if ((id == null) || (id.isNull())) {
			return null;
		}
		return (MaintenanceObject) id.getEntity();
	}

	/**
	 * The cast assumes the base class builds an entity of this type for this DTO.
	 */
	public StatisticsSnapshotRelatedObject newEntity() {
		return (StatisticsSnapshotRelatedObject) abstractNewEntity();
	}
}
