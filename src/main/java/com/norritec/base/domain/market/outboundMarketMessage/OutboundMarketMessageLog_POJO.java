/*
 * Mutable bean holding the stored state of one log entry, with a public no-argument constructor
 * and a getter and setter for each property. Its fields match the DTO's, but values are kept
 * exactly as given, with no empty-string defaults and no length limits. The key is an
 * OutboundMarketMessageLog_POJO_Id and the log entry type is a HibernatePOJOLookup. The user is
 * held as a User_POJO object, while the message and characteristic type are held only as POJO ids.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO_Id;
import com.norritec.base.domain.common.message.Message_POJO_Id;
import com.norritec.base.domain.security.user.User_POJO;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

public class OutboundMarketMessageLog_POJO { 
  
  private OutboundMarketMessageLog_POJO_Id id;
  
  private String status;
  
  private String longDescription;
  
  private String characteristicValueForeignKey1;
  
  private String characteristicValueFK2;
  
  private String characteristicValueFK5;
  
  private String characteristicValue;
  
  private String adhocCharacteristicValue;
  
  /**
   * Lookup value in its stored form, not the LogEntryTypeLookup the DTO uses.
   */
  private HibernatePOJOLookup logEntryType;
  
  private String characteristicValueFK3;
  
  private String characteristicValueFk4;
  
  private DateTime logDateTime;
  
  /**
   * Whole user object, unlike the message and characteristic type below, which are kept as ids
   * only.
   */
  private User_POJO user;
  
  private Message_POJO_Id messageId;
  
  private CharacteristicType_POJO_Id characteristicTypeId;
  
  /**
   * Raw, untyped set created empty, so getParameters returns an empty set rather than null until
   * setParameters replaces it.
   */
  private Set parameters = new HashSet();
  
  
   public OutboundMarketMessageLog_POJO() {
   }
  
  public OutboundMarketMessageLog_POJO_Id getId() {
    return id;
  }
  
  public void setId(OutboundMarketMessageLog_POJO_Id newId) {
    this.id = newId;
  }
  
  public String getStatus() {
    return status;
  }
  
  public void setStatus(String value) {
    this.status = value;
  }
  
  public String getLongDescription() {
    return longDescription;
  }
  
  public void setLongDescription(String value) {
    this.longDescription = value;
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
  
  public String getCharacteristicValueFK5() {
    return characteristicValueFK5;
  }
  
  public void setCharacteristicValueFK5(String value) {
    this.characteristicValueFK5 = value;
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
  
  public HibernatePOJOLookup getLogEntryType() {
    return logEntryType;
  }
  
  public void setLogEntryType(HibernatePOJOLookup value) {
    this.logEntryType = value;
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
  
  public DateTime getLogDateTime() {
    return logDateTime;
  }
  
  public void setLogDateTime(DateTime value) {
    this.logDateTime = value;
  }
  
  public User_POJO getUser() {
    return  user;
  }
  
  public void setUser(User_POJO theValue) {
    this.user = theValue;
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
  
  public Set getParameters() {
    return parameters;
  }

  public void setParameters(Set newSet) {
    // Replaces the whole set object, null included, and the set held before is dropped.
    this.parameters = newSet;
  }

  /**
   * Public as well as reachable through accessors, so other code can write it directly without
   * setVersion.
   */
  public long version;
  
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }
  
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Calls id.toString(), so id must be set first; the result is "Entity: " followed by the id's
    // text.
    sb.append("Entity: ").append(id.toString());
    return sb.toString();
  }
  
}
