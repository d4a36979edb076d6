/*
 * Holds the values of one mobile data terminal characteristic so they can be passed between
 * callers and the entity. F1MobileDataTerminalCharacteristic_Per.getDTO fills one from its fields,
 * and setAbstractDTOValues copies one back into them. Most string setters pass the property name
 * and a length limit to the inherited modifyVarCharString. The characteristic value setter stores
 * its argument directly instead. The version is exposed through Versioned, and newEntity builds an
 * entity through the inherited abstractNewEntity.
 */
package com.norritec.base.domain.mobile.mdt.mdt;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Data transfer object class for F1MobileDataTerminalCharacteristic.
 */
public class F1MobileDataTerminalCharacteristic_DTO extends AbstractDataTransferObject<F1MobileDataTerminalCharacteristic> implements Versioned {

    /**
     * Every string field starts as "" rather than null, so a DTO that is never filled returns ""
     * from each string getter. The version starts at 0.
     */
    private String       characteristicValueForeignKey1 = "";
    private String       characteristicValueFK2         = "";
    private String       characteristicValueFK5         = "";
    private String       characteristicValue            = "";
    private String       adhocCharacteristicValue       = "";
    private String       searchCharacteristicValue      = "";
    private String       characteristicValueFK3         = "";
    private String       characteristicValueFk4         = "";
    private long         version;

    @Override
    public String entityName() {
        return "f1MobileDataTerminalCharacteristic";
    }

    @Override
    public F1MobileDataTerminalCharacteristic_Id getId() {
        // The base class holds the id as an abstract id. The cast assumes setId was given an
        // F1MobileDataTerminalCharacteristic_Id, as _Per.getDTO does, and throws
        // ClassCastException for any other id type.
        return (F1MobileDataTerminalCharacteristic_Id) getAbstractId();
    }

    /**
     * Version number
     */
    @Override
    public long getVersion() {
        return this.version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    /**
     * Characteristic Foreign Key
     */
    public String getCharacteristicValueForeignKey1() {
        return characteristicValueForeignKey1;
    }

    public void setCharacteristicValueForeignKey1(String characteristicValueForeignKey1) {
        // Passes the property name and a limit of 50 to modifyVarCharString. The FK2 through FK5
        // and search-value setters use the same limit of 50, and the ad hoc value uses 254.
        this.characteristicValueForeignKey1 = modifyVarCharString("characteristicValueForeignKey1", characteristicValueForeignKey1, 50);
    }

    /**
     * Characteristic Foreign Key 2
     */
    public String getCharacteristicValueFK2() {
        return characteristicValueFK2;
    }

    public void setCharacteristicValueFK2(String characteristicValueFK2) {
        this.characteristicValueFK2 = modifyVarCharString("characteristicValueFK2", characteristicValueFK2, 50);
    }

    /**
     * Characteristic Foreign Key 5
     */
    public String getCharacteristicValueFK5() {
        return characteristicValueFK5;
    }

    public void setCharacteristicValueFK5(String characteristicValueFK5) {
        this.characteristicValueFK5 = modifyVarCharString("characteristicValueFK5", characteristicValueFK5, 50);
    }

    /**
     * Characteristic Value
     */
    public String getCharacteristicValue() {
        return characteristicValue;
    }

    public void setCharacteristicValue(String characteristicValue) {
        // Unlike the other string setters, this one stores the argument as given, without
        // modifyVarCharString, so no length limit is passed for this field.
        this.characteristicValue = characteristicValue;
    }

    /**
     * Ad Hoc Characteristic Value
     */
    public String getAdhocCharacteristicValue() {
        return adhocCharacteristicValue;
    }

    public void setAdhocCharacteristicValue(String adhocCharacteristicValue) {
        // The ad hoc value is the only field given a limit of 254; the other limited fields use
        // 50.
        this.adhocCharacteristicValue = modifyVarCharString("adhocCharacteristicValue", adhocCharacteristicValue, 254);
    }

    /**
     * Search Characteristic Value
     */
    public String getSearchCharacteristicValue() {
        return searchCharacteristicValue;
    }

    public void setSearchCharacteristicValue(String searchCharacteristicValue) {
        this.searchCharacteristicValue = modifyVarCharString("searchCharacteristicValue", searchCharacteristicValue, 50);
    }

    /**
     * Characteristic Value Foreign Key 3
     */
    public String getCharacteristicValueFK3() {
        return characteristicValueFK3;
    }

    public void setCharacteristicValueFK3(String characteristicValueFK3) {
        this.characteristicValueFK3 = modifyVarCharString("characteristicValueFK3", characteristicValueFK3, 50);
    }

    /**
     * CharValue Foreign Key 4
     */
    public String getCharacteristicValueFk4() {
        return characteristicValueFk4;
    }

    public void setCharacteristicValueFk4(String characteristicValueFk4) {
        this.characteristicValueFk4 = modifyVarCharString("characteristicValueFk4", characteristicValueFk4, 50);
    }

    /**
     * Creates a new entity from the data in this DTO.
     * @return The newly created F1MobileDataTerminalCharacteristic instance.
     */
    @Override
    public F1MobileDataTerminalCharacteristic newEntity() {
        // Builds the entity through the inherited abstractNewEntity, which works from this DTO's
        // values.
        return abstractNewEntity();
    }
}
