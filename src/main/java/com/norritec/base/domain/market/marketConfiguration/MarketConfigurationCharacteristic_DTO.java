/*
 * Holds one market configuration characteristic's values as a data transfer object: a version
 * number and the string value columns, with the id kept by the superclass and cast on read. String
 * fields start empty rather than null, and most setters route their input through
 * modifyVarCharString with the column's size.
 */
package com.norritec.base.domain.market.marketConfiguration;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

@SuppressWarnings("serial")
public class MarketConfigurationCharacteristic_DTO extends
		AbstractDataTransferObject<MarketConfigurationCharacteristic>
    	implements Versioned {

    /**
     * Version counter for Versioned; a new DTO starts at 0.
     */
    private long version;

	private String searchCharacteristicValue = "";

	private String characteristicValueForeignKey1 = "";

	private String characteristicValueFK2 = "";

	private String characteristicValueFK5 = "";

	private String characteristicValue = "";

	private String adhocCharacteristicValue = "";

	private String characteristicValueFK3 = "";

	private String characteristicValueFk4 = "";

    public String entityName() {
		return "marketConfigurationCharacteristic";
   	}

	/**
	 * The change handler's prepareToAdd reads this id and replaces it through setId when the
	 * sequence is null or zero.
	 */
	public MarketConfigurationCharacteristic_Id getId() {
		return (MarketConfigurationCharacteristic_Id) getAbstractId();
	}

    public long getVersion() {
        return version;
    }
    
    public void setVersion(long version){
    	this.version = version;
    }

	public String getSearchCharacteristicValue() {
		return searchCharacteristicValue;
	}

	public void setSearchCharacteristicValue(String searchCharacteristicValue) {
		// Passes the property name and a limit of 50, the size declared for this column in
		// MarketConfigurationCharacteristic's metadata. The FK setters pass the same limit.
		this.searchCharacteristicValue = modifyVarCharString("searchCharacteristicValue", searchCharacteristicValue , 50);
	}

	public String getCharacteristicValueForeignKey1() {
		return characteristicValueForeignKey1;
	}

	public void setCharacteristicValueForeignKey1(String characteristicValueForeignKey1) {
		this.characteristicValueForeignKey1 = modifyVarCharString("characteristicValueForeignKey1", characteristicValueForeignKey1 , 50);
	}

	public String getCharacteristicValueFK2() {
		return characteristicValueFK2;
	}

	public void setCharacteristicValueFK2(String characteristicValueFK2) {
		this.characteristicValueFK2 = modifyVarCharString("characteristicValueFK2", characteristicValueFK2 , 50);
	}

	public String getCharacteristicValueFK5() {
		return characteristicValueFK5;
	}

	public void setCharacteristicValueFK5(String characteristicValueFK5) {
		this.characteristicValueFK5 = modifyVarCharString("characteristicValueFK5", characteristicValueFK5 , 50);
	}

	public String getCharacteristicValue() {
		return characteristicValue;
	}

	public void setCharacteristicValue(String characteristicValue) {
		// Assigns the argument directly, without modifyVarCharString, unlike the other string
		// setters in this class.
		this.characteristicValue = characteristicValue;
	}

	public String getAdhocCharacteristicValue() {
		return adhocCharacteristicValue;
	}

	public void setAdhocCharacteristicValue(String adhocCharacteristicValue) {
		// Uses 254, matching the ad hoc value's declared size.
		this.adhocCharacteristicValue = modifyVarCharString("adhocCharacteristicValue", adhocCharacteristicValue , 254);
	}

	public String getCharacteristicValueFK3() {
		return characteristicValueFK3;
	}

	public void setCharacteristicValueFK3(String characteristicValueFK3) {
		this.characteristicValueFK3 = modifyVarCharString("characteristicValueFK3", characteristicValueFK3 , 50);
	}

	public String getCharacteristicValueFk4() {
		return characteristicValueFk4;
	}

	public void setCharacteristicValueFk4(String characteristicValueFk4) {
		this.characteristicValueFk4 = modifyVarCharString("characteristicValueFk4", characteristicValueFk4 , 50);
	}

	@SuppressWarnings("unchecked")
   	public MarketConfigurationCharacteristic newEntity() {
		// Casts the object built by abstractNewEntity to the entity interface.
		return (MarketConfigurationCharacteristic) abstractNewEntity();
	}
}
