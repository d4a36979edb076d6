/*
 * Plain holder for one statistics characteristic row: an id object, the string column values and a
 * version number, with a getter and setter for each. No setter checks or truncates its value.
 * Every string field starts as null, whereas the DTO starts its strings as "".
 */
package com.norritec.base.domain.statistics;

public class StatisticsCharacteristic_POJO {

    /**
     * Uses StatisticsCharacteristic_POJO_Id, not StatisticsCharacteristic_Id; it is null until
     * setId is called.
     */
    private StatisticsCharacteristic_POJO_Id id;
    private String characteristicValue;
    private String adhocCharacteristicValue;
    private String characteristicValueForeignKey1;
    private String characteristicValueFK2;
    private String characteristicValueFK3;
    private String characteristicValueFk4;
    private String characteristicValueFK5;
    private String searchCharacteristicValue;
    /**
     * Public, so it can be read or written without going through getVersion and setVersion; it
     * starts at 0.
     */
    public long version;



    public StatisticsCharacteristic_POJO_Id  getId(){
        return id;
    }

    public void  setId(StatisticsCharacteristic_POJO_Id newId){
        id = newId;
    }

    public String getCharacteristicValue() {
        return characteristicValue;
    }

    public void setCharacteristicValue(String value) {
        characteristicValue = value;
    }

    public String getAdhocCharacteristicValue() {
        return adhocCharacteristicValue;
    }

    public void setAdhocCharacteristicValue(String value) {
        adhocCharacteristicValue = value;
    }

    public String getCharacteristicValueForeignKey1() {
        return characteristicValueForeignKey1;
    }

    public void setCharacteristicValueForeignKey1(String value) {
        characteristicValueForeignKey1 = value;
    }

    public String getCharacteristicValueFK2() {
        return characteristicValueFK2;
    }

    public void setCharacteristicValueFK2(String value) {
        characteristicValueFK2 = value;
    }

    public String getCharacteristicValueFK3() {
        return characteristicValueFK3;
    }

    public void setCharacteristicValueFK3(String value) {
        characteristicValueFK3 = value;
    }

    public String getCharacteristicValueFk4() {
        return characteristicValueFk4;
    }

    public void setCharacteristicValueFk4(String value) {
        characteristicValueFk4 = value;
    }

    public String getCharacteristicValueFK5() {
        return characteristicValueFK5;
    }

    public void setCharacteristicValueFK5(String value) {
        characteristicValueFK5 = value;
    }

    public String getSearchCharacteristicValue() {
        return searchCharacteristicValue;
    }

    public void setSearchCharacteristicValue(String value) {
        searchCharacteristicValue = value;
    }




    public long getVersion() {
        return version;

    }

    public void setVersion(long newVersion) {
        version = newVersion;

    }


    /**
     * Calls id.toString directly, so this throws NullPointerException if setId has not been given
     * a non-null id.
     */
    public String toString(){
        return "Entity: " + id.toString();
    }



}
