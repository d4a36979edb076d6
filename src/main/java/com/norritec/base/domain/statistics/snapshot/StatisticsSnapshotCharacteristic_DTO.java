package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Data holder for StatisticsSnapshotCharacteristic. The string fields start as "" rather than
 * null, so getters on a fresh DTO never return null.
 */
public class StatisticsSnapshotCharacteristic_DTO extends
AbstractDataTransferObject<StatisticsSnapshotCharacteristic> implements Versioned {

	@Override
	public String entityName() {
		return "statisticsSnapshotCharacteristic";
	}

	@Override
	public StatisticsSnapshotCharacteristic_Id getId() {
		return (StatisticsSnapshotCharacteristic_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	/**
	 * Version defaults to 0 until it is set.
	 */
	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	/**
	 * @return Returns the value for the property 'Characteristic Value'.
	 */
	public String getCharacteristicValue() {
		return characteristicValue;
	}

	/**
	 * Sets the value for the property 'Characteristic Value'.
	 */
	public void setCharacteristicValue(String value) {
		// Assigned as given. Unlike the other string setters, it is not passed through
		// modifyVarCharString.
		this.characteristicValue = value;
	}

	/**
	 * @return Returns the value for the property 'Adhoc Characteristic Value'.
	 */
	public String getAdhocCharacteristicValue() {
		return adhocCharacteristicValue;
	}

	/**
	 * Sets the value for the property 'Adhoc Characteristic Value'.
	 */
	public void setAdhocCharacteristicValue(String value) {
		// The 254 matches the column length in EntityProperties.adhocCharacteristicValue. The
		// foreign-key and search setters below likewise use 50, matching their columns.
		this.adhocCharacteristicValue = this.modifyVarCharString("adhocCharacteristicValue", value, 254);
	}

	/**
	 * @return Returns the value for the property 'Characteristic Value Foreign Key 1'
	 * .
	 */
	public String getCharacteristicValueForeignKey1() {
		return characteristicValueForeignKey1;
	}

	/**
	 * Sets the value for the property 'Characteristic Value Foreign Key 1'.
	 */
	public void setCharacteristicValueForeignKey1(String value) {
		this.characteristicValueForeignKey1 = this.modifyVarCharString("characteristicValueForeignKey1", value, 50);
	}

	/**
	 * @return Returns the value for the property 'Characteristic Value Foreign Key 2'
	 * .
	 */
	public String getCharacteristicValueFK2() {
		return characteristicValueFK2;
	}

	/**
	 * Sets the value for the property 'Characteristic Value Foreign Key 2'.
	 */
	public void setCharacteristicValueFK2(String value) {
		this.characteristicValueFK2 = this.modifyVarCharString("characteristicValueFK2", value, 50);
	}

	/**
	 * @return Returns the value for the property 'Characteristic Value Foreign Key 3'
	 * .
	 */
	public String getCharacteristicValueFK3() {
		return characteristicValueFK3;
	}

	/**
	 * Sets the value for the property 'Characteristic Value Foreign Key 3'.
	 */
	public void setCharacteristicValueFK3(String value) {
		this.characteristicValueFK3 = this.modifyVarCharString("characteristicValueFK3", value, 50);
	}

	/**
	 * @return Returns the value for the property 'Characteristic Value Foreign Key 4'
	 * .
	 */
	public String getCharacteristicValueFk4() {
		return characteristicValueFk4;
	}

	/**
	 * Sets the value for the property 'Characteristic Value Foreign Key 4'.
	 */
	public void setCharacteristicValueFk4(String value) {
		this.characteristicValueFk4 = this.modifyVarCharString("characteristicValueFk4", value, 50);
	}

	/**
	 * @return Returns the value for the property 'Characteristic Value Foreign Key 5'
	 * .
	 */
	public String getCharacteristicValueFK5() {
		return characteristicValueFK5;
	}

	/**
	 * Sets the value for the property 'Characteristic Value Foreign Key 5'.
	 */
	public void setCharacteristicValueFK5(String value) {
		this.characteristicValueFK5 = this.modifyVarCharString("characteristicValueFK5", value, 50);
	}

	/**
	 * @return Returns the value for the property 'Search Characteristic Value'.
	 */
	public String getSearchCharacteristicValue() {
		return searchCharacteristicValue;
	}

	/**
	 * Sets the value for the property 'Search Characteristic Value'.
	 */
	public void setSearchCharacteristicValue(String value) {
		this.searchCharacteristicValue = this.modifyVarCharString("searchCharacteristicValue", value, 50);
	}

	@Override
	public StatisticsSnapshotCharacteristic newEntity() {
		// The entity is created through the base class from this DTO's contents.
		return abstractNewEntity();
	}

	private long version;

	private String characteristicValue = "";

	private String adhocCharacteristicValue = "";

	private String characteristicValueForeignKey1 = "";

	private String characteristicValueFK2 = "";

	private String characteristicValueFK3 = "";

	private String characteristicValueFk4 = "";

	private String characteristicValueFK5 = "";

	private String searchCharacteristicValue = "";
}
