package com.norritec.base.domain.market.marketMessageType;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Detached copy of a characteristic row. String fields start as "" rather than null, so the
 * getters return "" until a setter runs.
 */
public class F1MarketMessageTypeCharacteristic_DTO extends AbstractDataTransferObject<F1MarketMessageTypeCharacteristic>implements Versioned {

	/**
	 * Corresponding scalar field for version field.
	 * @see Versioned
	 */
	private long version;

	/**
	 * Corresponding scalar field for characteristicValueForeignKey1 field.
	 */
	private String characteristicValueForeignKey1 = "";

	/**
	 * Corresponding scalar field for characteristicValueFK2 field.
	 */
	private String characteristicValueFK2 = "";

	/**
	 * Corresponding scalar field for characteristicValueFK5 field.
	 */
	private String characteristicValueFK5 = "";

	/**
	 * Corresponding scalar field for characteristicValue field.
	 */
	private String characteristicValue = "";

	/**
	 * Corresponding scalar field for adhocCharacteristicValue field.
	 */
	private String adhocCharacteristicValue = "";

	/**
	 * Corresponding scalar field for searchCharacteristicValue field.
	 */
	private String searchCharacteristicValue = "";

	/**
	 * Corresponding scalar field for characteristicValueFK3 field.
	 */
	private String characteristicValueFK3 = "";

	/**
	 * Corresponding scalar field for characteristicValueFk4 field.
	 */
	private String characteristicValueFk4 = "";

	/**
	 * Returns the entity name
	 */
	public String entityName() {
		// Must match the name in
		// F1MarketMessageTypeCharacteristic.EntityProperties.getEntityName().
		return "f1MarketMessageTypeCharacteristic";
	}


	/** Gets the value of id. **/
	public F1MarketMessageTypeCharacteristic_Id getId() {
		// The stored id is typed generically, so it is cast to this entity's composite id.
		return (F1MarketMessageTypeCharacteristic_Id) getAbstractId();
	}

	/**
	 * Gets the value of version field.
	 * @see Versioned
	 */
	public long getVersion() {
		return this.version;
	}

	/**
	 * Sets a the value of version field.
	 * @see Versioned
	 */
	public void setVersion(long newVersion) {
		// Version used by the Versioned contract and stored on the VersionProperty column.
		this.version = newVersion;
	}

	/**
	* Gets the value of characteristicValueForeignKey1 field.
	*/
	public String getCharacteristicValueForeignKey1() {
		return this.characteristicValueForeignKey1;
	}
	/**
	* Sets the value of characteristicValueForeignKey1 field.
	*/
	public void setCharacteristicValueForeignKey1(String newValue) {
		// The limit of 50 matches the size given for CHAR_VAL_FK1 in the entity metadata; keep the
		// two in step.
		this.characteristicValueForeignKey1 = modifyVarCharString("characteristicValueForeignKey1", newValue,50);
	}
	/**
	* Gets the value of characteristicValueFK2 field.
	*/
	public String getCharacteristicValueFK2() {
		return this.characteristicValueFK2;
	}
	/**
	* Sets the value of characteristicValueFK2 field.
	*/
	public void setCharacteristicValueFK2(String newValue) {
		// The limit of 50 matches CHAR_VAL_FK2 in the metadata.
		this.characteristicValueFK2 = modifyVarCharString("characteristicValueFK2", newValue,50);
	}
	/**
	* Gets the value of characteristicValueFK5 field.
	*/
	public String getCharacteristicValueFK5() {
		return this.characteristicValueFK5;
	}
	/**
	* Sets the value of characteristicValueFK5 field.
	*/
	public void setCharacteristicValueFK5(String newValue) {
		// The limit of 50 matches CHAR_VAL_FK5 in the metadata.
		this.characteristicValueFK5 = modifyVarCharString("characteristicValueFK5", newValue,50);
	}
	/**
	* Gets the value of characteristicValue field.
	*/
	public String getCharacteristicValue() {
		return this.characteristicValue;
	}
	/**
	* Sets the value of characteristicValue field.
	*/
	public void setCharacteristicValue(String newValue) {
		this.characteristicValue = newValue;
	}
	/**
	* Gets the value of adhocCharacteristicValue field.
	*/
	public String getAdhocCharacteristicValue() {
		return this.adhocCharacteristicValue;
	}
	/**
	* Sets the value of adhocCharacteristicValue field.
	*/
	public void setAdhocCharacteristicValue(String newValue) {
		// The limit of 254 matches ADHOC_CHAR_VAL in the metadata.
		this.adhocCharacteristicValue = modifyVarCharString("adhocCharacteristicValue", newValue,254);
	}
	/**
	* Gets the value of searchCharacteristicValue field.
	*/
	public String getSearchCharacteristicValue() {
		return this.searchCharacteristicValue;
	}
	/**
	* Sets the value of searchCharacteristicValue field.
	*/
	public void setSearchCharacteristicValue(String newValue) {
		// The limit of 50 matches SRCH_CHAR_VAL in the metadata.
		this.searchCharacteristicValue = modifyVarCharString("searchCharacteristicValue", newValue,50);
	}
	/**
	* Gets the value of characteristicValueFK3 field.
	*/
	public String getCharacteristicValueFK3() {
		return this.characteristicValueFK3;
	}
	/**
	* Sets the value of characteristicValueFK3 field.
	*/
	public void setCharacteristicValueFK3(String newValue) {
		// The limit of 50 matches CHAR_VAL_FK3 in the metadata.
		this.characteristicValueFK3 = modifyVarCharString("characteristicValueFK3", newValue,50);
	}
	/**
	* Gets the value of characteristicValueFk4 field.
	*/
	public String getCharacteristicValueFk4() {
		return this.characteristicValueFk4;
	}
	/**
	* Sets the value of characteristicValueFk4 field.
	*/
	public void setCharacteristicValueFk4(String newValue) {
		// The limit of 50 matches CHAR_VAL_FK4 in the metadata.
		this.characteristicValueFk4 = modifyVarCharString("characteristicValueFk4", newValue,50);
	}
	/**
	 * abstractNewEntity is generic, so its result is returned without a checked cast.
	 */
	@SuppressWarnings("unchecked")
	public F1MarketMessageTypeCharacteristic newEntity() {
		return abstractNewEntity();
	}
}
