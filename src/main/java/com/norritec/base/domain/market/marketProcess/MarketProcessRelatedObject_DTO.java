/*
 * Carries the field values of one market process related object: a version for Versioned, five key
 * value strings and the maintenance object id. The change handler's prepareToAdd reads the
 * composite id through getId and, when its sequence is null or zero, sets a new id with the next
 * sequence before the object is added.
 */
package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.Versioned;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * This class allows us to transfer MarketProcessRelatedObject data between
 * processes.
 */

public class MarketProcessRelatedObject_DTO extends
		AbstractDataTransferObject<MarketProcessRelatedObject>
		implements Versioned {

	/**
	 * Optimistic lock value, read and written only through getVersion and setVersion.
	 */
	private long version;

	/**
	 * The key value fields start as empty strings, so their getters return an empty string rather
	 * than null until a setter runs.
	 */
	private String primaryKeyValue1 = "";

	private String primaryKeyValue3 = "";

	private String primaryKeyValue5 = "";

	private String primaryKeyValue2 = "";

	private String primaryKeyValue4 = "";

	private MaintenanceObject_Id maintenanceObjectId;

	public MarketProcessRelatedObject_DTO() {
		super();
	}

	/* Entity Name */
	@Override
	public String entityName() {

		return "marketProcessRelatedObject";
	}

	@Override
	public MarketProcessRelatedObject_Id getId() {

		// Casts whatever id the superclass holds; prepareToAdd relies on this to read the market
		// process, type and sequence, and any other id type would fail here with a
		// ClassCastException.
		return (MarketProcessRelatedObject_Id) getAbstractId();
	}

	@Override
	public long getVersion() {

		return version;
	}

	public void setVersion(long newVersion) {

		this.version = newVersion;
	}

	public String getPrimaryKeyValue1() {

		return this.primaryKeyValue1;
	}

	public void setPrimaryKeyValue1(String value) {

		// Stores the result of modifyVarCharString for this field name with a limit of 254, not
		// the raw argument; the other four key value setters follow the same pattern.
		this.primaryKeyValue1 = modifyVarCharString("primaryKeyValue1", value,
				254);
	}

	public String getPrimaryKeyValue3() {

		return this.primaryKeyValue3;
	}

	public void setPrimaryKeyValue3(String value) {

		this.primaryKeyValue3 = modifyVarCharString("primaryKeyValue3", value,
				254);
	}

	public String getPrimaryKeyValue5() {

		return this.primaryKeyValue5;
	}

	public void setPrimaryKeyValue5(String value) {

		this.primaryKeyValue5 = modifyVarCharString("primaryKeyValue5", value,
				254);
	}

	public String getPrimaryKeyValue2() {

		return this.primaryKeyValue2;
	}

	public void setPrimaryKeyValue2(String value) {

		this.primaryKeyValue2 = modifyVarCharString("primaryKeyValue2", value,
				254);
	}

	public String getPrimaryKeyValue4() {

		return this.primaryKeyValue4;
	}

	public void setPrimaryKeyValue4(String value) {

		this.primaryKeyValue4 = modifyVarCharString("primaryKeyValue4", value,
				254);
	}

	public MaintenanceObject_Id getMaintenanceObjectId() {

		return this.maintenanceObjectId;
	}

	public void setMaintenanceObjectId(MaintenanceObject_Id theValue) {

		this.maintenanceObjectId = theValue;

	}

	public MaintenanceObject fetchMaintenanceObject() {

		MaintenanceObject_Id id = getMaintenanceObjectId();

		// A missing id and an id that reports itself null both give null instead of an entity
		// lookup.
		if (id == null || id.isNull()) {

			return null;

		} else {

			return id.getEntity();

		}
	}

	@Override
	public MarketProcessRelatedObject newEntity() {

		return abstractNewEntity();

	}
}
