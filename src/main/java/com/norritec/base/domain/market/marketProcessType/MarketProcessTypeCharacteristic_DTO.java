/*
 * Carries the field values of a market process type characteristic between callers and the entity.
 * Every string starts empty rather than null, and `newEntity` builds an entity from the carried
 * state. Most setters pass through `modifyVarCharString` with the property name and a length equal
 * to that column's metadata length in `MarketProcessTypeCharacteristic`. The composite key is held
 * by the base class and read back through `getId`.
 */
package com.norritec.base.domain.market.marketProcessType;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class MarketProcessTypeCharacteristic_DTO extends  AbstractDataTransferObject<MarketProcessTypeCharacteristic> implements Versioned {

	/**
	 * Version value reported through `Versioned`.
	 */
	private long version;
	private String characteristicValueForeignKey1;
	private String characteristicValueFK2;
	private String characteristicValueFK5;
	private String characteristicValue;
	private String adhocCharacteristicValue;
	private String searchCharacteristicValue;
	private String characteristicValueFK3;
	private String characteristicValueFk4;

	/**
	 * Starts every string value as an empty string, so getters never return null for a fresh DTO.
	 */
	public MarketProcessTypeCharacteristic_DTO() {
		characteristicValueForeignKey1 = "";
		characteristicValueFK2 = "";
		characteristicValueFK5 = "";
		characteristicValue = "";
		adhocCharacteristicValue = "";
		searchCharacteristicValue = "";
		characteristicValueFK3 = "";
		characteristicValueFk4 = "";
	}

	@Override
	public String entityName() {
		return "marketProcessTypeCharacteristic";
	}

	@Override
	public MarketProcessTypeCharacteristic_Id getId() {
		// The key lives in the base class; this casts it to the composite id type that
		// `prepareToAdd` reads and replaces.
		return (MarketProcessTypeCharacteristic_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newvalue) {
		version = newvalue;
	}

	public String getCharacteristicValueForeignKey1() {
		return characteristicValueForeignKey1;
	}
	public void setCharacteristicValueForeignKey1(String newValue) {
		// The name and limit passed here are 50 and the property name, matching
		// `characteristicValueForeignKey1` in the entity metadata.
		characteristicValueForeignKey1 = modifyVarCharString("characteristicValueForeignKey1", newValue, 50);
	}

	public String getCharacteristicValueFK2() {
		return characteristicValueFK2;
	}
	public void setCharacteristicValueFK2(String newValue) {
		characteristicValueFK2 = modifyVarCharString("characteristicValueFK2", newValue, 50);
	}

	public String getCharacteristicValueFK5() {
		return characteristicValueFK5;
	}
	public void setCharacteristicValueFK5(String newValue) {
		characteristicValueFK5 = modifyVarCharString("characteristicValueFK5", newValue, 50);
	}

	public String getCharacteristicValue() {
		return characteristicValue;
	}
	public void setCharacteristicValue(String newValue) {
		characteristicValue = newValue;
	}

	public String getAdhocCharacteristicValue() {
		return adhocCharacteristicValue;
	}
	public void setAdhocCharacteristicValue(String newValue) {
		// This value allows up to 254 characters, the largest limit among the value columns.
		adhocCharacteristicValue = modifyVarCharString("adhocCharacteristicValue", newValue, 254);
	}

	public String getSearchCharacteristicValue() {
		return searchCharacteristicValue;
	}
	public void setSearchCharacteristicValue(String newValue) {
		// The change handler refreshes this value on each add or change through
		// `CharacteristicHelper.updateSearchCharacteristicValue`.
		searchCharacteristicValue = modifyVarCharString("searchCharacteristicValue", newValue, 50);
	}

	public String getCharacteristicValueFK3() {
		return characteristicValueFK3;
	}
	public void setCharacteristicValueFK3(String newValue) {
		characteristicValueFK3 = modifyVarCharString("characteristicValueFK3", newValue, 50);
	}

	public String getCharacteristicValueFk4() {
		return characteristicValueFk4;
	}
	public void setCharacteristicValueFk4(String newValue) {
		characteristicValueFk4 = modifyVarCharString("characteristicValueFk4", newValue, 50);
	}

	@Override
	public MarketProcessTypeCharacteristic newEntity() {
		// Delegates entity creation from this DTO's state to the base class.
		return abstractNewEntity();
	}

} // DataTransferObject
