package com.norritec.base.domain.mobile.mobileComponent;

import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * POJO class for F1 Mobile Component Char.
 */
public class F1MobileComponentCharacteristic_POJO {
    /**
     * Id.
     */
    private F1MobileComponentCharacteristic_POJO_Id id;

    /**
     * Char Val.
     */
    private String characteristicValueForeignKey1;

    /**
     * Char Val FK 2.
     */
    private String characteristicValueFK2;

    /**
     * Char Val FK 5.
     */
    private String characteristicValueFK5;

    /**
     * Characteristic Value.
     */
    private String characteristicValue;

    /**
     * Adhoc Char Val.
     */
    private String adhocCharacteristicValue;

    /**
     * Search Char Val.
     */
    private String searchCharacteristicValue;

    /**
     * Char Val FK 3.
     */
    private String characteristicValueFK3;

    /**
     * Char Val Fk 4.
     */
    private String characteristicValueFk4;

    /**
     * Customization Owner.
     */
    private HibernatePOJOLookup customizationOwner;

    /**
     * Version.
     */
    public long version;

    /**
     * Default constructor.
     */
    public F1MobileComponentCharacteristic_POJO() {
        // All fields start null and version starts at 0, unlike the DTO, whose strings start
        // empty.
        super();
    }

    /**
     * Gets Id.
     *
     * @return Id.
     */
    public F1MobileComponentCharacteristic_POJO_Id getId() {
        return id;
    }

    /**
     * Sets Id.
     *
     * @param newId Id.
     */
    public void setId(F1MobileComponentCharacteristic_POJO_Id newId) {
        // The id is stored by reference, so later changes to the passed object show here.
        id = newId;
    }

    /**
     * Gets Char Val.
     *
     * @return Char Val.
     */
    public String getCharacteristicValueForeignKey1() {
        return characteristicValueForeignKey1;
    }

    /**
     * Sets Char Val.
     *
     * @param value Char Val.
     */
    public void setCharacteristicValueForeignKey1(String value) {
        // Unlike the DTO setter, no length limit is applied here. Values, including null, are
        // stored as given.
        this.characteristicValueForeignKey1 = value;
    }

    /**
     * Gets Char Val FK 2.
     *
     * @return Char Val FK 2.
     */
    public String getCharacteristicValueFK2() {
        return characteristicValueFK2;
    }

    /**
     * Sets Char Val FK 2.
     *
     * @param value Char Val FK 2.
     */
    public void setCharacteristicValueFK2(String value) {
        this.characteristicValueFK2 = value;
    }

    /**
     * Gets Char Val FK 5.
     *
     * @return Char Val FK 5.
     */
    public String getCharacteristicValueFK5() {
        return characteristicValueFK5;
    }

    /**
     * Sets Char Val FK 5.
     *
     * @param value Char Val FK 5.
     */
    public void setCharacteristicValueFK5(String value) {
        this.characteristicValueFK5 = value;
    }

    /**
     * Gets Characteristic Value.
     *
     * @return Characteristic Value.
     */
    public String getCharacteristicValue() {
        // Holds the same field that the DTO stores without a length check.
        return characteristicValue;
    }

    /**
     * Sets Characteristic Value.
     *
     * @param value Characteristic Value.
     */
    public void setCharacteristicValue(String value) {
        this.characteristicValue = value;
    }

    /**
     * Gets Adhoc Char Val.
     *
     * @return Adhoc Char Val.
     */
    public String getAdhocCharacteristicValue() {
        return adhocCharacteristicValue;
    }

    /**
     * Sets Adhoc Char Val.
     *
     * @param value Adhoc Char Val.
     */
    public void setAdhocCharacteristicValue(String value) {
        // No 254-character limit is applied here, unlike the DTO.
        this.adhocCharacteristicValue = value;
    }

    /**
     * Gets Search Char Val.
     *
     * @return Search Char Val.
     */
    public String getSearchCharacteristicValue() {
        return searchCharacteristicValue;
    }

    /**
     * Sets Search Char Val.
     *
     * @param value Search Char Val.
     */
    public void setSearchCharacteristicValue(String value) {
        this.searchCharacteristicValue = value;
    }

    /**
     * Gets Char Val FK 3.
     *
     * @return Char Val FK 3.
     */
    public String getCharacteristicValueFK3() {
        return characteristicValueFK3;
    }

    /**
     * Sets Char Val FK 3.
     *
     * @param value Char Val FK 3.
     */
    public void setCharacteristicValueFK3(String value) {
        this.characteristicValueFK3 = value;
    }

    /**
     * Gets Char Val Fk 4.
     *
     * @return Char Val Fk 4.
     */
    public String getCharacteristicValueFk4() {
        return characteristicValueFk4;
    }

    /**
     * Sets Char Val Fk 4.
     *
     * @param value Char Val Fk 4.
     */
    public void setCharacteristicValueFk4(String value) {
        this.characteristicValueFk4 = value;
    }

    /**
     * Gets Customization Owner.
     *
     * @return Customization Owner.
     */
    public HibernatePOJOLookup getCustomizationOwner() {
        return customizationOwner;
    }

    /**
     * Sets Customization Owner.
     *
     * @param value Customization Owner.
     */
    public void setCustomizationOwner(HibernatePOJOLookup value) {
        // Held as HibernatePOJOLookup here, not as the CustomizationOwnerLookup type the DTO uses.
        this.customizationOwner = value;
    }

    /**
     * Gets Long value of Version.
     *
     * @return Long value of Version.
     */
    public long getVersion() {
        // The version field is public, so it can change without going through setVersion.
        return version;
    }
    
    /**
     * Sets Version.
     *
     * @param newVersion New Version number.
     */
    public void setVersion(long newVersion) {
        version = newVersion;
    }

    /**
     * Returns the entity description built from the composite id.
     */
    public String toString() {
        // Throws NullPointerException when no id has been set.
        return "Entity: " + id.toString();
    }
}
