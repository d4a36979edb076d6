package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.changehandling.CharacteristicValueInterface;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue_Id;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.changehandlers.CharacteristicValueInstance;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Persistent snapshot log entity. Getters call verifyFreshState before reading a field, while
 * setters only store values.
 */
public class StatisticsSnapshotLog_Per extends StatisticsSnapshotLog_Impl
    implements StatisticsSnapshotLog, FrameworkBusinessEntity<StatisticsSnapshotLog> {

  /**
   * The characteristic value used to represent the value for the Characteristic Type on the log
   */
  private String characteristicValue;

  /**
   * The ad hoc characteristic value for the Characteristic Type on the log
   */
  private String adhocCharacteristicValue;

  /**
   * For characteristic value with foreign key 1
   */
  private String characteristicValueForeignKey1;

  /**
   * For characteristic value with foreign key 2
   */
  private String characteristicValueFK2;

  /**
   * For characteristic value with foreign key 3
   */
  private String characteristicValueFK3;

  /**
   * For characteristic value with foreign key 4
   */
  private String characteristicValueFk4;

  /**
   * For characteristic value with foreign key 5
   */
  private String characteristicValueFK5;

  /**
   * The type of entry that this Statistics Snapshot Log represents.
   */
  private LogEntryTypeLookup logEntryType;

  /**
   * The date and time the log entry was created.
   */
  private DateTime logDateTime;

  /**
   * The current status for this log entry.
   */
  private String status;

  /**
   * Description of why the status has been set to its current value.
   */
  private String statusReason;

  /**
   * Long Description of the entity.
   */
  private String longDescription;

  /**
   * The ID of the user.
   */
  private User_Id _id_user;

  /**
   * The user.
   */
  private User user;

  /**
   * The message identifier
   */
  private Message_Id messageId;

  /**
   * Cache for the entity of messageId. fetchMessage fills it, and every setMessageId call clears
   * it.
   */
  private Message _opt_message; // optional optimized relationship

  /**
   * The characteristic type for this log.
   */
  private CharacteristicType_Id characteristicTypeId;

  /**
   * Cache for the entity of characteristicTypeId. fetchCharacteristicType fills it, and every
   * setCharacteristicTypeId call clears it.
   */
  private CharacteristicType _opt_characteristicType; // optional optimized relationship

  /**
   * Backing set of parameter rows. messageParametersList wraps this same set once it has been
   * created.
   */
  private Set<StatisticsSnapshotLogParameter> messageParameters = new HashSet<>();

  private StatisticsSnapshotLogMessageParameters messageParametersList;

  public StatisticsSnapshotLog_Per() {
    // Freshness information is stored at construction. The getters later check against it through
    // verifyFreshState.
    storePersistentFreshnessInfo(this);
  }

  public StatisticsSnapshotLog_Id getId() {
    return (StatisticsSnapshotLog_Id) getPrivateId();
  }

  public void setId(StatisticsSnapshotLog_Id newId) {
    setPrivateId(newId);
  }

  public String getCharacteristicValue() {
    verifyFreshState(); // forced reload if hibernate
    return characteristicValue;
  }

  public void setCharacteristicValue(String value) {
    this.characteristicValue = value;
  }

  public String getAdhocCharacteristicValue() {
    verifyFreshState(); // forced reload if hibernate
    return adhocCharacteristicValue;
  }

  public void setAdhocCharacteristicValue(String value) {
    this.adhocCharacteristicValue = value;
  }

  public String getCharacteristicValueForeignKey1() {
    verifyFreshState(); // forced reload if hibernate
    return characteristicValueForeignKey1;
  }

  public void setCharacteristicValueForeignKey1(String value) {
    this.characteristicValueForeignKey1 = value;
  }

  public String getCharacteristicValueFK2() {
    verifyFreshState(); // forced reload if hibernate
    return characteristicValueFK2;
  }

  public void setCharacteristicValueFK2(String value) {
    this.characteristicValueFK2 = value;
  }

  public String getCharacteristicValueFK3() {
    verifyFreshState(); // forced reload if hibernate
    return characteristicValueFK3;
  }

  public void setCharacteristicValueFK3(String value) {
    this.characteristicValueFK3 = value;
  }

  public String getCharacteristicValueFk4() {
    verifyFreshState(); // forced reload if hibernate
    return characteristicValueFk4;
  }

  public void setCharacteristicValueFk4(String value) {
    this.characteristicValueFk4 = value;
  }

  public String getCharacteristicValueFK5() {
    verifyFreshState(); // forced reload if hibernate
    return characteristicValueFK5;
  }

  public void setCharacteristicValueFK5(String value) {
    this.characteristicValueFK5 = value;
  }

  public LogEntryTypeLookup getLogEntryType() {
    verifyFreshState(); // forced reload if hibernate
    return logEntryType;
  }

  public void setLogEntryType(LogEntryTypeLookup value) {
    this.logEntryType = value;
  }

  public DateTime getLogDateTime() {
    verifyFreshState(); // forced reload if hibernate
    return logDateTime;
  }

  public void setLogDateTime(DateTime value) {
    this.logDateTime = value;
  }

  public String getStatus() {
    verifyFreshState(); // forced reload if hibernate
    return status;
  }

  public void setStatus(String value) {
    this.status = value;
  }

  public String getStatusReason() {
    verifyFreshState(); // forced reload if hibernate
    return statusReason;
  }

  public void setStatusReason(String value) {
    this.statusReason = value;
  }

  public String getLongDescription() {
    verifyFreshState(); // forced reload if hibernate
    return longDescription;
  }

  public void setLongDescription(String value) {
    this.longDescription = value;
  }

  public User getUser() {
    verifyFreshState(); // forced reload if hibernate
    return user;
  }

  /**
   * Keeps _id_user in step with user, and a null user clears both. getDTO reports _id_user.
   */
  public void setUser(User theValue) {
    user = theValue;
    if (theValue == null) {
      _id_user = null;
    } else {
      _id_user = theValue.getId();
    }
  }

  public Message_Id getMessageId() {
    verifyFreshState(); // forced reload if hibernate
    return messageId;
  }

  public void setMessageId(Message_Id newId) {
    // An id whose isNull() is true is stored as null. This means getMessageId returns either null
    // or a real id.
    if ((newId) != null && (newId.isNull()) == true) {
      messageId = null;
    } else {
      messageId = newId;
    }
    // Drops the cached Message so the next fetchMessage loads the entity for the new id.
    _opt_message = null;
  }

  public Message fetchMessage() {
    verifyFreshState(); // forced reload if hibernate
    // Returns null without a lookup when there is no message id.
    if (_opt_message == null && messageId != null) {
      _opt_message = messageId.getEntity();
    }
    return _opt_message;
  }

  public CharacteristicType_Id getCharacteristicTypeId() {
    verifyFreshState(); // forced reload if hibernate
    return characteristicTypeId;
  }

  public void setCharacteristicTypeId(CharacteristicType_Id newId) {
    // A null-valued id is stored as null, as with the message id.
    if ((newId) != null && (newId.isNull()) == true) {
      characteristicTypeId = null;
    } else {
      characteristicTypeId = newId;
    }
    // Drops the cached type so the next fetch matches the new id.
    _opt_characteristicType = null;
  }

  public CharacteristicType fetchCharacteristicType() {
    verifyFreshState(); // forced reload if hibernate
    if (_opt_characteristicType == null && characteristicTypeId != null) {
      _opt_characteristicType = characteristicTypeId.getEntity();
    }
    return _opt_characteristicType;
  }

  public void setDTO(DataTransferObject<StatisticsSnapshotLog> dto) {
    setDTOEtc(dto);
  }

  @Override
  public StatisticsSnapshotLog_DTO getDTO() {
    verifyFreshState(); // forced reload if hibernate
    StatisticsSnapshotLog_DTO dto = new StatisticsSnapshotLog_DTO();
    dto.setId(getId());
    dto.setCharacteristicValue(characteristicValue);
    dto.setAdhocCharacteristicValue(adhocCharacteristicValue);
    dto.setCharacteristicValueForeignKey1(characteristicValueForeignKey1);
    dto.setCharacteristicValueFK2(characteristicValueFK2);
    dto.setCharacteristicValueFK3(characteristicValueFK3);
    dto.setCharacteristicValueFk4(characteristicValueFk4);
    dto.setCharacteristicValueFK5(characteristicValueFK5);
    dto.setLogEntryType(logEntryType);
    dto.setLogDateTime(logDateTime);
    dto.setStatus(status);
    dto.setStatusReason(statusReason);
    dto.setLongDescription(longDescription);
    dto.setVersion(getVersion());
    // These two go through getters, which repeat verifyFreshState; the other fields are read
    // directly.
    dto.setMessageId(getMessageId());
    dto.setCharacteristicTypeId(getCharacteristicTypeId());
    // The user id comes from _id_user, so building the DTO never loads the User entity.
    dto.setUserId(_id_user);
    return dto;
  }

  public String entityName() {
    return "statisticsSnapshotLog";
  }

  public StatisticsSnapshotLogMessageParameters getMessageParameters() {
    verifyFreshState(); // forced reload if hibernate
    // The wrapper is built once and then reused. setRawMessageParameters hands it any later
    // replacement set.
    if (messageParametersList == null) {
      messageParametersList =
          new StatisticsSnapshotLogMessageParameters_Gen(this, messageParameters);
    }
    return messageParametersList;
  }

  public Set<StatisticsSnapshotLogParameter> getRawMessageParameters() {
    return messageParameters;
  }

  public void setRawMessageParameters(Set<StatisticsSnapshotLogParameter> newSet) {
    messageParameters = newSet;
    // Without this step, an existing wrapper would keep working on the old set.
    if (messageParametersList != null) {
      ((EntityList) messageParametersList).updateRawList(messageParameters);
    }
  }

  /**
   * Method to retrieve the owning Key column value which is part of the composite id
   */
  public StatisticsSnapshot fetchIdSnapshot() {
    // May load the owning snapshot through the id if it has not been cached yet.
    return getId().getSnapshot();
  }

  /**
   * Method to retrieve the SEQNO column which is part of the composite id
   */
  public BigInteger fetchIdSequence() {
    return getId().getSequence();
  }

  /*
   * Get the list of owners for this row.
   *
   */
  public final List<SimpleEntityList<StatisticsSnapshotLog>> getOwningLists() {
    List<SimpleEntityList<StatisticsSnapshotLog>> owners =
        new ArrayList<SimpleEntityList<StatisticsSnapshotLog>>();
    // see if owning statisticsSnapshot is not null
    StatisticsSnapshot myStatisticsSnapshot = getId().getSnapshot();
    // A null owner gives an empty list. Otherwise the owner's log list is the only entry.
    if (myStatisticsSnapshot != null) {
      owners.add(myStatisticsSnapshot.getStatisticsSnapshotLog());
    }
    return owners;
  }

  // -----------------------------------------------------------------------
  // Accessing, modifying data values:
  // -----------------------------------------------------------------------

  // Abstract DTO access.
  public DataTransferObject<StatisticsSnapshotLog> setAbstractDTOValues(
      DataTransferObject<StatisticsSnapshotLog> newDto) {
    StatisticsSnapshotLog_DTO dto = (StatisticsSnapshotLog_DTO) newDto;

    Id id = getPrivateId();
    // A missing id or a null-valued id both mean the row is being added.
    boolean beingAdded = id == null || id.isNull();

    // PROLOGUE: (merely establish freshness if hibernate)
    verifyFreshState();

    // Save old DTO if not being added and change handling is enabled
    StatisticsSnapshotLog_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // Old values are captured only for an existing row with change handling on; in every other
    // case null is returned. getDTO has to run here, before the fields below are overwritten.
    if (beingAdded == false && frameworkSession.isChangeHandlingDisabled() == false) {
      oldDTO = getDTO();
    }

    // MIDDLE:
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

    privateSetAbstractDTOValuesMiddle(beingAdded, StatisticsSnapshotLog_Id.NULL, dto,
        persistenceStrategy);

    Id proposedId = dto.getId();

    // Fields are copied only when the persistence strategy asks for it. Otherwise they stay as
    // they were after the middle step.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A null-valued proposed id is stored as no id at all.
      id = (proposedId == null) || (proposedId.isNull()) ? null : proposedId;
      setPrivateId(id);

      characteristicValue = dto.getCharacteristicValue();
      adhocCharacteristicValue = dto.getAdhocCharacteristicValue();
      characteristicValueForeignKey1 = dto.getCharacteristicValueForeignKey1();
      characteristicValueFK2 = dto.getCharacteristicValueFK2();
      characteristicValueFK3 = dto.getCharacteristicValueFK3();
      characteristicValueFk4 = dto.getCharacteristicValueFk4();
      characteristicValueFK5 = dto.getCharacteristicValueFK5();
      logEntryType = dto.getLogEntryType();
      logDateTime = dto.getLogDateTime();
      status = dto.getStatus();
      statusReason = dto.getStatusReason();
      longDescription = dto.getLongDescription();

      // These go through the setters, so null-valued ids become null and the cached entities are
      // cleared.
      setMessageId(dto.getMessageId());
      setCharacteristicTypeId(dto.getCharacteristicTypeId());

      _id_user = dto.getUserId();
      // The user id is validated before the user entity is fetched.
      validateForeignKeyExists(_id_user);
      try {
        // An archived user leaves user null while _id_user still holds the id.
        user = dto.fetchUser();
      } catch (EntityIsArchivedError e) {
        user = null;
      }

      touchVersion(dto.getVersion());

    }
    // The pre-change values, or null for an add or when change handling is off.
    return oldDTO;
  }

  @Override
  public CharacteristicValue fetchCharacteristicValue() {
    // Looks up the value entity by characteristic type and value, both read through
    // freshness-checked accessors.
    return new CharacteristicValue_Id(this.fetchCharacteristicType(),
        this.getCharacteristicValue()).getEntity();
  }
  @Override
  public CharacteristicValueInterface toCharacteristicInterface() {
    return new CharacteristicValueInstance(StatisticsSnapshotLog.properties, this);
  }
}
