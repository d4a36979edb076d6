/*
 * Holds the field values of one service log entry and hands them to newEntity, which builds the
 * entity through the base class. The values are a timestamp, an entry type, texts, characteristic
 * values and three optional references. String fields start empty and the references start null,
 * and most string setters pass their value through modifyVarCharString with a column limit. Each
 * reference is stored as an id, and the fetch methods turn an id into its entity on request
 * without storing the result.
 */
package com.norritec.base.domain.webservices.inbound.service;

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
 * Carries the field values of IwsServiceLog; newEntity builds the entity from them.
 */
public class IwsServiceLog_DTO extends AbstractDataTransferObject<IwsServiceLog> implements Versioned {

  private long version;
  /**
   * Has no default, unlike the string fields, so getLogDateTime returns null until setLogDateTime
   * runs.
   */
  private DateTime logDateTime;
  /**
   * Starts as LookupHelper's instance for an empty code instead of null.
   */
  private LogEntryTypeLookup logEntryType = LookupHelper.getLookupInstance(LogEntryTypeLookup.class, "");
  private String longDescription = "";
  private String status = "";
  private String characteristicValue = "";
  private String adhocCharacteristicValue = "";
  private String characteristicValueForeignKey1 = "";
  private String characteristicValueFK2 = "";
  private String characteristicValueFK3 = "";
  private String characteristicValueFk4 = "";
  private String characteristicValueFK5 = "";
  /**
   * Reference fields hold only ids and stay null until set; only the fetch methods read them back
   * as entities.
   */
  private User_Id userId;
  private Message_Id messageId;
  private CharacteristicType_Id characteristicTypeId;

  @Override
  public String entityName() {
    return "iwsServiceLog";
  }

  @Override
  public IwsServiceLog_Id getId() {
    // Casts the base id to IwsServiceLog_Id, the key type that IwsServiceLogMessageParameter_Id
    // nests inside its own key.
    return (IwsServiceLog_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    // Returned for Versioned; zero until setVersion is called.
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public DateTime getLogDateTime() {
    return logDateTime;
  }

  public void setLogDateTime(DateTime value) {
    logDateTime = value;
  }

  public LogEntryTypeLookup getLogEntryType() {
    return logEntryType;
  }

  public void setLogEntryType(LogEntryTypeLookup value) {
    logEntryType = value;
  }

  public String getLongDescription() {
    return longDescription;
  }

  public void setLongDescription(String value) {
    // The limit is 4000 for the long description, the largest in this DTO; status below gets 12.
    longDescription = modifyVarCharString("longDescription", value, 4000);
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String value) {
    status = modifyVarCharString("status", value, 12);
  }

  public String getCharacteristicValue() {
    return characteristicValue;
  }

  public void setCharacteristicValue(String value) {
    // Stored as given, without modifyVarCharString, like the same field in
    // IwsServiceCharacteristic_DTO.
    characteristicValue = value;
  }

  public String getAdhocCharacteristicValue() {
    return adhocCharacteristicValue;
  }

  public void setAdhocCharacteristicValue(String value) {
    // Same limits as IwsServiceCharacteristic_DTO: 254 here, and 50 for each foreign key value
    // below.
    adhocCharacteristicValue = modifyVarCharString("adhocCharacteristicValue", value, 254);
  }

  public String getCharacteristicValueForeignKey1() {
    return characteristicValueForeignKey1;
  }

  public void setCharacteristicValueForeignKey1(String value) {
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

  public User_Id getUserId() {
    return userId;
  }

  public void setUserId(User_Id theValue) {
    userId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public User fetchUser() {
    User_Id id = getUserId();
    // The isNull check keeps an id object that is present but marks no value from reaching
    // getEntity. The DTO keeps nothing, so each call loads again through id.getEntity().
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  public Message_Id getMessageId() {
    return messageId;
  }

  public void setMessageId(Message_Id theValue) {
    messageId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public Message fetchMessage() {
    Message_Id id = getMessageId();
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  public CharacteristicType_Id getCharacteristicTypeId() {
    return characteristicTypeId;
  }

  public void setCharacteristicTypeId(CharacteristicType_Id theValue) {
    characteristicTypeId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public CharacteristicType fetchCharacteristicType() {
    CharacteristicType_Id id = getCharacteristicTypeId();
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  @Override
  public IwsServiceLog newEntity() {
    return abstractNewEntity();
  }
}
