/*
 * Serves as the abstract base of the statistics snapshot log entity, declaring each getter, fetch
 * method and setDTO overload the entity exposes. Every body except thisEntity only throws
 * UnsupportedOperationException, so a concrete subclass has to override each member that gets
 * called, and calling one that is not overridden fails at run time.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class StatisticsSnapshotLog_Gen extends AbstractBusinessEntity<StatisticsSnapshotLog> {

  /**
   * Casts this to the entity interface; this holds only when the concrete subclass implements
   * StatisticsSnapshotLog, otherwise the cast throws ClassCastException.
   */
  protected StatisticsSnapshotLog thisEntity() {
    return (StatisticsSnapshotLog) this;
  }

  //ID
  public StatisticsSnapshotLog_Id getId() {
    // Overrides return the log's composite id; a parameter id built from a log entity takes its
    // parent key from this method.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  //characteristicValue
  public String getCharacteristicValue() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  //adhocCharacteristicValue
  public String getAdhocCharacteristicValue() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  //characteristicValueForeignKey1
  public String getCharacteristicValueForeignKey1() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  //characteristicValueFK2
  public String getCharacteristicValueFK2() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  //characteristicValueFK3
  public String getCharacteristicValueFK3() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  //characteristicValueFk4
  public String getCharacteristicValueFk4() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  //characteristicValueFK5
  public String getCharacteristicValueFK5() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  //logEntryType
  public LogEntryTypeLookup getLogEntryType() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  //logDateTime
  public DateTime getLogDateTime() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  //status
  public String getStatus() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  //statusReason
  public String getStatusReason() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  //longDescription
  public String getLongDescription() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  //user
  public User getUser() {
    // Unlike message and characteristic type, the user is exposed here as the entity rather than
    // as an id.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  //messageId
  public Message_Id getMessageId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Pairs with getMessageId; the DTO's version of this method returns null for a null or NULL id
   * instead of loading an entity.
   */
  public Message fetchMessage() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  //characteristicTypeId
  public CharacteristicType_Id getCharacteristicTypeId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public CharacteristicType fetchCharacteristicType() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  /**
   * Two setDTO overloads exist: a call whose argument is typed StatisticsSnapshotLog_DTO binds
   * here at compile time, and one typed as the generic DataTransferObject binds to the other, so
   * overriding only one leaves the other throwing.
   */
  public void setDTO(StatisticsSnapshotLog_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public StatisticsSnapshotLog_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Overrides return the list of this log's parameters; a parameter's getOwningLists reports this
   * list as its owner.
   */
  public StatisticsSnapshotLogMessageParameters getMessageParameters(){
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  public void setDTO(DataTransferObject<StatisticsSnapshotLog> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Overrides return the simple entity lists that contain this log, as the parameter entity does
   * with its non-null list.
   */
  public List<SimpleEntityList<StatisticsSnapshotLog>> getOwningLists(){
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

}
