/*
 * Carries the field values of one migration object log entry between the entity and its callers.
 * The persistence class fills a new instance in getDTO, and setAbstractDTOValues reads one back,
 * copying each field and resolving the user through fetchUser. The version travels with the values
 * through Versioned. The id is held by the base class and read back as MigrationObjectLog_Id.
 * String fields start as empty strings rather than null, while the date and the user, message and
 * characteristic type ids start null until set.
 */
package com.norritec.base.domain.migration.object;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Detached copy of the values of a MigrationObjectLog, used to create or update the entity.
 */
public class MigrationObjectLog_DTO extends AbstractDataTransferObject<MigrationObjectLog> implements Versioned {

  /**
   * Copied from the entity in getDTO and handed back to touchVersion when the DTO is applied to an
   * entity.
   */
  private long version;
  private DateTime logDateTime;
  private LogEntryTypeLookup logEntryType = LookupHelper.getLookupInstance(LogEntryTypeLookup.class, "");
  /**
   * The empty-string defaults hold only until a setter runs, since the setters store whatever they
   * receive, null included.
   */
  private String status = "";
  private String statusReason = "";
  private String longDescription = "";
  private String characteristicValue = "";
  private String adhocCharacteristicValue = "";
  private String characteristicValueForeignKey1 = "";
  private String characteristicValueFK2 = "";
  private String characteristicValueFK3 = "";
  private String characteristicValueFk4 = "";
  private String characteristicValueFK5 = "";
  /**
   * The user is held as an id only; fetchUser resolves it on demand, and the entity's getDTO fills
   * this from its stored user id.
   */
  private User_Id userId;
  private Message_Id messageId;
  private CharacteristicType_Id characteristicTypeId;

  @Override
  public String entityName() {
    return "migrationObjectLog";
  }

  @Override
  public MigrationObjectLog_Id getId() {
    // The id is stored untyped in the base class, so the cast assumes a MigrationObjectLog_Id was
    // set, as the entity's getDTO does.
    return (MigrationObjectLog_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }


  public DateTime getLogDateTime() {
    return logDateTime;
  }

  public void setLogDateTime(DateTime value) {
    this.logDateTime = value;
  }

  public LogEntryTypeLookup getLogEntryType() {
    return logEntryType;
  }

  public void setLogEntryType(LogEntryTypeLookup value) {
    this.logEntryType = value;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String value) {
    this.status = value;
  }

  public String getStatusReason() {
    return statusReason;
  }

  public void setStatusReason(String value) {
    this.statusReason = value;
  }

  public String getLongDescription() {
    return longDescription;
  }

  public void setLongDescription(String value) {
    this.longDescription = value;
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

  public String getCharacteristicValueFK5() {
    return characteristicValueFK5;
  }

  public void setCharacteristicValueFK5(String value) {
    this.characteristicValueFK5 = value;
  }

  public User_Id getUserId() {
    return userId;
  }

  public void setUserId(User_Id value) {
    this.userId = value;
  }

  public Message_Id getMessageId() {
    return messageId;
  }

  public void setMessageId(Message_Id value) {
    this.messageId = value;
  }

  public CharacteristicType_Id getCharacteristicTypeId() {
    return characteristicTypeId;
  }

  public void setCharacteristicTypeId(CharacteristicType_Id value) {
    this.characteristicTypeId = value;
  }

  /**
   * Returns null both for a missing id and for an id whose value is null, so no lookup runs then.
   * Otherwise each call loads the user through the id, and the entity's setAbstractDTOValues
   * catches the archived-entity error this load can raise.
   */
  public com.norritec.base.domain.security.user.User fetchUser() {
    return (userId == null || userId.isNull()) ? null : userId.getEntity();
  }

  @Override
  public MigrationObjectLog newEntity() {
    return abstractNewEntity();
  }
}
