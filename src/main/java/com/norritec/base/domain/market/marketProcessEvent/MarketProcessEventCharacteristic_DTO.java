package com.norritec.base.domain.market.marketProcessEvent;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Market Process Event Characteristic
 *
 * Data transfer object holding the characteristic values of a Market Process Event.
 */
public class MarketProcessEventCharacteristic_DTO
        extends AbstractDataTransferObject<MarketProcessEventCharacteristic> implements Versioned {

    /**
     * Get method for entity name.
     * @return Entity name
     */
    @Override
    public String entityName() {
        // Keep this name equal to the entity name returned by the persistent class and by the id
        // class.
        return "marketProcessEventCharacteristic";
    }

    /**
     * Every string field starts as "" rather than null, so a new DTO holds no nulls.
     * characteristicValue also gets "" even though its setter checks no length.
     */
    public MarketProcessEventCharacteristic_DTO() {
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
    public MarketProcessEventCharacteristic_Id getId() {
        // The cast works only when the id held is a MarketProcessEventCharacteristic_Id. Any other
        // id type throws ClassCastException here.
        return (MarketProcessEventCharacteristic_Id) getAbstractId();
    }

    /**
     * Copied from the entity in getDTO and handed back through touchVersion in
     * setAbstractDTOValues.
     */
    private long version;

    @Override
    public long getVersion() {
        return this.version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    private String characteristicValueForeignKey1;

    /**
     * @return characteristicValueForeignKey1
     */
    public String getCharacteristicValueForeignKey1() {
        return this.characteristicValueForeignKey1;
    }

    /**
     * @param value new value, checked against a maximum length of 50
     */
    public void setCharacteristicValueForeignKey1(String value) {
        // The property name goes to modifyVarCharString together with the 50-character limit. Keep
        // it spelled exactly like the field.
        characteristicValueForeignKey1 = modifyVarCharString("characteristicValueForeignKey1", value, 50);
    }

    private String characteristicValueFK2;

    /**
     * @return characteristicValueFK2
     */
    public String getCharacteristicValueFK2() {
        return this.characteristicValueFK2;
    }

    /**
     * @param value new value, checked against a maximum length of 50
     */
    public void setCharacteristicValueFK2(String value) {
        characteristicValueFK2 = modifyVarCharString("characteristicValueFK2", value, 50);
    }

    private String characteristicValueFK5;

    /**
     * @return characteristicValueFK5
     */
    public String getCharacteristicValueFK5() {
        return this.characteristicValueFK5;
    }

    /**
     * @param value new value, checked against a maximum length of 50
     */
    public void setCharacteristicValueFK5(String value) {
        characteristicValueFK5 = modifyVarCharString("characteristicValueFK5", value, 50);
    }

    /**
     * Key character field for the characteristic value; defaults to "".
     */
    private String characteristicValue;

    /**
     * @return characteristicValue
     */
    public String getCharacteristicValue() {
        return this.characteristicValue;
    }

    /**
     * @param value new value, stored without a length check
     */
    public void setCharacteristicValue(String value) {
        characteristicValue = value;
    }

    private String adhocCharacteristicValue;

    /**
     * @return adhocCharacteristicValue
     */
    public String getAdhocCharacteristicValue() {
        return this.adhocCharacteristicValue;
    }

    /**
     * @param value new value, checked against a maximum length of 254
     */
    public void setAdhocCharacteristicValue(String value) {
        // This field alone has the 254 limit. The other checked value fields allow 50.
        adhocCharacteristicValue = modifyVarCharString("adhocCharacteristicValue", value, 254);
    }

    private String searchCharacteristicValue;

    /**
     * @return searchCharacteristicValue
     */
    public String getSearchCharacteristicValue() {
        return this.searchCharacteristicValue;
    }

    /**
     * @param value new value, checked against a maximum length of 50
     */
    public void setSearchCharacteristicValue(String value) {
        searchCharacteristicValue = modifyVarCharString("searchCharacteristicValue", value, 50);
    }

    private String characteristicValueFK3;

    /**
     * @return characteristicValueFK3
     */
    public String getCharacteristicValueFK3() {
        return this.characteristicValueFK3;
    }

    /**
     * @param value new value, checked against a maximum length of 50
     */
    public void setCharacteristicValueFK3(String value) {
        characteristicValueFK3 = modifyVarCharString("characteristicValueFK3", value, 50);
    }

    private String characteristicValueFk4;

    /**
     * @return characteristicValueFk4
     */
    public String getCharacteristicValueFk4() {
        return this.characteristicValueFk4;
    }

    /**
     * @param value new value, checked against a maximum length of 50
     */
    public void setCharacteristicValueFk4(String value) {
        characteristicValueFk4 = modifyVarCharString("characteristicValueFk4", value, 50);
    }

    @Override
    public MarketProcessEventCharacteristic newEntity() {
        // Builds a new entity of this type through the framework base class.
        return abstractNewEntity();
    }
}
