/*
 * Holds a mutable copy of an insight group characteristic's values plus its version. The id lives
 * in the base class and is cast to the typed id when read. Text fields start as empty strings. All
 * setters except the one for the characteristic value pass their argument through
 * modifyVarCharString, with the field name and a limit equal to the column length in the entity
 * metadata: 254 for the ad hoc value and 50 for the foreign key and search values.
 */
package com.norritec.base.domain.contextualInsights.insightGroup;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * DTO for the {@link com.norritec.base.domain.contextualInsights.insightGroup.InsightGroupCharacteristic} entity.
 */
public class InsightGroupCharacteristic_DTO extends AbstractDataTransferObject<InsightGroupCharacteristic> implements
    Versioned {

  /**
   * Entity version, 0 until setVersion is called.
   */
  private long version;

  /**
   * Every text field starts as an empty string, so a getter returns "" rather than null for a
   * field that was never set.
   */
  private String adhocCharacteristicValue = "";

  private String characteristicValue = "";

  private String characteristicValueForeignKey1 = "";

  private String characteristicValueFK2 = "";

  private String characteristicValueFK3 = "";

  private String characteristicValueFk4 = "";

  private String characteristicValueFK5 = "";

  private String searchCharacteristicValue = "";

  public InsightGroupCharacteristic_DTO() {
    super();
  }

  @Override
  public String entityName() {
    return "insightGroupCharacteristic";
  }

  @Override
  public InsightGroupCharacteristic_Id getId() {
    // The base class stores the id untyped; if it holds anything other than an
    // InsightGroupCharacteristic_Id, this cast throws ClassCastException.
    return (InsightGroupCharacteristic_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }

  public String getAdhocCharacteristicValue() {
    return adhocCharacteristicValue;
  }

  public void setAdhocCharacteristicValue(String adhocCharacteristicValue) {
    // 254 is the length the entity metadata declares for ADHOC_CHAR_VAL.
    this.adhocCharacteristicValue = modifyVarCharString("adhocCharacteristicValue", adhocCharacteristicValue, 254);
  }

  public String getCharacteristicValue() {
    return characteristicValue;
  }

  public void setCharacteristicValue(String characteristicValue) {
    // Stores the argument directly, without modifyVarCharString, so a null argument replaces the
    // empty default.
    this.characteristicValue = characteristicValue;
  }

  public String getCharacteristicValueForeignKey1() {
    return characteristicValueForeignKey1;
  }

  public void setCharacteristicValueForeignKey1(String characteristicValueForeignKey1) {
    // 50 is the CHAR_VAL_FK1 length in the metadata; the FK2 to FK5 and search setters use the
    // same limit.
    this.characteristicValueForeignKey1 = modifyVarCharString("characteristicValueForeignKey1",
        characteristicValueForeignKey1, 50);
  }

  public String getCharacteristicValueFK2() {
    return characteristicValueFK2;
  }

  public void setCharacteristicValueFK2(String characteristicValueFK2) {
    this.characteristicValueFK2 = modifyVarCharString("characteristicValueFK2", characteristicValueFK2, 50);
  }

  public String getCharacteristicValueFK3() {
    return characteristicValueFK3;
  }

  public void setCharacteristicValueFK3(String characteristicValueFK3) {
    this.characteristicValueFK3 = modifyVarCharString("characteristicValueFK3", characteristicValueFK3, 50);
  }

  public String getCharacteristicValueFk4() {
    return characteristicValueFk4;
  }

  public void setCharacteristicValueFk4(String characteristicValueFk4) {
    this.characteristicValueFk4 = modifyVarCharString("characteristicValueFk4", characteristicValueFk4, 50);
  }

  public String getCharacteristicValueFK5() {
    return characteristicValueFK5;
  }

  public void setCharacteristicValueFK5(String characteristicValueFK5) {
    this.characteristicValueFK5 = modifyVarCharString("characteristicValueFK5", characteristicValueFK5, 50);
  }

  public String getSearchCharacteristicValue() {
    return searchCharacteristicValue;
  }

  public void setSearchCharacteristicValue(String searchCharacteristicValue) {
    this.searchCharacteristicValue = modifyVarCharString("searchCharacteristicValue", searchCharacteristicValue, 50);
  }

  @Override
  public InsightGroupCharacteristic newEntity() {
    // Delegates to the base class, whose result is returned typed as InsightGroupCharacteristic.
    return abstractNewEntity();
  }
}
