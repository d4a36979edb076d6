package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the values of one characteristic row. It implements Versioned so the persisted version
 * travels with the values.
 */
public class OutboundMarketMessageCharacteristic_DTO extends
        AbstractDataTransferObject<OutboundMarketMessageCharacteristic> implements Versioned {

    /* Data members */
    private long version;
    /**
     * Every value field starts as an empty string, so a freshly built DTO never returns null from
     * these getters.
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
     * Returns the Entity Name of the DTO.
     * @return
     */
    @Override
    public String entityName() {
        // This name must match the entity name returned by both identity classes.
        return "outboundMarketMessageCharacteristic";
    }

    public OutboundMarketMessageCharacteristic_Id getId() {
        // The id is whatever was stored in the abstract DTO. prepareToAdd in the change handler
        // may replace it with one carrying a generated sequence.
        return (OutboundMarketMessageCharacteristic_Id) getAbstractId();
    }

    /**
     * Returns the Persisted Version of the Object
     * 
     * @return
     */
    public long getVersion() {
        return version;
    }

    /**
     * Sets the version of the entity in the DTO.
     * 
     * @param newVersion
     */
    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    /**
     * This property is used to store data which could be a foreign key or some other data.
     * 
     * @return String
     */
    public String getCharacteristicValueForeignKey1() {
        return characteristicValueForeignKey1;
    }

    /**
     * This property is used to store data which could be a foreign key or some other data.
     * 
     * @param value
     */
    public void setCharacteristicValueForeignKey1(String value) {
        // Each foreign key part goes through modifyVarCharString with its own property name and a
        // limit of 50. FK2 to FK5 use the same limit.
        characteristicValueForeignKey1 = modifyVarCharString(
                "characteristicValueForeignKey1", value, 50);
    }

    /**
     * This property is used to store data which could be a foreign key or some other data.
     * 
     * @return String
     */
    public String getCharacteristicValueFK2() {
        return characteristicValueFK2;
    }

    /**
     * This property is used to store data which could be a foreign key or some other data.
     * 
     * @param value
     */
    public void setCharacteristicValueFK2(String value) {
        characteristicValueFK2 = modifyVarCharString(
                "characteristicValueFK2", value, 50);
    }

    /**
     * This property is used to store data which could be a foreign key or some other data.
     * 
     * @return String
     */
    public String getCharacteristicValueFK5() {
        return characteristicValueFK5;
    }

    /**
     * This property is used to store data which could be a foreign key or some other data.
     * 
     * @param value
     */
    public void setCharacteristicValueFK5(String value) {
        characteristicValueFK5 = modifyVarCharString(
                "characteristicValueFK5", value, 50);
    }

    /**
     * The value of this characteristic type for this Outbound Market Message.
     * 
     * @return String
     */
    public String getCharacteristicValue() {
        return characteristicValue;
    }

    /**
     * The value of this characteristic type for this Outbound Market Message.
     * 
     * @param value
     */
    public void setCharacteristicValue(String value) {
        // This setter stores the value as given. Unlike the other value setters, it applies no
        // modifyVarCharString length limit.
        this.characteristicValue = value;
    }

    /**
     * The value of this characteristic if there is no FK reference.
     * 
     * @return String
     */
    public String getAdhocCharacteristicValue() {
        return adhocCharacteristicValue;
    }

    /**
     * The value of this characteristic if there is no FK reference.
     * 
     * @param value
     */
    public void setAdhocCharacteristicValue(String value) {
        // The ad hoc value allows up to 254 characters, wider than the 50 of the foreign key and
        // search fields.
        adhocCharacteristicValue = modifyVarCharString(
                "adhocCharacteristicValue", value, 254);
    }

    /**
     * The search value of this characteristic.
     * 
     * @return String
     */
    public String getSearchCharacteristicValue() {
        return searchCharacteristicValue;
    }

    /**
     * The search value of this characteristic.
     * 
     * @param value
     */
    public void setSearchCharacteristicValue(String value) {
        // The search value is held to 50 characters, the same limit as the foreign key parts.
        searchCharacteristicValue = modifyVarCharString(
                "searchCharacteristicValue", value, 50);
    }

    /**
     * This property is used to store data which could be a foreign key or some other data.
     * 
     * @return String
     */
    public String getCharacteristicValueFK3() {
        return characteristicValueFK3;
    }

    /**
     * This property is used to store data which could be a foreign key or some other data.
     * 
     * @param value
     */
    public void setCharacteristicValueFK3(String value) {
        characteristicValueFK3 = modifyVarCharString(
                "characteristicValueFK3", value, 50);
    }

    /**
     * This property is used to store data which could be a foreign key or some other data.
     * 
     * @return String
     */
    public String getCharacteristicValueFk4() {
        return characteristicValueFk4;
    }

    /**
     * This property is used to store data which could be a foreign key or some other data.
     * 
     * @param value
     */
    public void setCharacteristicValueFk4(String value) {
        characteristicValueFk4 = modifyVarCharString(
                "characteristicValueFk4", value, 50);
    }

    /**
     * Creates a new instance of the entity associated with this Data Transfer Object.
     * 
     */
    @Override
    public OutboundMarketMessageCharacteristic newEntity() {
        // Builds a new entity instance from this DTO through the base class.
        return abstractNewEntity();
    }
}
