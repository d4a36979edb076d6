package com.norritec.base.domain.statistics;

import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_POJO;

/**
 * Java class implementation of the StatisticsRelatedObject entity.
 */
public class StatisticsRelatedObject_POJO {
	/**
	 * Plain mirror of the entity. It holds a maintenance object POJO instead of an id, and its
	 * fields start as null rather than empty strings.
	 */
	private StatisticsRelatedObject_POJO_Id id;

	// Primary Key Value 1

	private String primaryKeyValue1;

	// Primary Key Value 2

	private String primaryKeyValue2;

	// Primary Key Value 3

	private String primaryKeyValue3;

	// Primary Key Value 4

	private String primaryKeyValue4;

	// Primary Key Value 5

	private String primaryKeyValue5;

	/* The Primary maintenance object related to this statistic. */
	private MaintenanceObject_POJO maintenanceObject;

	/**
	 * Public field, also reachable through getVersion and setVersion.
	 */
	public long version;

	public StatisticsRelatedObject_POJO_Id getId() {

		return id;
	}

	public void setId(StatisticsRelatedObject_POJO_Id newId) {

		this.id = newId;
	}

	/**
	 * Primary Key Value 1
	 */

	public String getPrimaryKeyValue1() {

		return primaryKeyValue1;
	}

	/**
	 * Primary Key Value 1
	 */

	public void setPrimaryKeyValue1(String value) {

		// Stored as given, with none of the 254-character handling the DTO setters apply.
		primaryKeyValue1 = value;
	}

	/**
	 * Primary Key Value 2
	 */

	public String getPrimaryKeyValue2() {

		return primaryKeyValue2;
	}

	/**
	 * Primary Key Value 2
	 */

	public void setPrimaryKeyValue2(String value) {

		primaryKeyValue2 = value;
	}

	/**
	 * Primary Key Value 3
	 */

	public String getPrimaryKeyValue3() {

		return primaryKeyValue3;
	}

	/**
	 * Primary Key Value 3
	 */

	public void setPrimaryKeyValue3(String value) {

		primaryKeyValue3 = value;
	}

	/**
	 * Primary Key Value 4
	 */

	public String getPrimaryKeyValue4() {

		return primaryKeyValue4;
	}

	/**
	 * Primary Key Value 4
	 */

	public void setPrimaryKeyValue4(String value) {

		primaryKeyValue4 = value;
	}

	/**
	 * Primary Key Value 5
	 */

	public String getPrimaryKeyValue5() {

		return primaryKeyValue5;
	}

	/**
	 * Primary Key Value 5
	 */

	public void setPrimaryKeyValue5(String value) {

		primaryKeyValue5 = value;
	}

	/**
	 * The Primary maintenance object related to this statistic.
	 * 
	 * This relationship is always required.
	 */
	public MaintenanceObject_POJO getMaintenanceObject() {

		return this.maintenanceObject;
	}

	/**
	 * The Primary maintenance object related to this statistic.
	 * 
	 * This relationship is always required.
	 */
	public void setMaintenanceObject(
			final MaintenanceObject_POJO theValue) {

		// Stored as given; nothing here enforces that the relationship is present.
		this.maintenanceObject = theValue;
	}

	public long getVersion() {

		return this.version;
	}

	public void setVersion(long newVersion) {

		this.version = newVersion;
	}

	@Override
	public String toString() {

		// Call only after setId; the text comes from the id's own toString.
		return "Entity: " + id.toString();
	}
}
