/*
 * Carries the fields of one outbound market message log entry between layers as a versioned value
 * object keyed by OutboundMarketMessageLog_Id. String fields start as empty strings, the log entry
 * type starts as the lookup instance for an empty code, and the timestamp and reference ids start
 * as null. Most string setters pass their input through modifyVarCharString with a limit for that
 * field, while status and characteristicValue are stored as given. The three fetch methods turn
 * the stored ids into entities only when called, and newEntity leaves building the entity to the
 * base class.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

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

public class OutboundMarketMessageLog_DTO extends AbstractDataTransferObject<OutboundMarketMessageLog> implements Versioned {

   /**
    * Version counter required by Versioned; it starts at 0 and is changed only through setVersion.
    */
   private long                           version;

   private String                         status                     = "";
                                          
   private String                         longDescription            = "";
                                          
   private String                         characteristicValueForeignKey1 = "";
                                          
   private String                         characteristicValueFK2     = "";
                                          
   private String                         characteristicValueFK5     = "";
                                          
   private String                         characteristicValue        = "";
                                          
   private String                         adhocCharacteristicValue   = "";
                                          
   /**
    * Resolved for each instance through LookupHelper with an empty code, rather than left null.
    */
   private LogEntryTypeLookup             logEntryType               = LookupHelper
                                                                             .getLookupInstance(
                                                                                   LogEntryTypeLookup.class,
                                                                                   "");
                                          
   private String                         characteristicValueFK3     = "";
                                          
   private String                         characteristicValueFk4     = "";
                                          
   private DateTime                       logDateTime                = null;
                                          
   /**
    * The user, message and characteristic type are kept as id objects; the matching fetch methods
    * resolve them to entities only when called.
    */
   private User_Id                        userId;
                                          
   private Message_Id                     messageId;
                                          
   private CharacteristicType_Id          characteristicTypeId;
                                          
   @Override
   public String entityName() {
      return "outboundMarketMessageLog";
   }

   @Override
   public OutboundMarketMessageLog_Id getId() {
      return (OutboundMarketMessageLog_Id) getAbstractId();
   }

   public long getVersion() {
      return version;
   }

   public void setVersion(final long newVersion) {
      version = newVersion;
   }

   public String getStatus() {
      return status;
   }

   public void setStatus(final String value) {
      // Stored as given: status and characteristicValue are the only string fields set without
      // modifyVarCharString, so no length limit is applied to them here.
      status = value;
   }

   public String getLongDescription() {
      return longDescription;
   }

   public void setLongDescription(final String value) {
      // Passes the value to modifyVarCharString with the field name and a limit of 4000; the other
      // limited strings use 50, except adhocCharacteristicValue, which uses 254.
      longDescription = modifyVarCharString("longDescription", value, 4000);
   }

   public String getCharacteristicValueForeignKey1() {
      return characteristicValueForeignKey1;
   }

   public void setCharacteristicValueForeignKey1(final String value) {
      characteristicValueForeignKey1 = modifyVarCharString("characteristicValueForeignKey1",
            value, 50);
   }

   public String getCharacteristicValueFK2() {
      return characteristicValueFK2;
   }

   public void setCharacteristicValueFK2(final String value) {
      characteristicValueFK2 = modifyVarCharString("characteristicValueFK2", value, 50);
   }

   public String getCharacteristicValueFK5() {
      return characteristicValueFK5;
   }

   public void setCharacteristicValueFK5(final String value) {
      characteristicValueFK5 = modifyVarCharString("characteristicValueFK5", value, 50);
   }

   public String getCharacteristicValue() {
      return characteristicValue;
   }

   public void setCharacteristicValue(final String value) {
      characteristicValue = value;
   }

   public String getAdhocCharacteristicValue() {
      return adhocCharacteristicValue;
   }

   public void setAdhocCharacteristicValue(final String value) {
      adhocCharacteristicValue = modifyVarCharString("adhocCharacteristicValue", value, 254);
   }

   public LogEntryTypeLookup getLogEntryType() {
      return logEntryType;
   }

   public void setLogEntryType(final LogEntryTypeLookup value) {
      logEntryType = value;
   }

   public String getCharacteristicValueFK3() {
      return characteristicValueFK3;
   }

   public void setCharacteristicValueFK3(final String value) {
      characteristicValueFK3 = modifyVarCharString("characteristicValueFK3", value, 50);
   }

   public String getCharacteristicValueFk4() {
      return characteristicValueFk4;
   }

   public void setCharacteristicValueFk4(final String value) {
      characteristicValueFk4 = modifyVarCharString("characteristicValueFk4", value, 50);
   }

   public DateTime getLogDateTime() {
      return logDateTime;
   }

   public void setLogDateTime(final DateTime value) {
      logDateTime = value;
   }

   public User_Id getUserId() {
      return userId;
   }

   public void setUserId(final User_Id theValue) {
      userId = theValue;
   }

   public User fetchUser() {
      final User_Id id = getUserId();
      // A null reference and an id whose isNull is true both return null, so no lookup is made for
      // an empty key; otherwise the id's getEntity supplies the User.
      if (id == null || id.isNull()) {
         return null;
      }
      return id.getEntity();
   }

   public Message_Id getMessageId() {
      return messageId;
   }

   public void setMessageId(final Message_Id theValue) {
      messageId = theValue;
   }

   public Message fetchMessage() {
      final Message_Id id = getMessageId();
      // Same null rule as fetchUser: a missing or null-valued id returns null, otherwise the
      // Message comes from getEntity.
      if (id == null || id.isNull()) {
         return null;
      }
      return id.getEntity();
   }

   public CharacteristicType_Id getCharacteristicTypeId() {
      return characteristicTypeId;
   }

   public void setCharacteristicTypeId(final CharacteristicType_Id theValue) {
      characteristicTypeId = theValue;
   }

   public CharacteristicType fetchCharacteristicType() {
      final CharacteristicType_Id id = getCharacteristicTypeId();
      // Same null rule again, here for the characteristic type.
      if (id == null || id.isNull()) {
         return null;
      }
      return id.getEntity();
   }

   @Override
   public OutboundMarketMessageLog newEntity() {
      // Entity creation is left to abstractNewEntity in the base class; this override only fixes
      // the return type to OutboundMarketMessageLog.
      return abstractNewEntity();
   }

}
