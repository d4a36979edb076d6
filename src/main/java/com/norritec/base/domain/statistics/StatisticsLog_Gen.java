/*
 * Gives StatisticsLog entities an abstract base in which every method with a body, except
 * thisEntity, throws UnsupportedOperationException. A call therefore reaches real data only when a
 * subclass overrides that method. The getters cover the log type, time, status texts,
 * characteristic values, user, message and characteristic type. getDTO and the two setDTO
 * overloads exchange state with StatisticsLog_DTO. getMessageText and
 * getLogCharacteristicValueInfo are left abstract; StatisticsLog_Impl implements them and uses
 * thisEntity to pass itself on as a StatisticsLog.
 */
package com.norritec.base.domain.statistics;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.support.api.AbstractBusinessEntity;

public abstract class StatisticsLog_Gen extends AbstractBusinessEntity<StatisticsLog> {

  /**
   * Casts this to StatisticsLog. The cast fails with ClassCastException unless the concrete
   * subclass also implements StatisticsLog.
   */
  protected StatisticsLog thisEntity() {
    return (StatisticsLog) this;
  }

  /**
   * StatisticsLog_Impl does not override this method, yet its getMessageText calls getId, so the
   * concrete class in use must supply it.
   */
  public StatisticsLog_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public com.norritec.base.api.lookup.LogEntryTypeLookup getLogEntryType() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public DateTime getLogDateTime() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public java.lang.String getStatus() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public java.lang.String getStatusReason() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public java.lang.String getLongDescription() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public java.lang.String getCharacteristicValue() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public java.lang.String getAdhocCharacteristicValue() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public java.lang.String getCharacteristicValueForeignKey1() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public java.lang.String getCharacteristicValueFK2() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public java.lang.String getCharacteristicValueFK3() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public java.lang.String getCharacteristicValueFk4() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public java.lang.String getCharacteristicValueFK5() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Returns the user as an entity. StatisticsLog_DTO, by contrast, stores only a User_Id and
   * resolves it through fetchUser.
   */
  public com.norritec.base.domain.security.user.User getUser() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public Message_Id getMessageId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Pairs with getMessageId. In StatisticsLog_DTO the matching method returns null for a missing
   * id.
   */
  public Message fetchMessage() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public CharacteristicType_Id getCharacteristicTypeId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public CharacteristicType fetchCharacteristicType() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Typed overload for StatisticsLog_DTO. The overload further down accepts any DataTransferObject
   * of StatisticsLog.
   */
  public void setDTO(StatisticsLog_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public StatisticsLog_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Gives access to the parameters that belong to the log's message.
   */
  public StatisticsLogMessageParameters getMessageParameters() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * StatisticsLog_Impl implements this by passing the owning Statistics and this entry to
   * MaintenanceObjectLogHelper.
   */
  public abstract java.lang.String getMessageText();

  /**
   * StatisticsLog_Impl implements this by passing this entry to CharacteristicHelper.
   */
  public abstract java.lang.String getLogCharacteristicValueInfo();

  public void setDTO(DataTransferObject<StatisticsLog> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public java.util.List<SimpleEntityList<StatisticsLog>> getOwningLists() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

}
