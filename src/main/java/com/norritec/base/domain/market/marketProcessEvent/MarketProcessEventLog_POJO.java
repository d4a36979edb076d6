/*
 * Mutable data holder for a market process event log entry, matching the entity's getters field by
 * field but using storage-layer types. It holds a User_POJO, the keys Message_POJO_Id and
 * CharacteristicType_POJO_Id, and a HibernatePOJOLookup for the log entry type. Each accessor only
 * reads or assigns its field, with no validation or copying. The parameters set starts empty, and
 * version is both a public field and a property.
 */
package com.norritec.base.domain.market.marketProcessEvent;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO_Id;
import com.norritec.base.domain.common.message.Message_POJO_Id;
import com.norritec.base.domain.security.user.User_POJO;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

/**
 * Encapsulates the data of the Market Process Event Log entity.
 * 
 */
public class MarketProcessEventLog_POJO {
  /**
   * Composite key (parent event plus sequence). toString depends on it being set.
   */
  private MarketProcessEventLog_POJO_Id id;
  private String statusReason;
  private String status;
  private String longDescription;
  private String characteristicValueForeignKey1;
  private String characteristicValueFK2;
  private String characteristicValueFK5;
  private String characteristicValue;
  private String adhocCharacteristicValue;
  private HibernatePOJOLookup logEntryType;
  private String characteristicValueFK3;
  private String characteristicValueFk4;
  private DateTime logDateTime;
  /**
   * Held as a whole object, whereas message and characteristic type below are held only by key.
   */
  private User_POJO user;
  private Message_POJO_Id messageId;
  private CharacteristicType_POJO_Id characteristicTypeId;
  /**
   * A raw Set with no element type, so nothing enforces what it contains. It starts as an empty
   * HashSet and stays non-null unless setParameters is given null.
   */
  private Set parameters = new HashSet();
  /**
   * Public, so it can be changed directly as well as through setVersion. It defaults to 0.
   */
  public long version;
  
  public MarketProcessEventLog_POJO_Id getId() {
    return id;
  }
  public void setId(MarketProcessEventLog_POJO_Id newId) {
    this.id = newId;
  }
  public String getStatusReason() {
    return statusReason;
  }
  public void setStatusReason(String newValue) {
    statusReason = newValue;
  }
  public String getStatus() {
    return status;
  }
  public void setStatus(String newValue) {
    status = newValue;
  }
  public String getLongDescription() {
    return longDescription;
  }
  public void setLongDescription(String newValue) {
    longDescription = newValue;
  }
  public String getCharacteristicValueForeignKey1() {
    return characteristicValueForeignKey1;
  }
  public void setCharacteristicValueForeignKey1(String newValue) {
    characteristicValueForeignKey1 = newValue;
  }
  public String getCharacteristicValueFK2() {
    return characteristicValueFK2;
  }
  public void setCharacteristicValueFK2(String newValue) {
    characteristicValueFK2 = newValue;
  }
  public String getCharacteristicValueFK5() {
    return characteristicValueFK5;
  }
  public void setCharacteristicValueFK5(String newValue) {
    characteristicValueFK5 = newValue;
  }
  public String getCharacteristicValue() {
    return characteristicValue;
  }
  public void setCharacteristicValue(String newValue) {
    characteristicValue = newValue;
  }
  public String getAdhocCharacteristicValue() {
    return adhocCharacteristicValue;
  }
  public void setAdhocCharacteristicValue(String newValue) {
    adhocCharacteristicValue = newValue;
  }
  public HibernatePOJOLookup getLogEntryType() {
    return logEntryType;
  }
  public void setLogEntryType(HibernatePOJOLookup newValue) {
    logEntryType = newValue;
  }
  public String getCharacteristicValueFK3() {
    return characteristicValueFK3;
  }
  public void setCharacteristicValueFK3(String newValue) {
    characteristicValueFK3 = newValue;
  }
  public String getCharacteristicValueFk4() {
    return characteristicValueFk4;
  }
  public void setCharacteristicValueFk4(String newValue) {
    characteristicValueFk4 = newValue;
  }
  public DateTime getLogDateTime() {
    return logDateTime;
  }
  public void setLogDateTime(DateTime newValue) {
    logDateTime = newValue;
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
    this.messageId = newId;
  }
  public CharacteristicType_POJO_Id getCharacteristicTypeId() {
    return characteristicTypeId;
  }
  public void setCharacteristicTypeId(CharacteristicType_POJO_Id newId) {
    this.characteristicTypeId = newId;
  }
  /**
   * Returns the stored set itself, so changes made by the caller affect this object.
   */
  public Set getParameters() {
    return parameters;
  }
  /**
   * Replaces the reference; the new set is used as given, without copying.
   */
  public void setParameters(Set newSet) {
    this.parameters = newSet;
  }
  public long getVersion() {
    return version;
  }
  public void setVersion(long newVersion) {  
    this.version = newVersion;
  }
  public String toString() {
    // Requires id to be non-null; with a null id this line throws NullPointerException. Otherwise
    // it gives "Entity: " followed by the key's own toString.
    return "Entity: " + id.toString();
  }
}
