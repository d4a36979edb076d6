/*
 * Holds the column values of one MDT type characteristic record as a versioned data transfer
 * object, bound through its generic base to the entity type that newEntity creates. Most string
 * setters store the result of the inherited modifyVarCharString. The identifier and the new entity
 * come from the base class through casts.
 */
package com.norritec.base.domain.mobile.mdt.mdtType;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class F1MobileDataTerminalTypeCharacteristic_DTO extends
        AbstractDataTransferObject<F1MobileDataTerminalTypeCharacteristic>
        implements Versioned {
    /**
     * Read and replaced only through the Versioned accessors; nothing else in this class changes
     * it.
     */
    private long version;

    /**
     * Each string field starts as an empty string rather than null, so a getter called before its
     * setter returns "" instead of null.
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
     * Returns the same name that the composite id class reports from getEntityName.
     */
    public String entityName() {
        return "f1MobileDataTerminalTypeCharacteristic";
    }

    public F1MobileDataTerminalTypeCharacteristic_Id getId() {
        // The cast assumes the base holds a F1MobileDataTerminalTypeCharacteristic_Id; any other
        // id type raises ClassCastException here.
        return (F1MobileDataTerminalTypeCharacteristic_Id) getAbstractId();
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        version = newVersion;
    }

    public String getCharacteristicValueForeignKey1() {
        return characteristicValueForeignKey1;
    }

    public void setCharacteristicValueForeignKey1(String value) {
        // Stores whatever modifyVarCharString returns for this field's name, the incoming value
        // and 50; the FK2 to Fk4 and search setters follow the same pattern, and the adhoc setter
        // passes 254.
        characteristicValueForeignKey1 = modifyVarCharString(
                "characteristicValueForeignKey1", value, 50);
    }

    public String getCharacteristicValueFK2() {
        return characteristicValueFK2;
    }

    public void setCharacteristicValueFK2(String value) {
        characteristicValueFK2 = modifyVarCharString(
                "characteristicValueFK2", value, 50);
    }

    public String getCharacteristicValueFK5() {
        return characteristicValueFK5;
    }

    public void setCharacteristicValueFK5(String value) {
        characteristicValueFK5 = modifyVarCharString(
                "characteristicValueFK5", value, 50);
    }

    public String getCharacteristicValue() {
        return characteristicValue;
    }

    public void setCharacteristicValue(String value) {
        // Unlike the neighbouring setters, this one assigns the value directly without passing it
        // through modifyVarCharString.
        characteristicValue = value;
    }

    public String getAdhocCharacteristicValue() {
        return adhocCharacteristicValue;
    }

    public void setAdhocCharacteristicValue(String value) {
        adhocCharacteristicValue = modifyVarCharString(
                "adhocCharacteristicValue", value, 254);
    }

    public String getSearchCharacteristicValue() {
        return searchCharacteristicValue;
    }

    public void setSearchCharacteristicValue(String value) {
        searchCharacteristicValue = modifyVarCharString(
                "searchCharacteristicValue", value, 50);
    }

    public String getCharacteristicValueFK3() {
        return characteristicValueFK3;
    }

    public void setCharacteristicValueFK3(String value) {
        characteristicValueFK3 = modifyVarCharString(
                "characteristicValueFK3", value, 50);
    }

    public String getCharacteristicValueFk4() {
        return characteristicValueFk4;
    }

    public void setCharacteristicValueFk4(String value) {
        characteristicValueFk4 = modifyVarCharString(
                "characteristicValueFk4", value, 50);
    }

    public F1MobileDataTerminalTypeCharacteristic newEntity() {
        // Casts the base class's abstractNewEntity result to the concrete entity interface.
        return (F1MobileDataTerminalTypeCharacteristic) abstractNewEntity();
    }
}
