/*
 * Holds a statistics log row as a plain bean, with a getter and setter for each column. It carries
 * the same data as StatisticsLog_DTO, with three differences: the user is a User_POJO object
 * instead of an id, the log entry type is a HibernatePOJOLookup, and a raw Set of message
 * parameters is added. No setter limits or converts its value. Every object field except
 * messageParameters starts as null, and version starts at 0.
 */
package com.norritec.base.domain.statistics;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO_Id;
import com.norritec.base.domain.common.message.Message_POJO_Id;
import com.norritec.base.domain.security.user.User_POJO;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

public class StatisticsLog_POJO {

  /**
   * Composite key made of the owning statistics and the sequence. toString reads it, so it should
   * be set before toString is called.
   */
  private StatisticsLog_POJO_Id id;

  public StatisticsLog_POJO_Id getId() {
      return id;
  }

  public void setId(StatisticsLog_POJO_Id newId){
      id = newId;
  }

  /**
   * Held as a HibernatePOJOLookup, whereas StatisticsLog_DTO uses LogEntryTypeLookup.
   */
  private HibernatePOJOLookup logEntryType;

  public HibernatePOJOLookup getLogEntryType() {
      return logEntryType;
  }

  public void setLogEntryType(HibernatePOJOLookup value) {
      logEntryType = value;
  }

  private DateTime logDateTime;

  public DateTime getLogDateTime() {
      return logDateTime;
  }

  public void setLogDateTime(DateTime value) {
      logDateTime = value;
  }

  private String status;

  public String getStatus() {
      return status;
  }

  public void setStatus(String value) {
      status = value;
  }

  private String statusReason;

  public String getStatusReason() {
      return statusReason;
  }

  public void setStatusReason(String value) {
      statusReason = value;
  }

  private String longDescription;

  public String getLongDescription() {
      return longDescription;
  }

  public void setLongDescription(String value) {
      longDescription = value;
  }

  private String characteristicValue;

  public String getCharacteristicValue() {
      return characteristicValue;
  }

  public void setCharacteristicValue(String value) {
      characteristicValue = value;
  }

  private String adhocCharacteristicValue;

  public String getAdhocCharacteristicValue() {
      return adhocCharacteristicValue;
  }

  public void setAdhocCharacteristicValue(String value) {
      adhocCharacteristicValue = value;
  }

  /**
   * Unlike in StatisticsLog_DTO, these key fields take any length, because no limit is applied
   * here.
   */
  private String characteristicValueForeignKey1;

  public String getCharacteristicValueForeignKey1() {
      return characteristicValueForeignKey1;
  }

  public void setCharacteristicValueForeignKey1(String value) {
      characteristicValueForeignKey1 = value;
  }

  private String characteristicValueFK2;

  public String getCharacteristicValueFK2() {
      return characteristicValueFK2;
  }

  public void setCharacteristicValueFK2(String value) {
      characteristicValueFK2 = value;
  }

  private String characteristicValueFK3;

  public String getCharacteristicValueFK3() {
      return characteristicValueFK3;
  }

  public void setCharacteristicValueFK3(String value) {
      characteristicValueFK3 = value;
  }

  private String characteristicValueFk4;

  public String getCharacteristicValueFk4() {
      return characteristicValueFk4;
  }

  public void setCharacteristicValueFk4(String value) {
      characteristicValueFk4 = value;
  }

  private String characteristicValueFK5;

  public String getCharacteristicValueFK5() {
      return characteristicValueFK5;
  }

  public void setCharacteristicValueFK5(String value) {
      characteristicValueFK5 = value;
  }

  /**
   * Holds the user object itself, while the message and characteristic type are held only as ids.
   */
  private User_POJO user;

  public User_POJO getUser() {
      return user;
  }

  public void setUser(User_POJO theValue) {
      user = theValue;
  }

  private Message_POJO_Id messageId;

  public Message_POJO_Id getMessageId() {
      return messageId;
  }

  public void setMessageId(Message_POJO_Id newId){
      messageId = newId;
  }

  private CharacteristicType_POJO_Id characteristicTypeId;

  public CharacteristicType_POJO_Id getCharacteristicTypeId() {
      return characteristicTypeId;
  }

  public void setCharacteristicTypeId(CharacteristicType_POJO_Id newId){
      characteristicTypeId = newId;
  }

  /**
   * Raw Set that starts as an empty HashSet. setMessageParameters replaces the whole reference and
   * does not copy the elements into the existing set.
   */
  private Set messageParameters = new HashSet();

  public Set getMessageParameters() {
      return messageParameters;
   }

  public void setMessageParameters(Set newSet) {
      messageParameters = newSet;
  }

  /**
   * Public as well as exposed through accessors, so code can change it without calling setVersion.
   */
  public long version;

  public long getVersion() {
      return version;
  }

  public void setVersion(long newVersion) {
      version = newVersion;
  }
  /**
   * Returns "Entity: " followed by the id's own toString.
   */
  public String toString() {
      return "Entity: "+id.toString();
  }

}
