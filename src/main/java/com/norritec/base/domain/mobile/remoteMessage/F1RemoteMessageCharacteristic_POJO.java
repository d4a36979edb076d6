/*
 * Plain holder for one remote message characteristic row: a composite id, eight string values and
 * a version, each with a getter and setter that store and return the value unchanged. Unlike the
 * DTO, fields start as null rather than empty strings, and setters apply no length limit.
 */
package com.norritec.base.domain.mobile.remoteMessage;

/**
 * Stores the data for the Remote Message Charcteristic
 */
public class F1RemoteMessageCharacteristic_POJO {
	private F1RemoteMessageCharacteristic_POJO_Id id;
	private String characteristicValueForeignKey1;
	private String characteristicValueFK2;
	private String characteristicValueFK5;
	private String characteristicValue;
	private String adhocCharacteristicValue;
	private String searchCharacteristicValue;
	private String characteristicValueFK3;
	private String characteristicValueFk4;
	/**
	 * version is public, so it can be read or changed directly as well as through getVersion and
	 * setVersion.
	 */
	public long version;
	/**
	 * Standard getId accessor method.
	 * This is an artificial primary key composed of persistent fields.
	 */
	public F1RemoteMessageCharacteristic_POJO_Id getId() {
		return id;
	}
	public void setId(F1RemoteMessageCharacteristic_POJO_Id newId) {
		// The id is stored as given; null is accepted here but makes toString fail.
		this.id = newId;
	}
 
	public String getCharacteristicValueForeignKey1() {
		return characteristicValueForeignKey1;
	}
	
	public void setCharacteristicValueForeignKey1(String value) {
		characteristicValueForeignKey1 = value;
	}

 
	public String getCharacteristicValueFK2() {
		return characteristicValueFK2;
	}
	
	public void setCharacteristicValueFK2(String value) {
		characteristicValueFK2 = value;
	}

 
	public String getCharacteristicValueFK5() {
		return characteristicValueFK5;
	}
	
	public void setCharacteristicValueFK5(String value) {
		characteristicValueFK5 = value;
	}

 
	public String getCharacteristicValue() {
		return characteristicValue;
	}
	
	public void setCharacteristicValue(String value) {
		characteristicValue = value;
	}

 
	public String getAdhocCharacteristicValue() {
		return adhocCharacteristicValue;
	}
	
	public void setAdhocCharacteristicValue(String value) {
		adhocCharacteristicValue = value;
	}

 
	public String getSearchCharacteristicValue() {
		return searchCharacteristicValue;
	}
	
	public void setSearchCharacteristicValue(String value) {
		searchCharacteristicValue = value;
	}

 
	public String getCharacteristicValueFK3() {
		return characteristicValueFK3;
	}
	
	public void setCharacteristicValueFK3(String value) {
		characteristicValueFK3 = value;
	}

 
	public String getCharacteristicValueFk4() {
		return characteristicValueFk4;
	}
	
	public void setCharacteristicValueFk4(String value) {
		characteristicValueFk4 = value;
	}

	public long getVersion() {
		return this.version;
	}
	public void setVersion(long newVersion) {
		this.version = newVersion;
	}
	public String toString() {
		// This throws NullPointerException when no id has been set; otherwise the output is the
		// prefix followed by the id's own toString.
		return "Entity: " + this.id.toString();
	}
 
}
