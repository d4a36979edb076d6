/*
 * Carries the field values of a performance target type characteristic between callers and the
 * entity, along with its version number and composite Id. String fields start as empty strings, so
 * getters return an empty string rather than null until a setter runs. Most setters pass the value
 * through modifyVarCharString with the field name and a length limit that matches the length given
 * in the entity's property metadata. newEntity turns the DTO back into an entity through the base
 * class.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTargetType;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class PerformanceTargetTypeCharacteristic_DTO extends AbstractDataTransferObject<PerformanceTargetTypeCharacteristic> implements Versioned {

  /**
   * Read and written without checks. This is the value exposed through the Versioned interface.
   */
  private long version;

  private String characteristicValue = "";//StringProperty
  private String adhocCharacteristicValue = "";//StringProperty
  private String characteristicValueForeignKey1 = "";//StringProperty
  private String characteristicValueFK3 = "";//StringProperty
  private String characteristicValueFk4 = "";//StringProperty
  private String characteristicValueFK5 = "";//StringProperty
  private String searchCharacteristicValue = "";//StringProperty
  private String characteristicValueFK2 = "";//StringProperty

  public String entityName(){
    return "performanceTargetTypeCharacteristic";
  }

  /**
   * Casts the Id stored by the base class, so it relies on an Id of this type having been set.
   */
  public PerformanceTargetTypeCharacteristic_Id getId(){
    return (PerformanceTargetTypeCharacteristic_Id)getAbstractId();
  }

  public long getVersion(){
    return version;
  }

  public void setVersion(long newVersion){
    version = newVersion;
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
    // The limit 254 matches the length given for adhocCharacteristicValue in EntityProperties. The
    // foreign key and search fields use 50 in both places.
    adhocCharacteristicValue = modifyVarCharString("adhocCharacteristicValue", value, 254);
  }

  public String getCharacteristicValueForeignKey1() {
    return characteristicValueForeignKey1;
  }

  public void setCharacteristicValueForeignKey1(String value) {
    characteristicValueForeignKey1 = modifyVarCharString("characteristicValueForeignKey1", value, 50);
  }

  public String getCharacteristicValueFK3() {
    return characteristicValueFK3;
  }

  public void setCharacteristicValueFK3(String value) {
    characteristicValueFK3 = modifyVarCharString("characteristicValueFK3", value, 50);
  }

  public String getCharacteristicValueFk4() {
    return characteristicValueFk4;
  }

  public void setCharacteristicValueFk4(String value) {
    characteristicValueFk4 = modifyVarCharString("characteristicValueFk4", value, 50);
  }

  public String getCharacteristicValueFK5() {
    return characteristicValueFK5;
  }

  public void setCharacteristicValueFK5(String value) {
    characteristicValueFK5 = modifyVarCharString("characteristicValueFK5", value, 50);
  }

  public String getSearchCharacteristicValue() {
    return searchCharacteristicValue;
  }

  public void setSearchCharacteristicValue(String value) {
    searchCharacteristicValue = modifyVarCharString("searchCharacteristicValue", value, 50);
  }

  public String getCharacteristicValueFK2() {
    return characteristicValueFK2;
  }

  public void setCharacteristicValueFK2(String value) {
    characteristicValueFK2 = modifyVarCharString("characteristicValueFK2", value, 50);
  }

  /**
   * Delegates to abstractNewEntity and returns its result typed as the entity interface.
   */
  public PerformanceTargetTypeCharacteristic newEntity(){
        return abstractNewEntity();
  }
}
