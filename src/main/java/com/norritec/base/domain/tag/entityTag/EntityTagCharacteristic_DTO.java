/*
 * Holds the persistent field values of a tag characteristic row; the id is read through
 * getAbstractId from the superclass. String fields start as empty strings, so their getters on a
 * fresh DTO return "" rather than null. The customization owner starts as the lookup instance
 * LookupHelper gives for an empty code. Most string setters store whatever modifyVarCharString
 * returns, passing the property name and a number. characteristicValue, customizationOwner and
 * version are stored exactly as given.
 */
package com.norritec.base.domain.tag.entityTag;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Class containing all of the persistent properties of EntityTagCharacteristic.
 */
public class EntityTagCharacteristic_DTO extends AbstractDataTransferObject<EntityTagCharacteristic> implements Versioned {
    /**
     * Returns the version.
     */
    @Override
    public long getVersion() {
        // version is a primitive long, so a new DTO reports 0 until setVersion is called.
        return version;
    }

    /**
     * Returns the characteristicValue.
     */
    public String getCharacteristicValue() {
        return characteristicValue;
    }

    /**
     * Returns the adhocCharacteristicValue.
     */
    public String getAdhocCharacteristicValue() {
        return adhocCharacteristicValue;
    }

    /**
     * Returns the characteristicValueForeignKey1.
     */
    public String getCharacteristicValueForeignKey1() {
        return characteristicValueForeignKey1;
    }

    /**
     * Returns the characteristicValueFK2.
     */
    public String getCharacteristicValueFK2() {
        return characteristicValueFK2;
    }

    /**
     * Returns the characteristicValueFK3.
     */
    public String getCharacteristicValueFK3() {
        return characteristicValueFK3;
    }

    /**
     * Returns the characteristicValueFk4.
     */
    public String getCharacteristicValueFk4() {
        return characteristicValueFk4;
    }

    /**
     * Returns the characteristicValueFK5.
     */
    public String getCharacteristicValueFK5() {
        return characteristicValueFK5;
    }

    /**
     * Returns the searchCharacteristicValue.
     */
    public String getSearchCharacteristicValue() {
        return searchCharacteristicValue;
    }

    /**
     * Returns the customizationOwner.
     */
    public CustomizationOwnerLookup getCustomizationOwner() {
        return customizationOwner;
    }

    /**
     *  Default constructor
     */
    public EntityTagCharacteristic_DTO() {
    }

    @Override
    public EntityTagCharacteristic_Id getId() {
        // Casts the superclass's untyped id; an id of any other type stored there would fail here
        // with ClassCastException.
        return (EntityTagCharacteristic_Id) getAbstractId();
    }

    @Override
    public EntityTagCharacteristic newEntity() {
        return abstractNewEntity();
    }

    @Override
    public String entityName() {
        // Matches the name returned by EntityTagCharacteristic.EntityProperties.getEntityName.
        return "entityTagCharacteristic";
    }

    public void setVersion(long newValue) {
        version = newValue;
    }

    public void setCharacteristicValue(String newValue) {
        // Assigned directly, without the modifyVarCharString call the other string setters make,
        // so a null argument is kept as null.
        characteristicValue = newValue;
    }

    public void setAdhocCharacteristicValue(String newValue) {
        // Stores the result of modifyVarCharString, called with the property name and 254; the
        // foreign key and search setters pass 50 instead.
        adhocCharacteristicValue = modifyVarCharString("adhocCharacteristicValue", newValue, 254);
    }

    public void setCharacteristicValueForeignKey1(String newValue) {
        characteristicValueForeignKey1 = modifyVarCharString("characteristicValueForeignKey1", newValue, 50);
    }

    public void setCharacteristicValueFK2(String newValue) {
        characteristicValueFK2 = modifyVarCharString("characteristicValueFK2", newValue, 50);
    }

    public void setCharacteristicValueFK3(String newValue) {
        characteristicValueFK3 = modifyVarCharString("characteristicValueFK3", newValue, 50);
    }

    public void setCharacteristicValueFk4(String newValue) {
        characteristicValueFk4 = modifyVarCharString("characteristicValueFk4", newValue, 50);
    }

    public void setCharacteristicValueFK5(String newValue) {
        characteristicValueFK5 = modifyVarCharString("characteristicValueFK5", newValue, 50);
    }

    public void setSearchCharacteristicValue(String newValue) {
        searchCharacteristicValue = modifyVarCharString("searchCharacteristicValue", newValue, 50);
    }

    public void setCustomizationOwner(CustomizationOwnerLookup newValue) {
        // Stored as given, so a null argument replaces the default lookup instance.
        customizationOwner = newValue;
    }

    private long version;

    private String characteristicValue = "";

    private String adhocCharacteristicValue = "";

    private String characteristicValueForeignKey1 = "";

    private String characteristicValueFK2 = "";

    private String characteristicValueFK3 = "";

    private String characteristicValueFk4 = "";

    private String characteristicValueFK5 = "";

    private String searchCharacteristicValue = "";

    private CustomizationOwnerLookup customizationOwner = LookupHelper.<CustomizationOwnerLookup> getLookupInstance(
            CustomizationOwnerLookup.class, "");
}
