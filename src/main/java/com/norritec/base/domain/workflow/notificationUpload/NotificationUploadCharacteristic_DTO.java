/*
 * Carries one upload characteristic's value fields and its version. The key is taken from the
 * base's getAbstractId, and newEntity hands off to abstractNewEntity. Every value field starts as
 * an empty string instead of null. All value setters except setCharacteristicValue pass the
 * property name, the value and a length limit to modifyVarCharString and store what it returns:
 * 254 for the ad hoc value, 50 for each foreign key value.
 */
package com.norritec.base.domain.workflow.notificationUpload;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the field values of NotificationUploadCharacteristic; newEntity builds the entity from them.
 */
public class NotificationUploadCharacteristic_DTO extends AbstractDataTransferObject<NotificationUploadCharacteristic> implements Versioned {

  /**
   * Returned through Versioned.getVersion; set only through setVersion.
   */
  private long version;
  private String characteristicValue = "";
  private String adhocCharacteristicValue = "";
  private String characteristicValueForeignKey1 = "";
  private String characteristicValueFK2 = "";
  private String characteristicValueFK3 = "";
  private String characteristicValueFk4 = "";
  private String characteristicValueFK5 = "";

  @Override
  public String entityName() {
    return "notificationUploadCharacteristic";
  }

  @Override
  public NotificationUploadCharacteristic_Id getId() {
    // The cast throws ClassCastException if the base holds an id of another type.
    return (NotificationUploadCharacteristic_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public String getCharacteristicValue() {
    return characteristicValue;
  }

  public void setCharacteristicValue(String value) {
    // Stored as given, with no length limit, unlike the other value setters.
    characteristicValue = value;
  }

  public String getAdhocCharacteristicValue() {
    return adhocCharacteristicValue;
  }

  public void setAdhocCharacteristicValue(String value) {
    // Limit 254, larger than the 50 used for the foreign key values below.
    adhocCharacteristicValue = modifyVarCharString("adhocCharacteristicValue", value, 254);
  }

  public String getCharacteristicValueForeignKey1() {
    return characteristicValueForeignKey1;
  }

  public void setCharacteristicValueForeignKey1(String value) {
    // Limit 50, the same as the other four foreign key values.
    characteristicValueForeignKey1 = modifyVarCharString("characteristicValueForeignKey1", value, 50);
  }

  public String getCharacteristicValueFK2() {
    return characteristicValueFK2;
  }

  public void setCharacteristicValueFK2(String value) {
    characteristicValueFK2 = modifyVarCharString("characteristicValueFK2", value, 50);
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

  @Override
  public NotificationUploadCharacteristic newEntity() {
    // Uses the values set on this DTO, so the setters have to run first.
    return abstractNewEntity();
  }
}
