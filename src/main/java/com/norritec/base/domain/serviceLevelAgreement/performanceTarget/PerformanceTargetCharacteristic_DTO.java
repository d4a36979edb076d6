/*
 * Carries a copy of one performance target characteristic's state: its composite id, a version
 * number and eight string values, each of which starts as an empty string rather than null. Seven
 * of the string setters pass the value through the inherited modifyVarCharString, together with
 * the property name and a length limit. characteristicValue is stored as given. getId narrows the
 * base class id to the composite key type, and newEntity returns an entity built by the base
 * class.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 *     This class holds the values of a PerformanceTargetCharacteristic
 *     object.
 *
 */
public class PerformanceTargetCharacteristic_DTO extends AbstractDataTransferObject<PerformanceTargetCharacteristic>
        implements Versioned {
	
	@Override
	public String entityName(){
		return "performanceTargetCharacteristic";
    }

    @Override
    public PerformanceTargetCharacteristic_Id getId() {
        // The cast throws ClassCastException if the stored id is not a
        // PerformanceTargetCharacteristic_Id; a null id comes back as null.
        return (PerformanceTargetCharacteristic_Id) getAbstractId();
    }

    /**
     * Version control.
     */
    
    private long version;

    @Override
    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    /**
     * Simple properties.
     */

    public String getCharacteristicValue() {
        return characteristicValue;
    }

    public void setCharacteristicValue(String value) {
        // Unlike the other string setters, this one does not call modifyVarCharString, so no
        // length limit is passed for this value.
        this.characteristicValue = value;
    }

    public String getAdhocCharacteristicValue() {
        return adhocCharacteristicValue;
    }

    public void setAdhocCharacteristicValue(String value) {
        // 254 is the limit passed for this value; the key and search setters below each pass 50.
        this.adhocCharacteristicValue = modifyVarCharString("adhocCharacteristicValue", value, 254);
    }

    public String getCharacteristicValueForeignKey1() {
        return characteristicValueForeignKey1;
    }

    public void setCharacteristicValueForeignKey1(String value) {
        this.characteristicValueForeignKey1 = modifyVarCharString("characteristicValueForeignKey1", value, 50);
    }

    public String getCharacteristicValueFK2() {
        return characteristicValueFK2;
    }

    public void setCharacteristicValueFK2(String value) {
        this.characteristicValueFK2 = modifyVarCharString("characteristicValueFK2", value, 50);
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

    public String getCharacteristicValueFK5() {
        return characteristicValueFK5;
    }

    public void setCharacteristicValueFK5(String value) {
        this.characteristicValueFK5 = modifyVarCharString("characteristicValueFK5", value, 50);
    }

    public String getSearchCharacteristicValue() {
        return searchCharacteristicValue;
    }

    public void setSearchCharacteristicValue(String value) {
        this.searchCharacteristicValue = modifyVarCharString("searchCharacteristicValue", value, 50);
    }

    /**
     * Because each field starts as an empty string, a DTO that is never filled returns "" rather
     * than null from its getters.
     */
    private String characteristicValue = "";
    private String adhocCharacteristicValue = "";
    private String characteristicValueForeignKey1 = "";
    private String characteristicValueFK2 = "";
    private String characteristicValueFK3 = "";
    private String characteristicValueFk4 = "";
    private String characteristicValueFK5 = "";
    private String searchCharacteristicValue = "";

    @Override
    public PerformanceTargetCharacteristic newEntity() {
        // Returns whatever the inherited abstractNewEntity builds, typed as
        // PerformanceTargetCharacteristic.
        return abstractNewEntity();
    }

}
