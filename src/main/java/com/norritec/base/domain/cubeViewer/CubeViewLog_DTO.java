/*
 * Holds the values of one cube view log entry so a caller can fill them in with setters and then
 * call newEntity, which hands them to the base class's abstractNewEntity to build a CubeViewLog.
 * The key lives in the base class and is read back through getAbstractId; CubeViewLogs_Gen.add
 * sets it from the owner's id and a sequence just before calling newEntity. Most string setters
 * pass through the base class's modifyVarCharString with a property name and a length limit. The
 * four references are held as ids, and the fetch methods resolve them only when asked.
 */
package com.norritec.base.domain.cubeViewer;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Transfer object for one log entry. The version field is the one Versioned requires.
 */
public class CubeViewLog_DTO extends AbstractDataTransferObject<CubeViewLog>
    implements Versioned {

  /**
   * Plain long that starts at zero by Java default; setVersion stores any value without checks.
   */
  private long version;

  public String entityName() {

    // Same name that CubeViewLog_Id.getEntityName returns, so the DTO and its key name the same
    // entity.
    return "cubeViewLog";

  }

  public CubeViewLog_Id getId() {

    // The stored id is cast, so a key of another type throws ClassCastException here; a null id
    // stays null through the cast, which CubeViewLogs_Gen.add(DataTransferObject) tests before
    // reading the sequence.
    return (CubeViewLog_Id)getAbstractId();

  }

  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }

  /**
   * String fields start as empty strings, not null, and the log entry type starts as the lookup
   * for an empty code. Only logDateTime and the id fields start null.
   */
  public CubeViewLog_DTO() {

    
    // status and characteristicValue are stored as given. Every other string setter passes through
    // modifyVarCharString.
    status = "";
    longDescription = "";
    characteristicValueForeignKey1 = "";
    characteristicValueFK2 = "";
    characteristicValueFK5 = "";
    characteristicValue = "";
    adhocCharacteristicValue = "";
    this.logEntryType = LookupHelper.getLookupInstance(LogEntryTypeLookup.class, "");
    characteristicValueFK3 = "";
    characteristicValueFk4 = "";
    this.logDateTime = null;
    
  }

  private String status;
  public String getStatus () {
    return status;
  }
  /**
   * Stores null as given, so getStatus can return null even though the constructor starts it as an
   * empty string.
   */
  public void setStatus (String value) {
     this.status = value;
  }

  private String longDescription;
  public String getLongDescription () {
    return longDescription;
  }
  public void setLongDescription (String value) {
     // The property name and the limit go to modifyVarCharString with the value. Limits are 4000
     // here, 254 for the adhoc value and 50 for each foreign-key value.
     this.longDescription = modifyVarCharString("longDescription", value, 4000);
  }

  private String characteristicValueForeignKey1;
  public String getCharacteristicValueForeignKey1 () {
    return characteristicValueForeignKey1;
  }
  public void setCharacteristicValueForeignKey1 (String value) {
     this.characteristicValueForeignKey1 = modifyVarCharString("characteristicValueForeignKey1", value, 50);
  }

  private String characteristicValueFK2;
  public String getCharacteristicValueFK2 () {
    return characteristicValueFK2;
  }
  public void setCharacteristicValueFK2 (String value) {
     this.characteristicValueFK2 = modifyVarCharString("characteristicValueFK2", value, 50);
  }

  private String characteristicValueFK5;
  public String getCharacteristicValueFK5 () {
    return characteristicValueFK5;
  }
  public void setCharacteristicValueFK5 (String value) {
     this.characteristicValueFK5 = modifyVarCharString("characteristicValueFK5", value, 50);
  }

  private String characteristicValue;
  public String getCharacteristicValue () {
    return characteristicValue;
  }
  public void setCharacteristicValue (String value) {
     this.characteristicValue = value;
  }

  private String adhocCharacteristicValue;
  public String getAdhocCharacteristicValue () {
    return adhocCharacteristicValue;
  }
  public void setAdhocCharacteristicValue (String value) {
     this.adhocCharacteristicValue = modifyVarCharString("adhocCharacteristicValue", value, 254);
  }

  private LogEntryTypeLookup logEntryType;
  public LogEntryTypeLookup getLogEntryType () {
    return logEntryType;
  }
  /**
   * Accepts null, which replaces the empty-code lookup set by the constructor.
   */
  public void setLogEntryType (LogEntryTypeLookup value) {
     this.logEntryType = value;
  }

  private String characteristicValueFK3;
  public String getCharacteristicValueFK3 () {
    return characteristicValueFK3;
  }
  public void setCharacteristicValueFK3 (String value) {
     this.characteristicValueFK3 = modifyVarCharString("characteristicValueFK3", value, 50);
  }

  private String characteristicValueFk4;
  public String getCharacteristicValueFk4 () {
    return characteristicValueFk4;
  }
  public void setCharacteristicValueFk4 (String value) {
     // The property name matches this field's spelling with a lowercase k, unlike FK2, FK3 and
     // FK5.
     this.characteristicValueFk4 = modifyVarCharString("characteristicValueFk4", value, 50);
  }

  private DateTime logDateTime;
  public DateTime getLogDateTime () {
    return logDateTime;
  }
  public void setLogDateTime (DateTime value) {
     // Stored without conversion; the field stays null until this setter is called.
     this.logDateTime = value;
  }

  private User_Id userId;
  public User_Id getUserId () {
    return userId;
  }
  public void setUserId (User_Id theValue) {
   // Stores only the key; no entity is loaded until fetchUser is called.
   this.userId = theValue;
  }
  /**
   * Each fetch method returns null both for a null id and for an id whose isNull() is true, so
   * callers cannot assume an entity. Only a non-null id reaches getEntity().
   */
  public User fetchUser() {
    User_Id id = getUserId();
    // The null test runs first, so isNull is never called on a missing id.
    if (id == null || id.isNull()) {
      return null;
    }
    // Loads through the id on every call and does not cache the entity, unlike
    // CubeViewLog_Id.getCubeView, which keeps the loaded parent in a transient field.
    return id.getEntity();
  }

  private Message_Id messageId;
  public Message_Id getMessageId () {
    return messageId;
  }
  public void setMessageId (Message_Id theValue) {
   this.messageId = theValue;
  }
  public Message fetchMessage() {
    Message_Id id = getMessageId();
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  private BusinessObjectStatusReason_Id statusReasonId;
  public BusinessObjectStatusReason_Id getStatusReasonId () {
    return statusReasonId;
  }
  public void setStatusReasonId (BusinessObjectStatusReason_Id theValue) {
   this.statusReasonId = theValue;
  }
  public BusinessObjectStatusReason fetchStatusReason() {
    BusinessObjectStatusReason_Id id = getStatusReasonId();
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  private CharacteristicType_Id characteristicTypeId;
  public CharacteristicType_Id getCharacteristicTypeId () {
    return characteristicTypeId;
  }
  public void setCharacteristicTypeId (CharacteristicType_Id theValue) {
   this.characteristicTypeId = theValue;
  }
  public CharacteristicType fetchCharacteristicType() {
    CharacteristicType_Id id = getCharacteristicTypeId();
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  /**
   * When called by CubeViewLogs_Gen.add, the id has already been set from the owner's id and the
   * sequence; a DTO passed to add(DataTransferObject) keeps only its own sequence and takes the
   * owner part from the list.
   */
  public CubeViewLog newEntity() {
    // The entity is built from this DTO's current values.
    return abstractNewEntity();
  }

}
