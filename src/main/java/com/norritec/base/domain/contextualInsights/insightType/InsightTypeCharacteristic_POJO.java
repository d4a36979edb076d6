/*
 * Holds one insight type characteristic record as plain fields: a composite key object, eight
 * string values (ad hoc, plain, five foreign key parts and a search value), a customization owner
 * lookup and a version number. Each accessor reads or writes exactly one field, with no checks,
 * conversions or derived values. toString is the only method that does more, and it relies on the
 * key being set.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * This class represents the business name object ''Insight Type Characteristic''.
 */
public class InsightTypeCharacteristic_POJO {

  /**
   * Composite key of the record; toString dereferences it, so it must be set before the object is
   * printed or logged.
   */
  private InsightTypeCharacteristic_POJO_Id  id;

  private String                             adhocCharacteristicValue;

  private String                             characteristicValue;

  /**
   * The five foreign key parts keep their mixed spellings (ForeignKey1, FK2, FK3, Fk4, FK5), and
   * their accessor names follow them exactly, so callers and any property mappings must use each
   * spelling as it stands.
   */
  private String                             characteristicValueForeignKey1;

  private String                             characteristicValueFK2;

  private String                             characteristicValueFK3;

  private String                             characteristicValueFk4;

  private String                             characteristicValueFK5;

  private String                             searchCharacteristicValue;

  private HibernatePOJOLookup                customizationOwner;

  /**
   * Public as well as exposed through getVersion and setVersion, so it can be changed directly
   * without going through the setter.
   */
  public long                                version;

  /**
   * Leaves every reference field null and version at 0 until the setters run.
   */
  public InsightTypeCharacteristic_POJO() {
    super();
  }

  public InsightTypeCharacteristic_POJO_Id getId() {
    return this.id;
  }

  public void setId(InsightTypeCharacteristic_POJO_Id newId) {
    this.id = newId;
  }

  public String getAdhocCharacteristicValue() {
    return this.adhocCharacteristicValue;
  }

  public void setAdhocCharacteristicValue(String value) {
    this.adhocCharacteristicValue = value;
  }

  public String getCharacteristicValue() {
    return this.characteristicValue;
  }

  public void setCharacteristicValue(String value) {
    this.characteristicValue = value;
  }

  public String getCharacteristicValueForeignKey1() {
    return this.characteristicValueForeignKey1;
  }

  public void setCharacteristicValueForeignKey1(String value) {
    this.characteristicValueForeignKey1 = value;
  }

  public String getCharacteristicValueFK2() {
    return this.characteristicValueFK2;
  }

  public void setCharacteristicValueFK2(String value) {
    this.characteristicValueFK2 = value;
  }

  public String getCharacteristicValueFK3() {
    return this.characteristicValueFK3;
  }

  public void setCharacteristicValueFK3(String value) {
    this.characteristicValueFK3 = value;
  }

  public String getCharacteristicValueFk4() {
    return this.characteristicValueFk4;
  }

  public void setCharacteristicValueFk4(String value) {
    this.characteristicValueFk4 = value;
  }

  public String getCharacteristicValueFK5() {
    return this.characteristicValueFK5;
  }

  public void setCharacteristicValueFK5(String value) {
    this.characteristicValueFK5 = value;
  }

  public String getSearchCharacteristicValue() {
    return this.searchCharacteristicValue;
  }

  public void setSearchCharacteristicValue(String value) {
    this.searchCharacteristicValue = value;
  }

  public HibernatePOJOLookup getCustomizationOwner() {
    return this.customizationOwner;
  }

  public void setCustomizationOwner(HibernatePOJOLookup value) {
    this.customizationOwner = value;
  }

  public long getVersion() {
    return this.version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }

  public String toString() {
    // Throws NullPointerException while id is null, because the id's toString is called without a
    // check.
    return "Entity: " + this.id.toString();
  }
}
