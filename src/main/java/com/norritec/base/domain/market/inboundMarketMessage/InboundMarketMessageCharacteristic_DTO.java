/*
 * Carries the version and value columns of an inbound market message characteristic between the
 * entity and its callers. Every string field starts as an empty string, so getters return ""
 * rather than null until a value is set. Setters pass values through modifyVarCharString with the
 * field name and a length limit, except characteristicValue, which is stored as given. The
 * superclass holds the id, which is read back with a cast, and newEntity builds an empty entity
 * through the superclass.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class InboundMarketMessageCharacteristic_DTO extends
        AbstractDataTransferObject<InboundMarketMessageCharacteristic> implements Versioned {

    /**
     * Version number required by the Versioned interface.
     */
    private long version;

    private String characteristicValueForeignKey1 = "";

    private String characteristicValueFK2 = "";

    private String characteristicValueFK5 = "";

    private String characteristicValue = "";

    private String adhocCharacteristicValue = "";

    private String searchCharacteristicValue = "";

    private String characteristicValueFK3 = "";

    private String characteristicValueFk4 = "";

    public InboundMarketMessageCharacteristic_DTO() {

        super();
    } // end of Constructor

    /**
     * Matches the entity name returned by InboundMarketMessageCharacteristic_Id.getEntityName.
     */
    public String entityName() {
        return "inboundMarketMessageCharacteristic"; //$NON-NLS-1
    }

    /**
     * The cast assumes the superclass holds an InboundMarketMessageCharacteristic_Id; any other id
     * type there throws ClassCastException.
     */
    public InboundMarketMessageCharacteristic_Id getId() {
        return (InboundMarketMessageCharacteristic_Id) getAbstractId();
    }

    public long getVersion() {
        return this.version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    public String getCharacteristicValueForeignKey1() {
        return characteristicValueForeignKey1;
    }

    public void setCharacteristicValueForeignKey1(String value) {
        // This setter, the other four foreign key setters and the search value setter all pass a
        // limit of 50.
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
        // Unlike the other setters, this one skips modifyVarCharString, so no field name or limit
        // is applied.
        this.characteristicValue = value;
    }

    public String getAdhocCharacteristicValue() {
        return adhocCharacteristicValue;
    }

    public void setAdhocCharacteristicValue(String value) {
        // The adhoc value gets a larger limit of 254.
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
     * Creates a new empty entity for this DTO
     * 
     * @return The entity
     */
    public InboundMarketMessageCharacteristic newEntity() {
        return abstractNewEntity();
    } // end of newEntity()

}
