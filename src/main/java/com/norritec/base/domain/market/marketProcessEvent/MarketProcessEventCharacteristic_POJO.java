/*
 * Plain holder for a market process event characteristic: a POJO composite id, the eight string
 * column values and a version. The setters store values exactly as given, with none of the length
 * checks that the DTO setters apply. The version is reachable both as a public field and through
 * the getter and setter.
 */
package com.norritec.base.domain.market.marketProcessEvent;

public class MarketProcessEventCharacteristic_POJO {
  /**
   * Composite key of this object; toString reads it.
   */
  private MarketProcessEventCharacteristic_POJO_Id id;

  private String characteristicValueForeignKey1;

  private String characteristicValueFK2;

  private String characteristicValueFK5;

  private String characteristicValue;

  private String adhocCharacteristicValue;

  private String searchCharacteristicValue;

  private String characteristicValueFK3;

  private String characteristicValueFk4;

  /**
   * Public, so callers can change it directly as well as through setVersion.
   */
  public long version;

  public MarketProcessEventCharacteristic_POJO_Id getId() {
    return id;
  }

  public void setId(MarketProcessEventCharacteristic_POJO_Id newId) {
    this.id = newId;
  }

  public String getCharacteristicValueForeignKey1() {
    return characteristicValueForeignKey1;
  }

  /**
   * Stored as given, with no length check and no default; a field that was never set stays null.
   */
  public void setCharacteristicValueForeignKey1(String value) {
    characteristicValueForeignKey1 = value;
  }

  public String getCharacteristicValueFK2() {
    return characteristicValueFK2;
  }

  public void setCharacteristicValueFK2(String value) {
    characteristicValueFK2 = value;
  }

  public String getCharacteristicValueFK5() {
    return characteristicValueFK5;
  }

  public void setCharacteristicValueFK5(String value) {
    characteristicValueFK5 = value;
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

  public String getSearchCharacteristicValue() {
    return searchCharacteristicValue;
  }

  public void setSearchCharacteristicValue(String value) {
    searchCharacteristicValue = value;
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

  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  @Override
  public String toString() {
    // Calls toString on the id, so the id must have been set first.
    return "Entity: " + id.toString();
  }
}
