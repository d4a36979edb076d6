package com.norritec.base.domain.mobile.remoteMessage;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Transfer object for one remote message characteristic. Every value field except the version
 * starts as an empty string, so getters return "" rather than null before any set.
 */
public class F1RemoteMessageCharacteristic_DTO extends
		AbstractDataTransferObject<F1RemoteMessageCharacteristic> implements
		Versioned {
	private long version;
	 private String characteristicValueForeignKey1 = "";
	 private String characteristicValueFK2 = "";
	 private String characteristicValueFK5 = "";
	 private String characteristicValue = "";
	 private String adhocCharacteristicValue = "";
	 private String searchCharacteristicValue = "";
	 private String characteristicValueFK3 = "";
	 private String characteristicValueFk4 = "";
	/**
	* Standard entityName accessor for DTO
	*/
	public String entityName(){
		// Must match the entity name returned by F1RemoteMessageCharacteristic_Id.getEntityName.
		return "f1RemoteMessageCharacteristic";		
	}
	/**
	 * Standard getId accessor method for DTO layer.
	 * This is an artificial primary key composed of persistent fields.
	 */
	public F1RemoteMessageCharacteristic_Id getId() {
		// The cast assumes the stored id is an F1RemoteMessageCharacteristic_Id. prepareToAdd in
		// the change handler relies on this.
		return (F1RemoteMessageCharacteristic_Id) getAbstractId();
	}
	public long getVersion() {
		return version;
	}
	public void setVersion(long newVersion) {
		// Part of the Versioned contract; the value is stored as given, with no check.
		this.version = newVersion;
	}
 	/**
     * Access method for characteristicValueForeignKey1.
     *
     * @return  The value of the field characteristicValueForeignKey1
     */
    public String getCharacteristicValueForeignKey1(){
		return characteristicValueForeignKey1;
	}
	
	/**
	 * Setter method for characteristicValueForeignKey1.
	 *
	 * @param value The value to put into characteristicValueForeignKey1
	 */	
	public void setCharacteristicValueForeignKey1(String value) {
		// Passed through modifyVarCharString with the field name and a maximum length of 50, as
		// are the other key fields below.
		characteristicValueForeignKey1 = modifyVarCharString("characteristicValueForeignKey1", value, 50);
	}
 	/**
     * Access method for characteristicValueFK2.
     *
     * @return  The value of the field characteristicValueFK2
     */
    public String getCharacteristicValueFK2(){
		return characteristicValueFK2;
	}
	
	/**
	 * Setter method for characteristicValueFK2.
	 *
	 * @param value The value to put into characteristicValueFK2
	 */	
	public void setCharacteristicValueFK2(String value) {
		characteristicValueFK2 = modifyVarCharString("characteristicValueFK2", value, 50);
	}
 	/**
     * Access method for characteristicValueFK5.
     *
     * @return  The value of the field characteristicValueFK5
     */
    public String getCharacteristicValueFK5(){
		return characteristicValueFK5;
	}
	
	/**
	 * Setter method for characteristicValueFK5.
	 *
	 * @param value The value to put into characteristicValueFK5
	 */	
	public void setCharacteristicValueFK5(String value) {
		characteristicValueFK5 = modifyVarCharString("characteristicValueFK5", value, 50);
	}
 	/**
     * Access method for characteristicValue.
     *
     * @return  The value of the field characteristicValue
     */
    public String getCharacteristicValue(){
		return characteristicValue;
	}
	
	/**
	 * Setter method for characteristicValue.
	 *
	 * @param value The value to put into characteristicValue
	 */	
	public void setCharacteristicValue(String value) {
		// This is the only value setter that does not go through modifyVarCharString. Any string,
		// null included, is stored as given.
		characteristicValue = value;
	}
 	/**
     * Access method for adhocCharacteristicValue.
     *
     * @return  The value of the field adhocCharacteristicValue
     */
    public String getAdhocCharacteristicValue(){
		return adhocCharacteristicValue;
	}
	
	/**
	 * Setter method for adhocCharacteristicValue.
	 *
	 * @param value The value to put into adhocCharacteristicValue
	 */	
	public void setAdhocCharacteristicValue(String value) {
		// The ad hoc value has a maximum length of 254; every other limited field here uses 50.
		adhocCharacteristicValue = modifyVarCharString("adhocCharacteristicValue", value, 254);
	}
 	/**
     * Access method for searchCharacteristicValue.
     *
     * @return  The value of the field searchCharacteristicValue
     */
    public String getSearchCharacteristicValue(){
		return searchCharacteristicValue;
	}
	
	/**
	 * Setter method for searchCharacteristicValue.
	 *
	 * @param value The value to put into searchCharacteristicValue
	 */	
	public void setSearchCharacteristicValue(String value) {
		// The search value has the same 50 limit as the key fields, not the ad hoc field's 254.
		searchCharacteristicValue = modifyVarCharString("searchCharacteristicValue", value, 50);
	}
 	/**
     * Access method for characteristicValueFK3.
     *
     * @return  The value of the field characteristicValueFK3
     */
    public String getCharacteristicValueFK3(){
		return characteristicValueFK3;
	}
	
	/**
	 * Setter method for characteristicValueFK3.
	 *
	 * @param value The value to put into characteristicValueFK3
	 */	
	public void setCharacteristicValueFK3(String value) {
		characteristicValueFK3 = modifyVarCharString("characteristicValueFK3", value, 50);
	}
 	/**
     * Access method for characteristicValueFk4.
     *
     * @return  The value of the field characteristicValueFk4
     */
    public String getCharacteristicValueFk4(){
		return characteristicValueFk4;
	}
	
	/**
	 * Setter method for characteristicValueFk4.
	 *
	 * @param value The value to put into characteristicValueFk4
	 */	
	public void setCharacteristicValueFk4(String value) {
		characteristicValueFk4 = modifyVarCharString("characteristicValueFk4", value, 50);
	}
 
	/**
	 * newEntity method for DTO
	 * Returns the F1RemoteMessageCharacteristic object that corresponds to the DTO
	 */
	public F1RemoteMessageCharacteristic newEntity(){
    	// Builds the entity matching this DTO through the base class.
    	return abstractNewEntity();
    }
}
