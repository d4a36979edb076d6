package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

/**
 * Describes the characteristic associated with the performance target.
 */
public class PerformanceTargetCharacteristic_POJO {

    /**
     * Plain holder without the DTO's length handling or the entity's freshness checks. Every
     * field, the id included, starts out null.
     */
    private PerformanceTargetCharacteristic_POJO_Id id;

    /**
     * Returns the entity's primary key instance.
     */
    public PerformanceTargetCharacteristic_POJO_Id getId() {
        return id;
    }

    /**
     * Allows setting of the entity's id.
     */
    public void setId(PerformanceTargetCharacteristic_POJO_Id newId) {
        id = newId;
    }

    /**
     * No setter in this class trims or bounds a value; each is stored exactly as given, null
     * included.
     */
    private String characteristicValue;

    /**
     * Returns the entity's 'characteristicValue'.
     */
    public String getCharacteristicValue() {
        return characteristicValue;
    }

    /**
     * Modifies the entity's 'characteristicValue'.
     */
    public void setCharacteristicValue(String value) {
        characteristicValue = value;
    }

    /**
     * This field holds an ad hoc value for adhoc characteristics.
     */
    private String adhocCharacteristicValue;

    /**
     * Returns the entity's 'adhocCharacteristicValue'.
     */
    public String getAdhocCharacteristicValue() {
        return adhocCharacteristicValue;
    }

    /**
     * Modifies the entity's 'adhocCharacteristicValue'.
     */
    public void setAdhocCharacteristicValue(String value) {
        adhocCharacteristicValue = value;
    }

    private String characteristicValueForeignKey1;

    /**
     * Returns the entity's 'characteristicValueForeignKey1'.
     */
    public String getCharacteristicValueForeignKey1() {
        return characteristicValueForeignKey1;
    }

    /**
     * Modifies the entity's 'characteristicValueForeignKey1'.
     */
    public void setCharacteristicValueForeignKey1(String value) {
        characteristicValueForeignKey1 = value;
    }

    private String characteristicValueFK2;

    /**
     * Returns the entity's 'characteristicValueFK2'.
     */
    public String getCharacteristicValueFK2() {
        return characteristicValueFK2;
    }

    /**
     * Modifies the entity's 'characteristicValueFK2'.
     */
    public void setCharacteristicValueFK2(String value) {
        characteristicValueFK2 = value;
    }

    private String characteristicValueFK3;

    /**
     * Returns the entity's 'characteristicValueFK3'.
     */
    public String getCharacteristicValueFK3() {
        return characteristicValueFK3;
    }

    /**
     * Modifies the entity's 'characteristicValueFK3'.
     */
    public void setCharacteristicValueFK3(String value) {
        characteristicValueFK3 = value;
    }

    private String characteristicValueFk4;

    /**
     * Returns the entity's 'characteristicValueFk4'.
     */
    public String getCharacteristicValueFk4() {
        return characteristicValueFk4;
    }

    /**
     * Modifies the entity's 'characteristicValueFk4'.
     */
    public void setCharacteristicValueFk4(String value) {
        characteristicValueFk4 = value;
    }

    private String characteristicValueFK5;

    /**
     * Returns the entity's 'characteristicValueFK5'.
     */
    public String getCharacteristicValueFK5() {
        return characteristicValueFK5;
    }

    /**
     * Modifies the entity's 'characteristicValueFK5'.
     */
    public void setCharacteristicValueFK5(String value) {
        characteristicValueFK5 = value;
    }

    private String searchCharacteristicValue;

    /**
     * Returns the entity's 'searchCharacteristicValue'.
     */
    public String getSearchCharacteristicValue() {
        return searchCharacteristicValue;
    }

    /**
     * Modifies the entity's 'searchCharacteristicValue'.
     */
    public void setSearchCharacteristicValue(String value) {
        searchCharacteristicValue = value;
    }

    /**
     * Unlike the other fields, version is public, so it can be written directly as well as through
     * setVersion; it starts at 0.
     */
    public long version;

    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    @Override
    public String toString() {
        // Reads id directly, so the id has to be set before toString is called.
        return "Entity: " + id.toString();
    }

}
