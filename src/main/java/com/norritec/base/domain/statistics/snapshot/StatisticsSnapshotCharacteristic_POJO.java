package com.norritec.base.domain.statistics.snapshot;

/**
 * <p>
 * Generated class for Statistics Snapshot Characteristic
 */
public class StatisticsSnapshotCharacteristic_POJO {
  /**
   * The composite id (snapshot, characteristic type, sequence) is the only state toString reads,
   * so it must be set before the POJO is printed.
   */
  private StatisticsSnapshotCharacteristic_POJO_Id id;

  /**
   * The entity ID for the Statistics Snapshot Characteristic class.
   *
   * @return Entity ID
   */
  public StatisticsSnapshotCharacteristic_POJO_Id getId() {
    return this.id;
  }

  /**
   * Method used to set the new Id.
   *
   * @param newId New Entity's ID
   */
  public void setId(StatisticsSnapshotCharacteristic_POJO_Id newId) {
    // No null check here, so a null id is accepted and only fails later in toString.
    this.id = newId;
  }

  /**
   * When the value for the characteristic type is taken from a list defined on the characteristic type entity, we hold the value here.
   */
  private String characteristicValue;

  /**
   * Value of Characteristic Value.
   *
   * @return The current value for Characteristic Value.
   */
  public String getCharacteristicValue() {
    return this.characteristicValue;
  }

  /**
   * Sets Characteristic Value.
   *
   * @param value The new value for Characteristic Value.
   */
  public void setCharacteristicValue(String value) {
    // The string is stored as given, null included, with no trimming or length check; the other
    // value setters behave the same way.
    this.characteristicValue = value;
  }

  /**
   * When the value for the characteristic type is entered directly in this application, we hold the value here.
   */
  private String adhocCharacteristicValue;

  /**
   * Value of Adhoc Characteristic Value.
   *
   * @return The current value for Adhoc Characteristic Value.
   */
  public String getAdhocCharacteristicValue() {
    return this.adhocCharacteristicValue;
  }

  /**
   * Sets Adhoc Characteristic Value.
   *
   * @param value The new value for Adhoc Characteristic Value.
   */
  public void setAdhocCharacteristicValue(String value) {
    this.adhocCharacteristicValue = value;
  }

  /**
   * When the value for the characteristic type is entered directly in this application as a foreign key reference, we hold the value here.
   */
  private String characteristicValueForeignKey1;

  /**
   * Value of FK Entity Value1.
   *
   * @return The current value for FK Entity Value 1.
   */
  public String getCharacteristicValueForeignKey1() {
    return this.characteristicValueForeignKey1;
  }

  /**
   * Sets FK Entity Value1.
   *
   * @param value The new value for FK Entity Value 1.
   */
  public void setCharacteristicValueForeignKey1(String value) {
    this.characteristicValueForeignKey1 = value;
  }

  /**
   * When the value for the characteristic type is entered directly in this application as a foreign key reference, we hold the value here.
   */
  private String characteristicValueFK2;

  /**
   * Value of FK Entity Value2.
   *
   * @return The current value for FK Entity Value 2.
   */
  public String getCharacteristicValueFK2() {
    return this.characteristicValueFK2;
  }

  /**
   * Sets FK Entity Value2.
   *
   * @param value The new value for FK Entity Value 2.
   */
  public void setCharacteristicValueFK2(String value) {
    this.characteristicValueFK2 = value;
  }

  /**
   * Only used Internally. Do not use in SQL.
   */
  private String characteristicValueFK3;

  /**
   * Value of FK Entity Value3.
   *
   * @return The current value for FK Entity Value 3.
   */
  public String getCharacteristicValueFK3() {
    return this.characteristicValueFK3;
  }

  /**
   * Sets FK Entity Value3.
   *
   * @param value The new value for FK Entity Value 3.
   */
  public void setCharacteristicValueFK3(String value) {
    this.characteristicValueFK3 = value;
  }

  /**
   * Only used Internally. Do not use in SQL.
   */
  private String characteristicValueFk4;

  /**
   * Value of FK Entity Value4.
   *
   * @return The current value for FK Entity Value 4.
   */
  public String getCharacteristicValueFk4() {
    return this.characteristicValueFk4;
  }

  /**
   * Sets FK Entity Value4.
   *
   * @param value The new value for FK Entity Value 4.
   */
  public void setCharacteristicValueFk4(String value) {
    this.characteristicValueFk4 = value;
  }

  /**
   * When the value for the characteristic type is entered directly in this application as a foreign key reference, we hold the value here.
   */
  private String characteristicValueFK5;

  /**
   * Value of FK Entity Value5.
   *
   * @return The current value for FK Entity Value 5.
   */
  public String getCharacteristicValueFK5() {
    return this.characteristicValueFK5;
  }

  /**
   * Sets FK Entity Value5.
   *
   * @param value The new value for FK Entity Value 5.
   */
  public void setCharacteristicValueFK5(String value) {
    this.characteristicValueFK5 = value;
  }

  /**
   * When the adhoc value is used in a search, the value will also be copied here.
   */
  private String searchCharacteristicValue;

  /**
   * Value of Search FK Entity Value1.
   *
   * @return The current value for Search FK Entity Value 1.
   */
  public String getSearchCharacteristicValue() {
    // Nothing in this class copies the adhoc value here, so the caller must keep it in step with
    // adhocCharacteristicValue.
    return this.searchCharacteristicValue;
  }

  /**
   * Sets Search FK Entity Value1.
   *
   * @param value The new value for Search FK Entity Value 1.
   */
  public void setSearchCharacteristicValue(String value) {
    this.searchCharacteristicValue = value;
  }

  /**
   * The POJO version field.
   */
  public long version;

  /**
   * Gets the version for the local POJO object.
   *
   * @return Version value
   */
  public long getVersion() {
    // A new POJO reports version 0 until a version is set, because the field is a primitive long.
    return this.version;
  }

  /**
   * Sets the new POJO Version.
   *
   * @param newVersion The new Version value
   */
  public void setVersion(long newVersion) {
    // The field is public, so code can also change the version directly without going through this
    // setter.
    this.version = newVersion;
  }

  public String toString() {
    // Throws NullPointerException when no id has been set; the text after "Entity: " is whatever
    // the id's own toString returns.
    return "Entity: " + this.id.toString();
  }
}
