package com.norritec.base.domain.actionMethod;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Entity DTO class for ActionMethodCharacteristic entity.
*/
public class ActionMethodCharacteristic_DTO
	extends AbstractDataTransferObject<ActionMethodCharacteristic> implements Versioned {
	
	private long version;
	/**
	 * Every string field starts as "" rather than null, so the getters on a new DTO return empty
	 * strings until a setter runs.
	 */
	private String characteristicValueForeignKey1 = "";
	private String characteristicValueFK2 = "";
	private String characteristicValueFK5 = "";
	private String characteristicValue = "";
	private String adhocCharacteristicValue = "";
	private String searchCharacteristicValue = "";
	private String characteristicValueFK3 = "";
	private String characteristicValueFk4 = "";

	/**
	 * Returning the entity name for ActionMethodCharacteristic.
	 * @return name of the entity 
	 */
	@Override
	public String entityName() {
		// This entity name must stay the same as the one returned by ActionMethodCharacteristic_Id
		// and ActionMethodCharacteristic_Per.
		return "actionMethodCharacteristic";
	}	

	/**
	 * Returns the id for this data transfer object. 
	 * @return id of the entity
	 */
	@Override
	public ActionMethodCharacteristic_Id getId() {
		// The cast works only if the stored abstract id is an ActionMethodCharacteristic_Id. Any
		// other id type throws ClassCastException here.
		return (ActionMethodCharacteristic_Id) getAbstractId();
	}

	/**
	 * Returns the version for this data transfer object. 
	 * @return version of the entity 
	 */
	@Override
	public long getVersion() {
		return version;
	}
	
	/**
	 * Sets the version for this data transfer object. 
	 * @param newVersion version of the entity 
	 */
	public void setVersion(long newVersion) {
		this.version = newVersion;
	}
	
	public String getCharacteristicValueForeignKey1() {
		return characteristicValueForeignKey1;
	}
	
	public void setCharacteristicValueForeignKey1(String value) {
		// Each length-limited setter passes its own property name and a limit to
		// modifyVarCharString. The limit is 50 for every field except the adhoc value.
		this.characteristicValueForeignKey1 = modifyVarCharString("characteristicValueForeignKey1", value, 50);
	}
	public String getCharacteristicValueFK2() {
		return characteristicValueFK2;
	}
	
	public void setCharacteristicValueFK2(String value) {
		this.characteristicValueFK2 = modifyVarCharString("characteristicValueFK2", value, 50);
	}
	public String getCharacteristicValueFK5() {
		return characteristicValueFK5;
	}
	
	public void setCharacteristicValueFK5(String value) {
		this.characteristicValueFK5 = modifyVarCharString("characteristicValueFK5", value, 50);
	}
	public String getCharacteristicValue() {
		return characteristicValue;
	}
	
	public void setCharacteristicValue(String value) {
		// This is the only setter that does not go through modifyVarCharString. The value is
		// stored exactly as given, including null.
		this.characteristicValue = value;
	}
	public String getAdhocCharacteristicValue() {
		return adhocCharacteristicValue;
	}
	
	public void setAdhocCharacteristicValue(String value) {
		// The adhoc value is the one field given 254 instead of 50.
		this.adhocCharacteristicValue = modifyVarCharString("adhocCharacteristicValue", value, 254);
	}
	public String getSearchCharacteristicValue() {
		return searchCharacteristicValue;
	}
	
	public void setSearchCharacteristicValue(String value) {
		this.searchCharacteristicValue = modifyVarCharString("searchCharacteristicValue", value, 50);
	}
	public String getCharacteristicValueFK3() {
		return characteristicValueFK3;
	}
	
	public void setCharacteristicValueFK3(String value) {
		this.characteristicValueFK3 = modifyVarCharString("characteristicValueFK3", value, 50);
	}
	public String getCharacteristicValueFk4() {
		return characteristicValueFk4;
	}
	
	public void setCharacteristicValueFk4(String value) {
		this.characteristicValueFk4 = modifyVarCharString("characteristicValueFk4", value, 50);
	}
	
	/**
	 * Convenience method to create the entity for this DTO.
	 * @return The new entity represented by this DTO 
	*/
	@Override
	public ActionMethodCharacteristic newEntity() {
		return abstractNewEntity();
	}	
	
}
