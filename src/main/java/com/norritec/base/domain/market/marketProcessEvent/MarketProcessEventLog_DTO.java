package com.norritec.base.domain.market.marketProcessEvent;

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

/**
 * Data carrier for a market process event log. String fields start as empty strings rather than
 * null. The user, message and characteristic type references start as null.
 */
public class MarketProcessEventLog_DTO extends AbstractDataTransferObject<MarketProcessEventLog>
    implements Versioned {
  private long version;
  private String statusReason;
  private String status;
  private String longDescription;
  private String characteristicValueForeignKey1;
  private String characteristicValueFK2;
  private String characteristicValueFK5;
  private String characteristicValue;
  private String adhocCharacteristicValue;
  private LogEntryTypeLookup logEntryType;
  private String characteristicValueFK3;
  private String characteristicValueFk4;
  private DateTime logDateTime;
  private User_Id userId;
  private Message_Id messageId;
  private CharacteristicType_Id characteristicTypeId;

  /**
   * Returns the System Entity Name
   */
  @Override
  public String entityName() {
    return "marketProcessEventLog";
  }

  /**
   * Instantiate a new DTO.
   */
  public MarketProcessEventLog_DTO() {
    // Default state: strings are empty and the log entry type is the lookup for an empty code.
    // logDateTime is null, and the three id references are never assigned here, so they stay null.
    super();
    statusReason = "";
    status = "";
    longDescription = "";
    characteristicValueForeignKey1 = "";
    characteristicValueFK2 = "";
    characteristicValueFK5 = "";
    characteristicValue = "";
    adhocCharacteristicValue = "";
    logEntryType = LookupHelper.getLookupInstance(LogEntryTypeLookup.class, "");
    characteristicValueFK3 = "";
    characteristicValueFk4 = "";
    logDateTime = null;
  }

  /**
   * Returns the ID of the associated entity.
   */
  @Override
  public MarketProcessEventLog_Id getId() {
    return (MarketProcessEventLog_Id) this.getAbstractId();
  }

  /**
   * This method returns the version of the DTO.
   * 
   * @return long the version
   */
  @Override
  public long getVersion() {
    return this.version;
  }

  /**
   * This method allows the version of the DTO to be set.
   * 
   * @param newVersion
   *          the version for the DTO
   */
  public void setVersion(long newVersion) {
    this.version = newVersion;
  }

  /**
   * Get the value of Market Proc Evt Status Reason.
   */
  public String getStatusReason() {
    return statusReason;
  }

  /**
   * Set the value of Market Proc Evt Status Reason (at most 30 characters).
   */
  public void setStatusReason(String value) {
    // Length-limited setters pass the property name and its maximum length to modifyVarCharString.
    // Example: status reason has limit 30, long description 4000, and the adhoc value 254.
    this.statusReason = modifyVarCharString("statusReason", value, 30);
  }

  /**
   * Get the value of Market Process Event Log Status.
   */
  public String getStatus() {
    return status;
  }

  /**
   * Set the value of Market Process Event Log Status.
   */
  public void setStatus(String value) {
    // Unlike most string setters, status is stored as given, with no length limit applied here.
    this.status = value;
  }

  /**
   * Get the value of Market Proc Evt Long Desc.
   */
  public String getLongDescription() {
    return longDescription;
  }

  /**
   * Set the value of Market Proc Evt Long Desc (at most 4000 characters).
   */
  public void setLongDescription(String value) {
    this.longDescription = modifyVarCharString("longDescription", value, 4000);
  }

  /**
   * Get the value of Char Foreign Key1 Value.
   */
  public String getCharacteristicValueForeignKey1() {
    return characteristicValueForeignKey1;
  }

  /**
   * Set the value of Characteristic Foreign Key1 (at most 50 characters).
   */
  public void setCharacteristicValueForeignKey1(String value) {
    // The foreign key value accessors are spelled differently (ForeignKey1, FK2, FK3, Fk4, FK5).
    // Callers and any name-based lookup must use each spelling exactly.
    this.characteristicValueForeignKey1 = modifyVarCharString("characteristicValueForeignKey1",
        value, 50);
  }

  /**
   * Get the value of Characteristic Foreign Key2 Value.
   */
  public String getCharacteristicValueFK2() {
    return characteristicValueFK2;
  }

  /**
   * Set the value of Characteristic Foreign Key2 Value (at most 50 characters).
   */
  public void setCharacteristicValueFK2(String value) {
    this.characteristicValueFK2 = modifyVarCharString("characteristicValueFK2", value, 50);
  }

  /**
   * Get the value of Char Foreign Key5 Value.
   */
  public String getCharacteristicValueFK5() {
    return characteristicValueFK5;
  }

  /**
   * Set the value of Char Foreign Key5 Value (at most 50 characters).
   */
  public void setCharacteristicValueFK5(String value) {
    this.characteristicValueFK5 = modifyVarCharString("characteristicValueFK5", value, 50);
  }

  /**
   * Get the value of Ad-Hoc Characteristic Value.
   */
  public String getCharacteristicValue() {
    return characteristicValue;
  }

  /**
   * Set the value of Ad-Hoc Characteristic Value.
   */
  public void setCharacteristicValue(String value) {
    // Stored as given; only adhocCharacteristicValue gets a length limit.
    this.characteristicValue = value;
  }

  /**
   * Get the value of Ad-Hoc Characteristic Value.
   */
  public String getAdhocCharacteristicValue() {
    return adhocCharacteristicValue;
  }

  /**
   * Set the value of Ad-Hoc Characteristic Value (at most 254 characters).
   */
  public void setAdhocCharacteristicValue(String value) {
    this.adhocCharacteristicValue = modifyVarCharString("adhocCharacteristicValue", value, 254);
  }

  /**
   * Get the value of Log Entry Type.
   */
  public LogEntryTypeLookup getLogEntryType() {
    return logEntryType;
  }

  /**
   * Set the value of Log Entry Type.
   */
  public void setLogEntryType(LogEntryTypeLookup value) {
    // Stored as given, so null replaces the empty-code lookup set by the constructor.
    this.logEntryType = value;
  }

  /**
   * Get the value of Char Foreign Key3 Value.
   */
  public String getCharacteristicValueFK3() {
    return characteristicValueFK3;
  }

  /**
   * Set the value of Char Foreign Key3 Value (at most 50 characters).
   */
  public void setCharacteristicValueFK3(String value) {
    this.characteristicValueFK3 = modifyVarCharString("characteristicValueFK3", value, 50);
  }

  /**
   * Get the value of Characteristic Foreign Key4 Value.
   */
  public String getCharacteristicValueFk4() {
    return characteristicValueFk4;
  }

  /**
   * Set the value of Characteristic Foreign Key4 Value (at most 50 characters).
   */
  public void setCharacteristicValueFk4(String value) {
    this.characteristicValueFk4 = modifyVarCharString("characteristicValueFk4", value, 50);
  }

  /**
   * Get the value of Log DateTime.
   */
  public DateTime getLogDateTime() {
    return logDateTime;
  }

  /**
   * Set the value of Log DateTime.
   */
  public void setLogDateTime(DateTime value) {
    this.logDateTime = value;
  }

  /**
   * Get the value of User Id.
   */
  public User_Id getUserId() {
    return userId;
  }

  /**
   * Set the value of User Id.
   */
  public void setUserId(User_Id theValue) {
    userId = theValue;
  }

  /**
   * Fetch the User associated with this MarketProcessEventLog.
   */
  public User fetchUser() {
    // Returns null both when no user id is set and when it is the NULL key; only a real key loads
    // the entity.
    User_Id id = getUserId();
    if (id != null && !id.isNull()) {
      return id.getEntity();
    }
    else {
      return null;
    }
  }

  /**
   * Get the value of Message Number.
   */
  public Message_Id getMessageId() {
    return messageId;
  }

  /**
   * Set the value of Message Number.
   */
  public void setMessageId(Message_Id theValue) {
    messageId = theValue;
  }

  /**
   * Fetch the Message associated with this MarketProcessEventLog.
   */
  public Message fetchMessage() {
    // Same rule as fetchUser: null or the NULL key gives null without a lookup.
    Message_Id id = getMessageId();
    if (id != null && !id.isNull()) {
      return id.getEntity();
    }
    else {
      return null;
    }
  }

  /**
   * Get the value of Characteristic Type.
   */
  public CharacteristicType_Id getCharacteristicTypeId() {
    return characteristicTypeId;
  }

  /**
   * Set the value of Characteristic Type.
   */
  public void setCharacteristicTypeId(CharacteristicType_Id theValue) {
    characteristicTypeId = theValue;
  }

  /**
   * Fetch the CharacteristicType associated with this MarketProcessEventLog.
   */
  public CharacteristicType fetchCharacteristicType() {
    // Same rule as fetchUser: null or the NULL key gives null without a lookup.
    CharacteristicType_Id id = getCharacteristicTypeId();
    if (id != null && !id.isNull()) {
      return id.getEntity();
    }
    else {
      return null;
    }
  }

  /**
   * Creates a new instance of the corresponding entity.
   * 
   * @return newly instantiated business entity
   */
  @Override
  public MarketProcessEventLog newEntity() {
    // Entity creation is delegated to abstractNewEntity, as in MarketProcessEventLogParameters_Gen
    // where the child DTO gets its id before newEntity is called.
    return this.abstractNewEntity();
  }
}
