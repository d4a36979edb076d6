/*
 * Holds a detached copy of one statistics log entry's fields as the transfer object for
 * StatisticsLog, and carries a version number through Versioned. Most members are plain getters
 * and setters. The setters for length-limited text columns pass the value through
 * modifyVarCharString with the field name and a limit. Status, characteristicValue and the id
 * references are stored exactly as given. The user, message and characteristic type are kept only
 * as id objects, and the fetch methods turn them into entities when called.
 */
package com.norritec.base.domain.statistics;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class StatisticsLog_DTO extends AbstractDataTransferObject<StatisticsLog> implements Versioned {

  /**
   * Returns the same entity name that StatisticsLog_Id.getEntityName returns.
   */
  public String entityName() {
    return "statisticsLog";
  }

  /**
   * Casts the inherited id, so it must be a StatisticsLog_Id or a ClassCastException is thrown.
   */
  public StatisticsLog_Id getId() {
    return (StatisticsLog_Id) getAbstractId();
  }

  /**
   * Required by Versioned. It starts at 0 and changes only through setVersion.
   */
  private long version;

  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  /**
   * Starts as an instance obtained from LookupHelper for this lookup class rather than as null.
   */
  private LogEntryTypeLookup logEntryType = LookupHelper.getLookupInstance(LogEntryTypeLookup.class, "");

  public LogEntryTypeLookup getLogEntryType() {
    return logEntryType;
  }

  public void setLogEntryType(LogEntryTypeLookup value) {
    logEntryType = value;
  }

  /**
   * Apart from the id references, this is the only field that starts as null. The text fields
   * start as empty strings.
   */
  private DateTime logDateTime = null;

  public DateTime getLogDateTime() {
    return logDateTime;
  }

  public void setLogDateTime(DateTime value) {
    logDateTime = value;
  }

  /**
   * No length limit is applied here, unlike statusReason and the other limited text fields.
   */
  private String status = "";

  public String getStatus() {
    return status;
  }

  public void setStatus(String value) {
    status = value;
  }

  private String statusReason = "";

  public String getStatusReason() {
    return statusReason;
  }

  public void setStatusReason(String value) {
    // Passes the field name and the limit 30 to modifyVarCharString and stores whatever it
    // returns. The other limited fields use the same pattern with 4000, 254 and 50.
    statusReason = modifyVarCharString("statusReason", value, 30);
  }

  private String longDescription = "";

  public String getLongDescription() {
    return longDescription;
  }

  public void setLongDescription(String value) {
    longDescription = modifyVarCharString("longDescription", value, 4000);
  }

  private String characteristicValue = "";

  public String getCharacteristicValue() {
    return characteristicValue;
  }

  public void setCharacteristicValue(String value) {
    // Stored as given, with no limit passed, unlike the adhoc value and the five key fields.
    characteristicValue = value;
  }

  private String adhocCharacteristicValue = "";

  public String getAdhocCharacteristicValue() {
    return adhocCharacteristicValue;
  }

  public void setAdhocCharacteristicValue(String value) {
    adhocCharacteristicValue = modifyVarCharString("adhocCharacteristicValue", value, 254);
  }

  private String characteristicValueForeignKey1 = "";

  public String getCharacteristicValueForeignKey1() {
    return characteristicValueForeignKey1;
  }

  public void setCharacteristicValueForeignKey1(String value) {
    // All five characteristic key fields use the same limit of 50.
    characteristicValueForeignKey1 = modifyVarCharString("characteristicValueForeignKey1", value, 50);
  }

  private String characteristicValueFK2 = "";

  public String getCharacteristicValueFK2() {
    return characteristicValueFK2;
  }

  public void setCharacteristicValueFK2(String value) {
    characteristicValueFK2 = modifyVarCharString("characteristicValueFK2", value, 50);
  }

  private String characteristicValueFK3 = "";

  public String getCharacteristicValueFK3() {
    return characteristicValueFK3;
  }

  public void setCharacteristicValueFK3(String value) {
    characteristicValueFK3 = modifyVarCharString("characteristicValueFK3", value, 50);
  }

  private String characteristicValueFk4 = "";

  public String getCharacteristicValueFk4() {
    return characteristicValueFk4;
  }

  public void setCharacteristicValueFk4(String value) {
    characteristicValueFk4 = modifyVarCharString("characteristicValueFk4", value, 50);
  }

  private String characteristicValueFK5 = "";

  public String getCharacteristicValueFK5() {
    return characteristicValueFK5;
  }

  public void setCharacteristicValueFK5(String value) {
    characteristicValueFK5 = modifyVarCharString("characteristicValueFK5", value, 50);
  }

  private User_Id userId;

  public User_Id getUserId() {
    return userId;
  }

  public void setUserId(User_Id theValue) {
    userId = theValue;
  }

  /**
   * Returns null when no user id is set or when the id reports isNull. Otherwise it asks the id
   * for its entity on every call, since nothing is cached in this object.
   */
  public User fetchUser() {
    User_Id id = getUserId();
    if ((id == null) || id.isNull()) {
      return null;
    } else {
      return id.getEntity();
    }
  }

  private Message_Id messageId;

  public Message_Id getMessageId() {
    return messageId;
  }

  public void setMessageId(Message_Id theValue) {
    messageId = theValue;
  }

  /**
   * Uses the same null handling as fetchUser, applied to the message id.
   */
  public Message fetchMessage() {
    Message_Id id = getMessageId();
    if ((id == null) || id.isNull()) {
      return null;
    } else {
      return id.getEntity();
    }
  }

  private CharacteristicType_Id characteristicTypeId;

  public CharacteristicType_Id getCharacteristicTypeId() {
    return characteristicTypeId;
  }

  public void setCharacteristicTypeId(CharacteristicType_Id theValue) {
    characteristicTypeId = theValue;
  }

  /**
   * Uses the same null handling as fetchUser, applied to the characteristic type id.
   */
  public CharacteristicType fetchCharacteristicType() {
    CharacteristicType_Id id = getCharacteristicTypeId();
    if ((id == null) || id.isNull()) {
      return null;
    } else {
      return id.getEntity();
    }
  }

  /**
   * Creates the entity through the inherited abstractNewEntity.
   */
  public StatisticsLog newEntity() {
    return abstractNewEntity();
  }
}
