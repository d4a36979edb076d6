/*
 * Holds the non-key field values of one mobile component characteristic record; its key is reached
 * through getId. Most string setters pass their input through modifyVarCharString with a size
 * before storing it. The version, the customization owner and characteristicValue are stored as
 * given. newEntity passes the values to abstractNewEntity to build an
 * F1MobileComponentCharacteristic.
 */
package com.norritec.base.domain.mobile.mobileComponent;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class F1MobileComponentCharacteristic_DTO extends AbstractDataTransferObject<F1MobileComponentCharacteristic> implements
    Versioned {
  /**
   * Version number exposed through the Versioned interface; it is zero until setVersion is called.
   */
  private long version;

  /**
   * Every string field starts as an empty string, so a getter returns "" rather than null before
   * its setter runs.
   */
  private String characteristicValueForeignKey1 = "";

  private String characteristicValueFK2 = "";

  private String characteristicValueFK5 = "";

  private String characteristicValue = "";

  private String adhocCharacteristicValue = "";

  private String searchCharacteristicValue = "";

  private String characteristicValueFK3 = "";

  private String characteristicValueFk4 = "";

  /**
   * Starts as the instance LookupHelper returns for CustomizationOwnerLookup with an empty value,
   * not as null.
   */
  private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(com.norritec.base.api.lookup.CustomizationOwnerLookup.class, "");

  /**
   * default constructor
   */
  public F1MobileComponentCharacteristic_DTO() {
  }

  /**
   * Must stay equal to the name F1MobileComponentCharacteristic_Id.getEntityName returns.
   */
  public String entityName() {
    return "f1MobileComponentCharacteristic";
  }

  public F1MobileComponentCharacteristic_Id getId() {
    // Casts the key held by the base class, so a key of any other type throws ClassCastException
    // here.
    return (F1MobileComponentCharacteristic_Id) getAbstractId();
  }

  public long getVersion() {
      return this.version;
  }

  public void setVersion(long newVersion) {
      this.version = newVersion;
  }

  public String getCharacteristicValueForeignKey1 () {
    return this.characteristicValueForeignKey1;
  }

  public void setCharacteristicValueForeignKey1 (String value) {
    // Stores the result of modifyVarCharString, not the raw argument; the property name and a size
    // of 50 are passed in, as in the FK2 to FK5 and search setters.
    this.characteristicValueForeignKey1 = modifyVarCharString("characteristicValueForeignKey1", value, 50);
  }

  public String getCharacteristicValueFK2 () {
    return this.characteristicValueFK2;
  }

  public void setCharacteristicValueFK2 (String value) {
    this.characteristicValueFK2 = modifyVarCharString("characteristicValueFK2", value, 50);
  }

  public String getCharacteristicValueFK5 () {
    return this.characteristicValueFK5;
  }

  public void setCharacteristicValueFK5 (String value) {
    this.characteristicValueFK5 = modifyVarCharString("characteristicValueFK5", value, 50);
  }

  public String getCharacteristicValue () {
    return this.characteristicValue;
  }

  public void setCharacteristicValue (String value) {
    // Unlike its neighbours, this setter stores the argument unchanged without calling
    // modifyVarCharString, so a null argument stays null.
    this.characteristicValue = value;
  }

  public String getAdhocCharacteristicValue () {
    return this.adhocCharacteristicValue;
  }

  public void setAdhocCharacteristicValue (String value) {
    // Uses a size of 254, the only string setter here with a size other than 50.
    this.adhocCharacteristicValue = modifyVarCharString("adhocCharacteristicValue", value, 254);
  }

  public String getSearchCharacteristicValue () {
    return this.searchCharacteristicValue;
  }

  public void setSearchCharacteristicValue (String value) {
    this.searchCharacteristicValue = modifyVarCharString("searchCharacteristicValue", value, 50);
  }

  public String getCharacteristicValueFK3 () {
    return this.characteristicValueFK3;
  }

  public void setCharacteristicValueFK3 (String value) {
    this.characteristicValueFK3 = modifyVarCharString("characteristicValueFK3", value, 50);
  }

  public String getCharacteristicValueFk4 () {
    return this.characteristicValueFk4;
  }

  public void setCharacteristicValueFk4 (String value) {
    this.characteristicValueFk4 = modifyVarCharString("characteristicValueFk4", value, 50);
  }

  public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner () {
    return this.customizationOwner;
  }

  public void setCustomizationOwner (com.norritec.base.api.lookup.CustomizationOwnerLookup value) {
    this.customizationOwner = value;
  }


  public F1MobileComponentCharacteristic newEntity() {
    // Delegates to abstractNewEntity in the base class, typed to the entity interface.
    return abstractNewEntity();
  }
}
