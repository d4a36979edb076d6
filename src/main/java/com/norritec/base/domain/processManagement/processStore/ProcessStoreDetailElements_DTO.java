/*
 * Holds the values of one process store detail element as a data transfer object. The key and the
 * version travel with it, and each getter returns the stored field. Most setters pass their value
 * through modifyVarCharString with a maximum length that matches the column metadata, which is 50
 * for most values and 254 for the adhoc value. newEntity asks the base class to build an entity
 * from this object.
 */
package com.norritec.base.domain.processManagement.processStore;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class ProcessStoreDetailElements_DTO
  extends AbstractDataTransferObject<ProcessStoreDetailElements>
  implements Versioned{
  public String entityName() {
    return "processStoreDetailElements";
  }

  public ProcessStoreDetailElements_Id getId() {
    // The base class keeps the key untyped, and this cast returns it as the composite key of this
    // entity.
    return (ProcessStoreDetailElements_Id)getAbstractId();
  }

  public ProcessStoreDetailElements_DTO() {
  }

  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public String getCharacteristicValueForeignKey1() {
    return characteristicValueForeignKey1;
  }

  public void setCharacteristicValueForeignKey1(String value) {
    // The property name and the limit of 50 go to modifyVarCharString together with the value; the
    // result is what gets stored.
    characteristicValueForeignKey1 = modifyVarCharString("characteristicValueForeignKey1", value , 50);
  }

  public String getCharacteristicValueFK2() {
    return characteristicValueFK2;
  }

  public void setCharacteristicValueFK2(String value) {
    characteristicValueFK2 = modifyVarCharString("characteristicValueFK2", value , 50);
  }

  public String getCharacteristicValueFK5() {
    return characteristicValueFK5;
  }

  public void setCharacteristicValueFK5(String value) {
    characteristicValueFK5 = modifyVarCharString("characteristicValueFK5", value , 50);
  }

  public String getCharacteristicValue() {
    return characteristicValue;
  }

  public void setCharacteristicValue(String value) {
    // Unlike the other string setters, this one stores the value directly, without passing it
    // through modifyVarCharString.
    characteristicValue = value;
  }

  public String getAdhocCharacteristicValue() {
    return adhocCharacteristicValue;
  }

  public void setAdhocCharacteristicValue(String value) {
    // This is the only value limited to 254, which matches ADHOC_CHAR_VAL in the column metadata.
    adhocCharacteristicValue = modifyVarCharString("adhocCharacteristicValue", value , 254);
  }

  public String getSearchCharacteristicValue() {
    return searchCharacteristicValue;
  }

  public void setSearchCharacteristicValue(String value) {
    searchCharacteristicValue = modifyVarCharString("searchCharacteristicValue", value , 50);
  }

  public String getCharacteristicValueFK3() {
    return characteristicValueFK3;
  }

  public void setCharacteristicValueFK3(String value) {
    characteristicValueFK3 = modifyVarCharString("characteristicValueFK3", value , 50);
  }

  public String getCharacteristicValueFk4() {
    return characteristicValueFk4;
  }

  public void setCharacteristicValueFk4(String value) {
    characteristicValueFk4 = modifyVarCharString("characteristicValueFk4", value , 50);
  }

  public ProcessStoreDetailElements newEntity() {
    // Delegates to the base class, which returns the entity typed as ProcessStoreDetailElements.
    return abstractNewEntity();
  }

  /**
   * The version starts at 0, and every string field starts as an empty string, so a getter returns
   * "" rather than null until its setter is called.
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
}
