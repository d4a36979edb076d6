/*
 * Defines the entity-side API of an outbound market message log: the fields the DTO carries, plus
 * access to its DTO, its parameters and the lists that own it. Every method in this base class
 * except thisEntity throws UnsupportedOperationException, so working behaviour has to come from a
 * subclass that overrides each method a caller uses. The DTO is read with getDTO and written back
 * with either setDTO overload. Unlike the DTO, the user is exposed directly through getUser rather
 * than as an id.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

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

public abstract class  OutboundMarketMessageLog_Gen extends AbstractBusinessEntity<OutboundMarketMessageLog>  {

   /**
    * Converts "this" to OutboundMarketMessageLog
    */
   protected OutboundMarketMessageLog thisEntity() {
      return (OutboundMarketMessageLog) this;
   }

   /**
    * This getter and each one after it throw until a subclass overrides them; callers get no
    * default value from this class.
    */
   public OutboundMarketMessageLog_Id getId() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public String getStatus() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public String getLongDescription() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public String getCharacteristicValueForeignKey1() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public String getCharacteristicValueFK2() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public String getCharacteristicValueFK5() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public String getCharacteristicValue() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public String getAdhocCharacteristicValue() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public LogEntryTypeLookup getLogEntryType() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public String getCharacteristicValueFK3() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public String getCharacteristicValueFk4() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public DateTime getLogDateTime() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * Returns the User itself, whereas the DTO keeps a User_Id and resolves it in fetchUser.
    */
   public User getUser() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public Message_Id getMessageId() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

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
    * Takes the concrete DTO type; the overload below takes the generic DataTransferObject, and
    * which one runs depends on the static type of the argument.
    */
   public void setDTO(OutboundMarketMessageLog_DTO lowestDto) {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public OutboundMarketMessageLog_DTO getDTO() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public OutboundMarketMessageLogParameters getParameters() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   public void setDTO(DataTransferObject<OutboundMarketMessageLog> dto) {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * Lists the entity lists that hold this entry; like every other accessor here it throws unless
    * overridden.
    */
   public List<SimpleEntityList<OutboundMarketMessageLog>> getOwningLists() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }
}
