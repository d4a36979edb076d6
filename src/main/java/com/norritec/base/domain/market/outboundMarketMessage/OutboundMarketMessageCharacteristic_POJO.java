/*
 * Holds one stored characteristic row of an outbound market message as plain fields: a composite
 * id, eight string value columns and a version. Every accessor reads or writes its field directly,
 * with no checks, defaults or conversions. toString reports only the id.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

public class OutboundMarketMessageCharacteristic_POJO {

    // identity fields
    private OutboundMarketMessageCharacteristic_POJO_Id id;
    // simple fields
    private String characteristicValueForeignKey1;
    /**
     * Value fields start as null, unlike the DTO, whose matching fields start as empty strings.
     */
    private String characteristicValueFK2;
    private String characteristicValueFK5;
    private String characteristicValue;
    private String adhocCharacteristicValue;
    private String searchCharacteristicValue;
    private String characteristicValueFK3;
    private String characteristicValueFk4;
    // version
    public long version;

    /**
     * Returns the composite id made of market message, characteristic type and sequence.
     */
    public OutboundMarketMessageCharacteristic_POJO_Id getId() {
        return this.id;
    }

    public void setId(OutboundMarketMessageCharacteristic_POJO_Id id) {
        this.id = id;
    }


    public String getCharacteristicValueForeignKey1() {
        return this.characteristicValueForeignKey1;
    }

    /**
     * Stores the value as given. The DTO setter instead passes it through modifyVarCharString with
     * a length of 50.
     */
    public void setCharacteristicValueForeignKey1(String characteristicValueForeignKey1) {
        this.characteristicValueForeignKey1 = characteristicValueForeignKey1;
    }

    public String getCharacteristicValueFK2() {
        return this.characteristicValueFK2;
    }

    public void setCharacteristicValueFK2(String characteristicValueFK2) {
        this.characteristicValueFK2 = characteristicValueFK2;
    }

    public String getCharacteristicValueFK5() {
        return this.characteristicValueFK5;
    }

    public void setCharacteristicValueFK5(String characteristicValueFK5) {
        this.characteristicValueFK5 = characteristicValueFK5;
    }

    public String getCharacteristicValue() {
        return this.characteristicValue;
    }

    public void setCharacteristicValue(String characteristicValue) {
        this.characteristicValue = characteristicValue;
    }

    public String getAdhocCharacteristicValue() {
        return this.adhocCharacteristicValue;
    }

    /**
     * Stores the value as given. The DTO setter for this field passes it through
     * modifyVarCharString with a length of 254 rather than 50.
     */
    public void setAdhocCharacteristicValue(String adhocCharacteristicValue) {
        this.adhocCharacteristicValue = adhocCharacteristicValue;
    }

    public String getSearchCharacteristicValue() {
        return searchCharacteristicValue;
    }

    public void setSearchCharacteristicValue(String searchCharacteristicValue) {
        this.searchCharacteristicValue = searchCharacteristicValue;
    }

    public String getCharacteristicValueFK3() {
        return this.characteristicValueFK3;
    }

    public void setCharacteristicValueFK3(String characteristicValueFK3) {
        this.characteristicValueFK3 = characteristicValueFK3;
    }

    public String getCharacteristicValueFk4() {
        return this.characteristicValueFk4;
    }

    public void setCharacteristicValueFk4(String characteristicValueFk4) {
        this.characteristicValueFk4 = characteristicValueFk4;
    }

    public long getVersion() {
        return this.version;
    }

    /**
     * version is also a public field, so it can be changed without going through this setter.
     */
    public void setVersion(long version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Requires the id to be set, since a null id makes this line throw NullPointerException.
        return "Entity: " + this.id.toString();
    }
}
