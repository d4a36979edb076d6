/*
 * Plain mutable holder for one MDT type characteristic row: its composite POJO key, the same
 * string values as the DTO, and a version number. Setters store values as given, with no length
 * handling, and fields start null rather than empty.
 */
package com.norritec.base.domain.mobile.mdt.mdtType;

public class F1MobileDataTerminalTypeCharacteristic_POJO {
    /**
     * Key holding the MDT type, the characteristic type and the sequence; it changes only through
     * setId.
     */
    private F1MobileDataTerminalTypeCharacteristic_POJO_Id id;

    /**
     * Property names match those of the DTO's getters and setters.
     */
    private String characteristicValueForeignKey1;

    private String characteristicValueFK2;

    private String characteristicValueFK5;

    private String characteristicValue;

    private String adhocCharacteristicValue;

    private String searchCharacteristicValue;

    private String characteristicValueFK3;

    private String characteristicValueFk4;

    /**
     * Public, so it can be changed directly as well as through setVersion.
     */
    public long version;

    public F1MobileDataTerminalTypeCharacteristic_POJO_Id getId() {
        return id;
    }

    public void setId(F1MobileDataTerminalTypeCharacteristic_POJO_Id newId) {
        this.id = newId;
    }

    public String getCharacteristicValueForeignKey1() {
        return characteristicValueForeignKey1;
    }

    public void setCharacteristicValueForeignKey1(String value) {
        this.characteristicValueForeignKey1 = value;
    }

    public String getCharacteristicValueFK2() {
        return characteristicValueFK2;
    }

    public void setCharacteristicValueFK2(String value) {
        this.characteristicValueFK2 = value;
    }

    public String getCharacteristicValueFK5() {
        return characteristicValueFK5;
    }

    public void setCharacteristicValueFK5(String value) {
        this.characteristicValueFK5 = value;
    }

    public String getCharacteristicValue() {
        return characteristicValue;
    }

    public void setCharacteristicValue(String value) {
        this.characteristicValue = value;
    }

    public String getAdhocCharacteristicValue() {
        return adhocCharacteristicValue;
    }

    public void setAdhocCharacteristicValue(String value) {
        this.adhocCharacteristicValue = value;
    }

    public String getSearchCharacteristicValue() {
        return searchCharacteristicValue;
    }

    public void setSearchCharacteristicValue(String value) {
        this.searchCharacteristicValue = value;
    }

    public String getCharacteristicValueFK3() {
        return characteristicValueFK3;
    }

    public void setCharacteristicValueFK3(String value) {
        this.characteristicValueFK3 = value;
    }

    public String getCharacteristicValueFk4() {
        return characteristicValueFk4;
    }

    public void setCharacteristicValueFk4(String value) {
        this.characteristicValueFk4 = value;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        version = newVersion;
    }

    public String toString() {
        // Needs id to be set, since a null id makes this throw NullPointerException; otherwise the
        // text is "Entity: " followed by the key's toString.
        return "Entity: " + id.toString();
    }
}
