package com.norritec.base.domain.statistics;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Data transfer object for a statistics characteristic. String fields start as "" rather than
 * null, so getters return an empty string until a value is set.
 */
public class StatisticsCharacteristic_DTO extends AbstractDataTransferObject<StatisticsCharacteristic> implements Versioned {
    private long version;
    private String characteristicValue = "";
    private String adhocCharacteristicValue = "";
    private String characteristicValueForeignKey1 = "";
    private String characteristicValueFK2 = "";
    private String characteristicValueFK3 = "";
    private String characteristicValueFk4 = "";
    private String characteristicValueFK5 = "";
    private String searchCharacteristicValue = "";

    @Override
    public String  entityName() {return "statisticsCharacteristic"; };


    /**
     * The id is kept as an abstract id in the base class and is cast back to the composite id type
     * here.
     */
    @Override
    public StatisticsCharacteristic_Id getId() { return  (StatisticsCharacteristic_Id)getAbstractId();  }


    /**
     * Version of the row, required by Versioned.
     */
    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        version = newVersion;
    }

    /**
     * Accessor for CHAR_VAL<br/>
     * @return CHAR_VAL of this entity. An empty string will be returned if there is no value.
     */

    public String getCharacteristicValue() {
        return characteristicValue;
    }

    /**
     * Setter for CHAR_VAL
     * @param value The value to assign into this property.
     */

    public void setCharacteristicValue(String value) {
        characteristicValue = value;
    }

    /**
     * Accessor for ADHOC_CHAR_VAL<br/>
     * @return ADHOC_CHAR_VAL of this entity. An empty string will be returned if there is no value.
     */

    public String getAdhocCharacteristicValue() {
        return adhocCharacteristicValue;
    }

    /**
     * Setter for ADHOC_CHAR_VAL
     * @param value The value to assign into this property.
     */

    public void setAdhocCharacteristicValue(String value) {
        // The value goes through modifyVarCharString with a limit of 254, which matches the
        // ADHOC_CHAR_VAL length in the entity's property metadata.
        adhocCharacteristicValue = modifyVarCharString("adhocCharacteristicValue", value, 254);
    }

    /**
     * Accessor for CHAR_VAL_FK1<br/>
     * @return CHAR_VAL_FK1 of this entity. An empty string will be returned if there is no value.
     */

    public String getCharacteristicValueForeignKey1() {
        return characteristicValueForeignKey1;
    }

    /**
     * Setter for CHAR_VAL_FK1
     * @param value The value to assign into this property.
     */

    public void setCharacteristicValueForeignKey1(String value) {
        // A limit of 50 applies here and in the setters for FK2 to FK5 and the search value. It
        // matches the length given for each column in the property metadata.
        characteristicValueForeignKey1 = modifyVarCharString("characteristicValueForeignKey1", value, 50);
    }

    /**
     * Accessor for CHAR_VAL_FK2<br/>
     * @return CHAR_VAL_FK2 of this entity. An empty string will be returned if there is no value.
     */

    public String getCharacteristicValueFK2() {
        return characteristicValueFK2;
    }

    /**
     * Setter for CHAR_VAL_FK2
     * @param value The value to assign into this property.
     */

    public void setCharacteristicValueFK2(String value) {
        characteristicValueFK2 = modifyVarCharString("characteristicValueFK2", value, 50);
    }

    /**
     * Accessor for CHAR_VAL_FK3<br/>
     * @return CHAR_VAL_FK3 of this entity. An empty string will be returned if there is no value.
     */

    public String getCharacteristicValueFK3() {
        return characteristicValueFK3;
    }

    /**
     * Setter for CHAR_VAL_FK3
     * @param value The value to assign into this property.
     */

    public void setCharacteristicValueFK3(String value) {
        characteristicValueFK3 = modifyVarCharString("characteristicValueFK3", value, 50);
    }

    /**
     * Accessor for CHAR_VAL_FK4<br/>
     * @return CHAR_VAL_FK4 of this entity. An empty string will be returned if there is no value.
     */

    public String getCharacteristicValueFk4() {
        return characteristicValueFk4;
    }

    /**
     * Setter for CHAR_VAL_FK4
     * @param value The value to assign into this property.
     */

    public void setCharacteristicValueFk4(String value) {
        characteristicValueFk4 = modifyVarCharString("characteristicValueFk4", value, 50);
    }

    /**
     * Accessor for CHAR_VAL_FK5<br/>
     * @return CHAR_VAL_FK5 of this entity. An empty string will be returned if there is no value.
     */

    public String getCharacteristicValueFK5() {
        return characteristicValueFK5;
    }

    /**
     * Setter for CHAR_VAL_FK5
     * @param value The value to assign into this property.
     */

    public void setCharacteristicValueFK5(String value) {
        characteristicValueFK5 = modifyVarCharString("characteristicValueFK5", value, 50);
    }

    /**
     * Accessor for SRCH_CHAR_VAL<br/>
     * @return SRCH_CHAR_VAL of this entity. An empty string will be returned if there is no value.
     */

    public String getSearchCharacteristicValue() {
        return searchCharacteristicValue;
    }

    /**
     * Setter for SRCH_CHAR_VAL
     * @param value The value to assign into this property.
     */

    public void setSearchCharacteristicValue(String value) {
        // The search value is normally refreshed by the change handler on add or change. A value
        // set here can be replaced then.
        searchCharacteristicValue = modifyVarCharString("searchCharacteristicValue", value, 50);
    }



    /**
     * returns an instance of StatisticsCharacteristic.
     *
     * @return a StatisticsCharacteristic that can be managed by the framework.
     */
    public StatisticsCharacteristic newEntity() {
        // The new entity is created from this DTO's values, including its id.
        return abstractNewEntity();
    }

}
