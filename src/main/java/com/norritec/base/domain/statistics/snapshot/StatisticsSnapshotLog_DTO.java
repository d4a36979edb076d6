package com.norritec.base.domain.statistics.snapshot;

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

/**
 * Transfer object for a log entry. String fields start as empty strings, while the date and the
 * related ids start as null.
 */
public class StatisticsSnapshotLog_DTO extends AbstractDataTransferObject<StatisticsSnapshotLog> implements Versioned {
  // instance fields
  private long version;
  /**
   * characteristicValue and status keep the value exactly as given. Their setters, unlike the
   * other string setters, call no modifyVarCharString.
   */
  private String characteristicValue = "";
  private String adhocCharacteristicValue = "";
  private String characteristicValueForeignKey1 = "";
  private String characteristicValueFK2 = "";
  private String characteristicValueFK3 = "";
  private String characteristicValueFk4 = "";
  private String characteristicValueFK5 = "";
  /**
   * Starts as a lookup instance rather than null.
   */
  private LogEntryTypeLookup logEntryType = LookupHelper.getLookupInstance(LogEntryTypeLookup.class, "");
  private DateTime logDateTime = null;
  private String status = "";
  private String statusReason = "";
  private String longDescription = "";
  private User_Id userId;
  private Message_Id messageId;
  private CharacteristicType_Id characteristicTypeId;
  /**
   * Return the name of the entity
   * Implementation of DataTransferObject interface method.
   * @return String name of entity
   */
  @Override
  public String entityName() {
    return "statisticsSnapshotLog";
  }
  /**
   * Get the Id instance for this DTO.
   * Implementation of DataTransferObject interface method.
   * @return Id
   */
  @Override
  public StatisticsSnapshotLog_Id getId() {
    // The id is held by the base class. The cast expects it to have been set as a
    // StatisticsSnapshotLog_Id.
    return (StatisticsSnapshotLog_Id) getAbstractId();
  }
  /**
   * Get the version number
   * Implementation of Versioned interface method.
   * @return long
   */
  @Override
  public long getVersion() {
    return version;
  }
  /**
   * Set the version number.
   * @param newVersion - the version number that will subsequently be returned by getVersion()
   */
  public void setVersion(long newVersion) {
    version = newVersion;
  }
  /**
   * Gets the Characteristic Value. (characteristicValue)
   * @return a string
   */
  public String getCharacteristicValue() {
    return characteristicValue;
  }
  /**
   * Sets the Characteristic Value.  (characteristicValue)
   * @param value
   */
  public void setCharacteristicValue(String value) {
    characteristicValue = value;
  }
  /**
   * Gets the AdHoc Characteristic Value. (adhocCharacteristicValue)
   * @return a string
   */
  public String getAdhocCharacteristicValue() {
    return adhocCharacteristicValue;
  }
  /**
   * Sets the AdHoc Characteristic Value.  (adhocCharacteristicValue)
   * @param value
   */
  public void setAdhocCharacteristicValue(String value) {
    // The property name and a length of 254 are passed to modifyVarCharString. The other limited
    // fields use 50 for each foreign key part, 30 for statusReason and 4000 for longDescription.
    adhocCharacteristicValue = modifyVarCharString("adhocCharacteristicValue", value, 254);
  }
  /**
   * Gets the Characteristic Value Foreign Key 1. (characteristicValueForeignKey1)
   * @return a string
   */
  public String getCharacteristicValueForeignKey1() {
    return characteristicValueForeignKey1;
  }
  /**
   * Sets the Characteristic Value Foreign Key 1.  (characteristicValueForeignKey1)
   * @param value
   */
  public void setCharacteristicValueForeignKey1(String value) {
    // Each characteristic foreign key part is limited to 50.
    characteristicValueForeignKey1 = modifyVarCharString("characteristicValueForeignKey1", value, 50);
  }
  /**
   * Gets the Characteristic Value Foreign Key 2. (characteristicValueFK2)
   * @return a string
   */
  public String getCharacteristicValueFK2() {
    return characteristicValueFK2;
  }
  /**
   * Sets the Characteristic Value Foreign Key 2.  (characteristicValueFK2)
   * @param value
   */
  public void setCharacteristicValueFK2(String value) {
    characteristicValueFK2 = modifyVarCharString("characteristicValueFK2", value, 50);
  }
  /**
   * Gets the Characteristic Value Foreign Key 3. (characteristicValueFK3)
   * @return a string
   */
  public String getCharacteristicValueFK3() {
    return characteristicValueFK3;
  }
  /**
   * Sets the Characteristic Value Foreign Key 3.  (characteristicValueFK3)
   * @param value
   */
  public void setCharacteristicValueFK3(String value) {
    characteristicValueFK3 = modifyVarCharString("characteristicValueFK3", value, 50);
  }
  /**
   * Gets the Characteristic Value Foreign Key 4. (characteristicValueFk4)
   * @return a string
   */
  public String getCharacteristicValueFk4() {
    return characteristicValueFk4;
  }
  /**
   * Sets the Characteristic Value Foreign Key 4.  (characteristicValueFk4)
   * @param value
   */
  public void setCharacteristicValueFk4(String value) {
    characteristicValueFk4 = modifyVarCharString("characteristicValueFk4", value, 50);
  }
  /**
   * Gets the Characteristic Value Foreign Key 5. (characteristicValueFK5)
   * @return a string
   */
  public String getCharacteristicValueFK5() {
    return characteristicValueFK5;
  }
  /**
   * Sets the Characteristic Value Foreign Key 5.  (characteristicValueFK5)
   * @param value
   */
  public void setCharacteristicValueFK5(String value) {
    characteristicValueFK5 = modifyVarCharString("characteristicValueFK5", value, 50);
  }
  /**
   * Gets the Log Entry Type. (logEntryType)
   * @return a lookup instance
   */
  public LogEntryTypeLookup getLogEntryType() {
    return logEntryType;
  }
  /**
   * Sets the Log Entry Type.  (logEntryType)
   * @param value
   */
  public void setLogEntryType(LogEntryTypeLookup value) {
    logEntryType = value;
  }
  /**
   * Gets the Log Date Time. (logDateTime)
   * @return a dateTime instance
   */
  public DateTime getLogDateTime() {
    return logDateTime;
  }
  /**
   * Sets the Log Date Time.  (logDateTime)
   * @param value
   */
  public void setLogDateTime(DateTime value) {
    logDateTime = value;
  }
  /**
   * Gets the Status. (status)
   * @return a string
   */
  public String getStatus() {
    return status;
  }
  /**
   * Sets the Status.  (status)
   * @param value
   */
  public void setStatus(String value) {
    status = value;
  }
  /**
   * Gets the Status Reason. (statusReason)
   * @return a string
   */
  public String getStatusReason() {
    return statusReason;
  }
  /**
   * Sets the Status Reason.  (statusReason)
   * @param value
   */
  public void setStatusReason(String value) {
    // The status reason is limited to 30.
    statusReason = modifyVarCharString("statusReason", value, 30);
  }
  /**
   * Gets the Long Description. (longDescription)
   * @return a string
   */
  public String getLongDescription() {
    return longDescription;
  }
  /**
   * Sets the Long Description.  (longDescription)
   * @param value
   */
  public void setLongDescription(String value) {
    // The long description is limited to 4000.
    longDescription = modifyVarCharString("longDescription", value, 4000);
  }
  /**
   * Get the User. (userId)
   * @return the userId
   */
  public User_Id getUserId() {
    return userId;
  }
  /**
   * Set the User.
   * @param theValue
   */
  public void setUserId(User_Id theValue) {
    userId = theValue;
  }
  /**
   * Return the related instance of User, if any
   * @return instance of User
   */
  public User fetchUser() {
    User_Id id = getUserId();
    // Both a missing id and the NULL id return null instead of loading an entity. fetchMessage and
    // fetchCharacteristicType follow the same rule.
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  /**
   * Get the Message. (messageId)
   * @return the messageId
   */
  public Message_Id getMessageId() {
    return messageId;
  }
  /**
   * Set the Message.
   * @param theValue
   */
  public void setMessageId(Message_Id theValue) {
    messageId = theValue;
  }
  /**
   * Return the related instance of Message, if any
   * @return instance of Message
   */
  public Message fetchMessage() {
    Message_Id id = getMessageId();
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  /**
   * Get the Characteristic Type. (characteristicTypeId)
   * @return the characteristicTypeId
   */
  public CharacteristicType_Id getCharacteristicTypeId() {
    return characteristicTypeId;
  }
  /**
   * Set the Characteristic Type.
   * @param theValue
   */
  public void setCharacteristicTypeId(CharacteristicType_Id theValue) {
    characteristicTypeId = theValue;
  }
  /**
   * Return the related instance of CharacteristicType, if any
   * @return instance of CharacteristicType
   */
  public CharacteristicType fetchCharacteristicType() {
    CharacteristicType_Id id = getCharacteristicTypeId();
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  @Override
  public StatisticsSnapshotLog newEntity() {
    // The base class builds the entity.
    return abstractNewEntity();
  }
}
