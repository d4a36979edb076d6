/*
 * Plain mutable holder for a market process characteristic: a POJO id, eight string values and a
 * version, each with a getter and setter. Setters store values as given with no length handling,
 * and unset strings stay null, unlike the empty-string defaults in the DTO.
 */
package com.norritec.base.domain.market.marketProcess;

/**
 * POJO Model of the MarketProcessCharacteristic entity.
 */
public class MarketProcessCharacteristic_POJO {
    
    private com.norritec.base.domain.market.marketProcess.MarketProcessCharacteristic_POJO_Id id;
    private String characteristicValueForeignKey1;
    private String characteristicValueFK2;
    private String characteristicValueFK5;
    private String characteristicValue;
    private String adhocCharacteristicValue;
    private String searchCharacteristicValue;
    private String characteristicValueFK3;
    private String characteristicValueFk4;
    /**
     * Public, unlike the other fields, so it can be read or written directly as well as through
     * getVersion and setVersion.
     */
    public long version;
    
    public com.norritec.base.domain.market.marketProcess.MarketProcessCharacteristic_POJO_Id getId() { return this.id; };
    public void setId(com.norritec.base.domain.market.marketProcess.MarketProcessCharacteristic_POJO_Id newId) { this.id = newId; };
    
    public String getCharacteristicValueForeignKey1() { return this.characteristicValueForeignKey1; };
    /**
     * Stores the value unchanged, null included; there is no check against the 50 given for this
     * column in the DTO.
     */
    public void setCharacteristicValueForeignKey1(String value) { this.characteristicValueForeignKey1 = value; };

    public String getCharacteristicValueFK2() { return this.characteristicValueFK2; };
    public void setCharacteristicValueFK2(String value) { this.characteristicValueFK2 = value; };

    public String getCharacteristicValueFK5() { return this.characteristicValueFK5; };
    public void setCharacteristicValueFK5(String value) { this.characteristicValueFK5 = value; };

    public String getCharacteristicValue() { return this.characteristicValue; };
    public void setCharacteristicValue(String value) { this.characteristicValue = value; };

    public String getAdhocCharacteristicValue() { return this.adhocCharacteristicValue; };
    public void setAdhocCharacteristicValue(String value) { this.adhocCharacteristicValue = value; };

    public String getSearchCharacteristicValue() { return this.searchCharacteristicValue; };
    public void setSearchCharacteristicValue(String value) { this.searchCharacteristicValue = value; };

    public String getCharacteristicValueFK3() { return this.characteristicValueFK3; };
    public void setCharacteristicValueFK3(String value) { this.characteristicValueFK3 = value; };

    public String getCharacteristicValueFk4() { return this.characteristicValueFk4; };
    public void setCharacteristicValueFk4(String value) { this.characteristicValueFk4 = value; };
    
    public long getVersion() { return this.version; }
    public void setVersion(long newVersion) { this.version = newVersion; }

    public String toString() {
        // Shows only the id; with no id set, this.id.toString() throws NullPointerException.
        return "Entity: " + this.id.toString();
    }
}
