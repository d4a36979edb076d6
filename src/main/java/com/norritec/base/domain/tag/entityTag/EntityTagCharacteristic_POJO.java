package com.norritec.base.domain.tag.entityTag;

import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * @generated
 */
public class EntityTagCharacteristic_POJO {

    /**
     * @generated
     */
    private EntityTagCharacteristic_POJO_Id id;

    /**
     * @generated
     */
    private String characteristicValue;

    /**
     * @generated
     */
    private String adhocCharacteristicValue;

    /**
     * @generated
     */
    private String characteristicValueForeignKey1;

    /**
     * @generated
     */
    private String characteristicValueFK2;

    /**
     * @generated
     */
    private String characteristicValueFK3;

    /**
     * @generated
     */
    private String characteristicValueFk4;

    /**
     * @generated
     */
    private String characteristicValueFK5;

    /**
     * @generated
     */
    private String searchCharacteristicValue;

    /**
     * @generated
     */
    private HibernatePOJOLookup customizationOwner;

    /**
     * @generated
     */
    public long version;

    /**
     * @generated
     */
    public EntityTagCharacteristic_POJO_Id getId() {
        return id;
    }

    /**
     * @generated
     */
    public void setId(EntityTagCharacteristic_POJO_Id newId) {
        this.id = newId;
    }

    /**
     * @generated
     */
    public String getCharacteristicValue() {
        return characteristicValue;
    }

    /**
     * @generated
     */
    public void setCharacteristicValue(String value) {
        this.characteristicValue = value;
    }

    /**
     * @generated
     */
    public String getAdhocCharacteristicValue() {
        return adhocCharacteristicValue;
    }

    /**
     * @generated
     */
    public void setAdhocCharacteristicValue(String value) {
        this.adhocCharacteristicValue = value;
    }

    /**
     * @generated
     */
    public String getCharacteristicValueForeignKey1() {
        return characteristicValueForeignKey1;
    }

    /**
     * @generated
     */
    public void setCharacteristicValueForeignKey1(String value) {
        this.characteristicValueForeignKey1 = value;
    }

    /**
     * @generated
     */
    public String getCharacteristicValueFK2() {
        return characteristicValueFK2;
    }

    /**
     * @generated
     */
    public void setCharacteristicValueFK2(String value) {
        this.characteristicValueFK2 = value;
    }

    /**
     * @generated
     */
    public String getCharacteristicValueFK3() {
        return characteristicValueFK3;
    }

    /**
     * @generated
     */
    public void setCharacteristicValueFK3(String value) {
        this.characteristicValueFK3 = value;
    }

    /**
     * @generated
     */
    public String getCharacteristicValueFk4() {
        return characteristicValueFk4;
    }

    /**
     * @generated
     */
    public void setCharacteristicValueFk4(String value) {
        this.characteristicValueFk4 = value;
    }

    /**
     * @generated
     */
    public String getCharacteristicValueFK5() {
        return characteristicValueFK5;
    }

    /**
     * @generated
     */
    public void setCharacteristicValueFK5(String value) {
        this.characteristicValueFK5 = value;
    }

    /**
     * @generated
     */
    public String getSearchCharacteristicValue() {
        return searchCharacteristicValue;
    }

    /**
     * @generated
     */
    public void setSearchCharacteristicValue(String value) {
        this.searchCharacteristicValue = value;
    }

    /**
     * @generated
     */
    public HibernatePOJOLookup getCustomizationOwner() {
        return customizationOwner;
    }

    /**
     * @generated
     */
    public void setCustomizationOwner(HibernatePOJOLookup value) {
        this.customizationOwner = value;
    }

    /**
     * @generated
     */
    public long getVersion() {
        return version;
    }

    /**
     * @generated
     */
    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    /**
     * @generated
     */
    @Override
    public String toString() {
        return "Entity: " + id.toString();
    }

}
