/*
 * Carries the editable state of a related object: the version, the five key value strings and the
 * maintenance object id, while the composite id is held by the base class. Key values start as
 * empty strings rather than null. They pass through the base class's varchar handling with the
 * same 254-character limit that the entity metadata declares. newEntity and getId delegate to the
 * base class and narrow the result to this entity's types.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.Versioned;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class OutboundMarketMessageRelatedObject_DTO extends AbstractDataTransferObject<OutboundMarketMessageRelatedObject> implements Versioned {

	@Override
	public String entityName() {
		return "outboundMarketMessageRelatedObject";
	}

	@Override
	public OutboundMarketMessageRelatedObject_Id getId() {
		// The cast holds only if the base id was set to an OutboundMarketMessageRelatedObject_Id.
		return (OutboundMarketMessageRelatedObject_Id) this.getAbstractId();
	}

	@Override
	public long getVersion() {
		return this.version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public String getPrimaryKeyValue1() {
		return this.primaryKeyValue1;
	}

	// column PK_VALUE1
	public void setPrimaryKeyValue1(String value) {
		this.primaryKeyValue1 = this.modifyVarCharString("primaryKeyValue1", value, 254);
	}

	public String getPrimaryKeyValue3() {
		return this.primaryKeyValue3;
	}

	// column PK_VALUE3
	public void setPrimaryKeyValue3(String value) {
		this.primaryKeyValue3 = this.modifyVarCharString("primaryKeyValue3", value, 254);
	}

	public String getPrimaryKeyValue5() {
		return this.primaryKeyValue5;
	}

	// column PK_VALUE5
	public void setPrimaryKeyValue5(String value) {
		this.primaryKeyValue5 = this.modifyVarCharString("primaryKeyValue5", value, 254);
	}

	public String getPrimaryKeyValue2() {
		return this.primaryKeyValue2;
	}

	// column PK_VALUE2
	public void setPrimaryKeyValue2(String value) {
		this.primaryKeyValue2 = this.modifyVarCharString("primaryKeyValue2", value, 254);
	}

	public String getPrimaryKeyValue4() {
		return this.primaryKeyValue4;
	}

	// column PK_VALUE4
	public void setPrimaryKeyValue4(String value) {
		this.primaryKeyValue4 = this.modifyVarCharString("primaryKeyValue4", value, 254);
	}

	public MaintenanceObject_Id getMaintenanceObjectId() {
		return this.maintenanceObjectId;
	}

	public void setMaintenanceObjectId(MaintenanceObject_Id theValue) {
		this.maintenanceObjectId = theValue;
	}

	/**
	 * Returns null both for a missing id and for an id that reports itself null, so callers need
	 * to check only one case.
	 */
	public MaintenanceObject fetchMaintenanceObject() {
		MaintenanceObject_Id id = this.getMaintenanceObjectId();
		if ((id == null) || id.isNull()) {
			return null;
		}
		return id.getEntity();
	}

	@Override
	public OutboundMarketMessageRelatedObject newEntity() {
		return this.abstractNewEntity();
	}


	private long version;

	/**
	 * Empty-string defaults keep the getters from returning null on a new DTO.
	 */
	private String primaryKeyValue1 = "";

	private String primaryKeyValue3 = "";

	private String primaryKeyValue5 = "";

	private String primaryKeyValue2 = "";

	private String primaryKeyValue4 = "";

	private MaintenanceObject_Id maintenanceObjectId;
}
