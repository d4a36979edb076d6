package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Data Transfer Object for MarketProcessCharacteristic
 */
public class MarketProcessCharacteristic_DTO extends AbstractDataTransferObject<MarketProcessCharacteristic> implements Versioned {

	/**
	 * Version value required by Versioned; it starts at 0 on a new DTO.
	 */
	private long version;

	
	/**
	 * Must match EntityProperties.getEntityName and the id's getEntityName.
	 */
	public String entityName() {
		return "marketProcessCharacteristic";
	}

	public MarketProcessCharacteristic_Id getId() {
		// The cast fails if the stored abstract id is not a MarketProcessCharacteristic_Id.
		return (MarketProcessCharacteristic_Id) getAbstractId();
	}
	
	/**
	 * Returns version value.
	 * @return long - version
	 */
	public long getVersion() {
		return version;
	}

	/**
	 * Sets version value.
	 * @param newVersion
	 */
	public void setVersion(long newVersion) {
		version = newVersion;
	}

	//VARCHAR2(50)	CHAR_VAL_FK1
	private java.lang.String characteristicValueForeignKey1 = "";
	//VARCHAR2(50)	CHAR_VAL_FK2
	private java.lang.String characteristicValueFK2 = "";
	//VARCHAR2(50)	CHAR_VAL_FK5
	private java.lang.String characteristicValueFK5 = "";
	//VARCHAR2(16)	CHAR_VAL
	private java.lang.String characteristicValue = "";
	//VARCHAR2(254) - ADHOC_CHAR_VAL(254)
	private java.lang.String adhocCharacteristicValue = "";
	//VARCHAR2(50)  SRCH_CHAR_VAL (50)
	private java.lang.String searchCharacteristicValue = "";
	//VARCHAR2(50)	CHAR_VAL_FK3
	private java.lang.String characteristicValueFK3 = "";
	//VARCHAR2(50)	CHAR_VAL_FK4
	private java.lang.String characteristicValueFk4 = "";

	/**
	 * The no-arg public constructor.
	 */
 	public MarketProcessCharacteristic_DTO() {
	}

	/**
	 * Returns characteristicValueForeignKey1 value.
	 * @return java.lang.String - characteristicValueForeignKey1
	 */
	public java.lang.String getCharacteristicValueForeignKey1() {
		// Unlike the POJO, the string fields here start as empty strings, not null.
		return characteristicValueForeignKey1;
	}

	/**
	 * Sets characteristicValueForeignKey1 value.
	 * @param value
	 */
	public void setCharacteristicValueForeignKey1(java.lang.String value) {
		// modifyVarCharString is given the column width of 50 from VARCHAR2(50). Each of the
		// 50-wide setters below follows the same pattern.
		characteristicValueForeignKey1 = modifyVarCharString("characteristicValueForeignKey1", value, 50);
	}

	/**
	 * Returns characteristicValueFK2 value.
	 * @return java.lang.String - characteristicValueFK2
	 */
	public java.lang.String getCharacteristicValueFK2() {
		return characteristicValueFK2;
	}

	/**
	 * Sets characteristicValueFK2 value.
	 * @param value
	 */
	public void setCharacteristicValueFK2(java.lang.String value) {
		characteristicValueFK2 = modifyVarCharString("characteristicValueFK2", value, 50);
	}

	/**
	 * Returns characteristicValueFK5 value.
	 * @return java.lang.String - characteristicValueFK5
	 */
	public java.lang.String getCharacteristicValueFK5() {
		return characteristicValueFK5;
	}

	/**
	 * Sets characteristicValueFK5 value.
	 * @param value
	 */
	public void setCharacteristicValueFK5(java.lang.String value) {
		characteristicValueFK5 = modifyVarCharString("characteristicValueFK5", value, 50);
	}

	/**
	 * Returns characteristicValue value.
	 * @return java.lang.String - characteristicValue
	 */
	public java.lang.String getCharacteristicValue() {
		return characteristicValue;
	}

	/**
	 * Sets characteristicValue value.
	 * @param value
	 */
	public void setCharacteristicValue(java.lang.String value) {
		characteristicValue = modifyVarCharString("characteristicValue", value, 16);
	}

	/**
	 * Returns adhocCharacteristicValue value.
	 * @return java.lang.String - adhocCharacteristicValue
	 */
	public java.lang.String getAdhocCharacteristicValue() {
		return adhocCharacteristicValue;
	}

	/**
	 * Sets adhocCharacteristicValue value.
	 * @param value
	 */
	public void setAdhocCharacteristicValue(java.lang.String value) {
		// Width 254 matches the ADHOC_CHAR_VAL column.
		adhocCharacteristicValue = modifyVarCharString("adhocCharacteristicValue", value, 254);
	}

	/**
	 * Returns searchCharacteristicValue value.
	 * @return java.lang.String - searchCharacteristicValue
	 */
	public java.lang.String getSearchCharacteristicValue() {
		return searchCharacteristicValue;
	}

	/**
	 * Sets searchCharacteristicValue value.
	 * @param value
	 */
	public void setSearchCharacteristicValue(java.lang.String value) {
		// The search value is limited to 50, though the ad hoc value it sits beside may hold up to
		// 254.
		searchCharacteristicValue = modifyVarCharString("searchCharacteristicValue", value, 50);
	}

	/**
	 * Returns characteristicValueFK3 value.
	 * @return java.lang.String - characteristicValueFK3
	 */
	public java.lang.String getCharacteristicValueFK3() {
		return characteristicValueFK3;
	}

	/**
	 * Sets characteristicValueFK3 value.
	 * @param value
	 */
	public void setCharacteristicValueFK3(java.lang.String value) {
		characteristicValueFK3 = modifyVarCharString("characteristicValueFK3", value, 50);
	}

	/**
	 * Returns characteristicValueFk4 value.
	 * @return java.lang.String - characteristicValueFk4
	 */
	public java.lang.String getCharacteristicValueFk4() {
		return characteristicValueFk4;
	}

	/**
	 * Sets characteristicValueFk4 value.
	 * @param value
	 */
	public void setCharacteristicValueFk4(java.lang.String value) {
		characteristicValueFk4 = modifyVarCharString("characteristicValueFk4", value, 50);
	}

	/**
	 * Create a new MarketProcessCharacteristic instance
	 */
	public MarketProcessCharacteristic newEntity() {
		// Creates the entity from this DTO's current values.
		return abstractNewEntity();
	}
}
