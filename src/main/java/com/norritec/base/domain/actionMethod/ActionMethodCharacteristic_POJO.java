package com.norritec.base.domain.actionMethod;

/**
 * POJO class for ActionMethodCharacteristic entity.
*/
public class ActionMethodCharacteristic_POJO {
	
	/**
	 * A plain holder: all fields start null, unlike the DTO's "", and the setters store values
	 * with no length handling.
	 */
	private ActionMethodCharacteristic_POJO_Id id;
	
	private String characteristicValueForeignKey1;
	
	private String characteristicValueFK2;
	
	private String characteristicValueFK5;
	
	private String characteristicValue;
	
	private String adhocCharacteristicValue;
	
	private String searchCharacteristicValue;
	
	private String characteristicValueFK3;
	
	private String characteristicValueFk4;
	
	
	/**
	 * version is public, so it can be changed without going through setVersion.
	 */
	public long version;
	
	

	/**
	 * Normal getter method
	 */
	public ActionMethodCharacteristic_POJO_Id getId() {
		return id;
	}

	/**
	 * Normal setter method
	 */
	public void setId(ActionMethodCharacteristic_POJO_Id newId) {
		this.id = newId;
	}
	
	
	/**
	 * Normal getter method
	 */
	public String getCharacteristicValueForeignKey1() {
		return characteristicValueForeignKey1;
	}
	
	/**
	 * Normal setter method
	 */
	public void setCharacteristicValueForeignKey1(String value) {
		this.characteristicValueForeignKey1 = value;		
	}
	
	
	/**
	 * Normal getter method
	 */
	public String getCharacteristicValueFK2() {
		return characteristicValueFK2;
	}
	
	/**
	 * Normal setter method
	 */
	public void setCharacteristicValueFK2(String value) {
		this.characteristicValueFK2 = value;		
	}
	
	
	/**
	 * Normal getter method
	 */
	public String getCharacteristicValueFK5() {
		return characteristicValueFK5;
	}
	
	/**
	 * Normal setter method
	 */
	public void setCharacteristicValueFK5(String value) {
		this.characteristicValueFK5 = value;		
	}
	
	
	/**
	 * Normal getter method
	 */
	public String getCharacteristicValue() {
		return characteristicValue;
	}
	
	/**
	 * Normal setter method
	 */
	public void setCharacteristicValue(String value) {
		this.characteristicValue = value;		
	}
	
	
	/**
	 * Normal getter method
	 */
	public String getAdhocCharacteristicValue() {
		return adhocCharacteristicValue;
	}
	
	/**
	 * Normal setter method
	 */
	public void setAdhocCharacteristicValue(String value) {
		this.adhocCharacteristicValue = value;		
	}
	
	
	/**
	 * Normal getter method
	 */
	public String getSearchCharacteristicValue() {
		return searchCharacteristicValue;
	}
	
	/**
	 * Normal setter method
	 */
	public void setSearchCharacteristicValue(String value) {
		this.searchCharacteristicValue = value;		
	}
	
	
	/**
	 * Normal getter method
	 */
	public String getCharacteristicValueFK3() {
		return characteristicValueFK3;
	}
	
	/**
	 * Normal setter method
	 */
	public void setCharacteristicValueFK3(String value) {
		this.characteristicValueFK3 = value;		
	}
	
	
	/**
	 * Normal getter method
	 */
	public String getCharacteristicValueFk4() {
		return characteristicValueFk4;
	}
	
	/**
	 * Normal setter method
	 */
	public void setCharacteristicValueFk4(String value) {
		this.characteristicValueFk4 = value;		
	}
	
	

	/**
	 * Accessor method for version
	 */
	public long getVersion() {
		return version;
	}
	
	/**
	 * Setter method for version 
	 */
	public void setVersion(long newVersion) {
		this.version = newVersion;
	}
	

	@Override
	public String toString() {
		// This throws NullPointerException if no id has been set.
		return "Entity: " + this.id.toString();
	}

		
}
