/*
 * Mutable bean carrying the stored values of one snapshot log entry. It is keyed by
 * StatisticsSnapshotLog_POJO_Id and holds the characteristic values, log type, timestamp, status,
 * the optional user, message and characteristic type references, message parameters and a version.
 * Every accessor simply reads or writes its field, with no checks and no copying.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO_Id;
import com.norritec.base.domain.common.message.Message_POJO_Id;
import com.norritec.base.domain.security.user.User_POJO;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

public class StatisticsSnapshotLog_POJO {
  /**
   * toString reads this field, so it throws NullPointerException until an id is set.
   */
  private StatisticsSnapshotLog_POJO_Id id;
  private String characteristicValue;
  private String adhocCharacteristicValue;
  /**
   * The five foreign-key slots use mixed spellings (ForeignKey1, FK2, FK3, Fk4, FK5). Their
   * accessors keep the same spellings, so any property names derived from them must match exactly.
   */
  private String characteristicValueForeignKey1;
  private String characteristicValueFK2;
  private String characteristicValueFK3;
  private String characteristicValueFk4;
  private String characteristicValueFK5;
  private HibernatePOJOLookup logEntryType;
  private DateTime logDateTime;
  private String status;
  private String statusReason;
  private String longDescription;
  /**
   * These three references may be left null.
   */
  private User_POJO user; // optional
  private Message_POJO_Id messageId; // optional
  private CharacteristicType_POJO_Id characteristicTypeId; // optional
  /**
   * Starts as an empty raw set, so the getter returns non-null until setMessageParameters replaces
   * it.
   */
  private Set messageParameters = new HashSet();

  /**
   * Public as well as exposed through accessors, so it can be changed without going through
   * setVersion.
   */
  public long version;

  // Default empty (no-arg) constructor
  public StatisticsSnapshotLog_POJO() {
    // Leaves every field at its default except messageParameters, which starts as an empty set.
    super();
  }

  public StatisticsSnapshotLog_POJO_Id getId() {
    return id;
  }

  public void setId(StatisticsSnapshotLog_POJO_Id newId) {
    id = newId;
  }

  public String getCharacteristicValue() {
    return characteristicValue;
  }

  public void setCharacteristicValue(String value) {
    this.characteristicValue = value;
  }

  public String getAdhocCharacteristicValue() {
    return adhocCharacteristicValue;
  }

  public void setAdhocCharacteristicValue(String value) {
    this.adhocCharacteristicValue = value;
  }

  public String getCharacteristicValueForeignKey1() {
    return characteristicValueForeignKey1;
  }

  public void setCharacteristicValueForeignKey1(String value) {
    this.characteristicValueForeignKey1 = value;
  }

  public String getCharacteristicValueFK2() {
    return characteristicValueFK2;
  }

  public void setCharacteristicValueFK2(String value) {
    this.characteristicValueFK2 = value;
  }

  public String getCharacteristicValueFK3() {
    return characteristicValueFK3;
  }

  public void setCharacteristicValueFK3(String value) {
    this.characteristicValueFK3 = value;
  }

  public String getCharacteristicValueFk4() {
    return characteristicValueFk4;
  }

  public void setCharacteristicValueFk4(String value) {
    this.characteristicValueFk4 = value;
  }

  public String getCharacteristicValueFK5() {
    return characteristicValueFK5;
  }

  public void setCharacteristicValueFK5(String value) {
    this.characteristicValueFK5 = value;
  }

  public HibernatePOJOLookup getLogEntryType() {
    return logEntryType;
  }

  public void setLogEntryType(HibernatePOJOLookup value) {
    this.logEntryType = value;
  }

  public DateTime getLogDateTime() {
    return logDateTime;
  }

  public void setLogDateTime(DateTime value) {
    this.logDateTime = value;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String value) {
    this.status = value;
  }

  public String getStatusReason() {
    return statusReason;
  }

  public void setStatusReason(String value) {
    this.statusReason = value;
  }

  public String getLongDescription() {
    return longDescription;
  }

  public void setLongDescription(String value) {
    this.longDescription = value;
  }

  public User_POJO getUser() {
    return user;
  }

  public void setUser(User_POJO theValue) {
    user = theValue;
  }

  public Message_POJO_Id getMessageId() {
    return messageId;
  }

  public void setMessageId(Message_POJO_Id newId) {
    messageId = newId;
  }

  public CharacteristicType_POJO_Id getCharacteristicTypeId() {
    return characteristicTypeId;
  }

  public void setCharacteristicTypeId(CharacteristicType_POJO_Id newId) {
    characteristicTypeId = newId;
  }

  /**
   * Returns the live set itself; adding to it or removing from it changes this object.
   */
  public Set getMessageParameters() {
    return messageParameters;
  }

  /**
   * Replaces the reference outright; passing null makes getMessageParameters return null.
   */
  public void setMessageParameters(Set newSet) {
    messageParameters = newSet;
  }

  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  /**
   * Builds its text from the id alone, so two entries with equal ids print alike.
   */
  public String toString() {
    return "Entity: " + id.toString();
  }
}
