/*
 * Defines the full set of accessors for a market process event log entry on top of
 * AbstractBusinessEntity, but every method here only throws UnsupportedOperationException. A
 * concrete subclass must therefore override each member that callers use. References to other
 * entities come in pairs: a getter returns the key, as getMessageId does, and a fetch method, such
 * as fetchMessage, resolves the referenced entity. Data moves in and out through the DTO methods.
 * One setDTO overload takes the typed MarketProcessEventLog_DTO and the other takes the generic
 * DataTransferObject.
 */
package com.norritec.base.domain.market.marketProcessEvent;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.User;

import java.util.List;

/**
 * Encapsulates the behavior of and the data in the Market Process Event Log entity.
 * 
 */
public abstract class MarketProcessEventLog_Gen extends com.norritec.base.support.api.AbstractBusinessEntity<MarketProcessEventLog> {
  
  /**
   * Narrows this instance to the entity interface for the base class. The cast throws
   * ClassCastException if the runtime object does not implement MarketProcessEventLog.
   */
  protected MarketProcessEventLog thisEntity() {
    return ((MarketProcessEventLog) this);
  }
  /**
   * Returns the composite key, which is the owning market process event plus a sequence number
   * (see MarketProcessEventLog_Id).
   */
  public MarketProcessEventLog_Id getId()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


  public String getStatusReason()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


  public String getStatus()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


  public String getLongDescription()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


  /**
   * This and the FK2, FK3, Fk4 and FK5 getters return five separate plain strings. The names are
   * spelled inconsistently, so a caller must use each spelling exactly as written.
   */
  public String getCharacteristicValueForeignKey1()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


  public String getCharacteristicValueFK2()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


  public String getCharacteristicValueFK5()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


  public String getCharacteristicValue()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


  public String getAdhocCharacteristicValue()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


  /**
   * Returns the typed lookup value, whereas the data holder stores this field as a
   * HibernatePOJOLookup.
   */
  public LogEntryTypeLookup getLogEntryType()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


  public String getCharacteristicValueFK3()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


  public String getCharacteristicValueFk4()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


  public DateTime getLogDateTime()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


  /**
   * Returns the full User object, unlike message and characteristic type, which are exposed by key
   * and resolved on demand.
   */
  public User getUser()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


  public Message_Id getMessageId()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  /**
   * Resolves the Message that the key from getMessageId refers to; getMessageId alone does not
   * load the entity.
   */
  public Message fetchMessage()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


  public CharacteristicType_Id getCharacteristicTypeId()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  /**
   * Resolves the entity for the key returned by getCharacteristicTypeId.
   */
  public CharacteristicType fetchCharacteristicType()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


  /**
   * The typed overload. Because the generic overload below has the same name, a call with a
   * MarketProcessEventLog_DTO argument binds here at compile time.
   */
  public void setDTO(MarketProcessEventLog_DTO lowestDto)
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


  public MarketProcessEventLog_DTO getDTO()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


  /**
   * Returns the entry's parameter children, which the data holder keeps in its parameters set.
   */
  public MarketProcessEventLogParameters getParameters()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


  public void setDTO(DataTransferObject<MarketProcessEventLog> dto)
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


  /**
   * Returns the lists that hold this entity. The result is a list of SimpleEntityList, so one
   * entity can belong to several lists.
   */
  public List<SimpleEntityList<MarketProcessEventLog>> getOwningLists()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }


}
