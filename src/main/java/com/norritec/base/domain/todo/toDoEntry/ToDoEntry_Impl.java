package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.SendToLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.common.message.ServerMessageFactory;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.role.Role_Id;
import com.norritec.base.domain.todo.toDoType.ToDoDrillKeyType;
import com.norritec.base.domain.todo.toDoType.ToDoSortKeyType;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Business methods of a To Do entry: its log, its completion and forwarding, and its message text
 * and keys.
 */
public abstract class ToDoEntry_Impl extends AbstractBusinessEntity<ToDoEntry> {

  protected ToDoEntry thisEntity() {
    return (ToDoEntry) this;
  }

  /**
   * The owned characteristics of the given type, in sequence order.
   */
  public List getSortedCharacteristicsOfType(CharacteristicType characteristicType) {
    ListFilter charFilter = thisEntity().getCharacteristics()
        .createFilter("where this.id.characteristicType = :charType order by this.id.sequence", "ToDoEntry_Impl");
    charFilter.bindEntity("charType", characteristicType);
    return charFilter.list();
  }

  /**
   * Logs that the entry was forwarded, to its current role or to its current assigned user. A
   * forward to a role carries the role in its description.
   */
  public void addLogEntry(SendToLookup sendTo) {
    ToDoEntry entry = thisEntity();
    ToDoEntryTransactionHistory_DTO logDTO = entry.getTransactionHistories().newChildDTO();
    logDTO.setLogType(LogTypeLookup.constants.FORWARDED);
    logDTO.setLogDateTime(getSystemDateTime());
    logDTO.setUserId(getActiveContextUser().getId());
    if (sendTo.isRole()) {
      logDTO.setToDoRoleId(entry.getToDoRole().getId());
      logDTO.setLongDescription(MessageRepository.forwardToRoleLogMessage(entry.getToDoRole()).getMessageText());
    } else {
      logDTO.setAssignedToUserId(entry.getAssignedToUserId());
    }
    entry.getTransactionHistories().add(logDTO, getNextLogEntrySequence());
  }

  public ToDoRequiredSkillsRetriever_Impl.SkillLevel getRequiredTopSkillLevelFromCharacteristics() {
    return ToDoRequiredSkillsRetriever.Factory.newInstance().getRequiredTopSkillLevel(thisEntity());
  }

  public Map<String, Integer> getRequiredSkillLevelsFromCharacteristics() {
    return ToDoRequiredSkillsRetriever.Factory.newInstance().getRequiredSkillLevels(thisEntity());
  }

  /**
   * Adds the value as the message parameter after the last one.
   */
  public void addToDoEntryMessageParam(String value) {
    ToDoEntryMessageParameters parameters = thisEntity().getMessageParameters();
    BigInteger sequence = BigInteger.ZERO;
    for (ToDoMessageParameter parameter : parameters) {
      sequence = sequence.max(parameter.fetchIdSequence());
    }
    ToDoMessageParameter_DTO parameterDTO = parameters.newChildDTO();
    parameterDTO.setMessageParameterValue(value);
    parameters.add(parameterDTO, sequence.add(BigInteger.ONE));
  }

  /**
   * Gives each drill key type of the To Do Type that has no value yet the id of this entry, so that
   * the entry drills into itself.
   */
  public void addToDoEntryDrillKeys() {
    ToDoEntry entry = thisEntity();
    ToDoEntryDrillKeyValues values = entry.getDrillKeyValues();
    for (ToDoDrillKeyType drillKeyType : entry.getToDoType().getDrillKeyTypes()) {
      BigInteger sequence = drillKeyType.getId().getSequence();
      if (hasDrillKey(values, sequence)) {
        continue;
      }
      ToDoDrillKeyValue_DTO drillDTO = values.newChildDTO();
      drillDTO.setKeyValue(entry.getId().getIdValue());
      values.add(drillDTO, sequence);
    }
  }

  private boolean hasDrillKey(ToDoEntryDrillKeyValues values, BigInteger sequence) {
    for (ToDoDrillKeyValue value : values) {
      if (sequence.equals(value.fetchIdSequence())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Adds the value for the first sort key type of the To Do Type, in sequence order, that has no
   * value yet. Nothing is added when every sort key already has one.
   */
  public void addToDoEntrySortKeys(String value) {
    ToDoEntry entry = thisEntity();
    ToDoEntrySortKeyValues values = entry.getSortKeyValues();
    SortedMap<BigInteger, ToDoSortKeyType> types = new TreeMap<BigInteger, ToDoSortKeyType>();
    for (ToDoSortKeyType sortKeyType : entry.getToDoType().getSortKeyTypes()) {
      types.put(sortKeyType.getId().getSequence(), sortKeyType);
    }
    for (ToDoSortKeyValue existing : values) {
      types.remove(existing.fetchIdSequence());
    }
    if (types.isEmpty()) {
      return;
    }
    ToDoSortKeyValue_DTO sortDTO = values.newChildDTO();
    sortDTO.setKeyValue(value);
    values.add(sortDTO, types.firstKey());
  }

  /**
   * The entry's message with its parameters filled in, in parameter sequence order.
   */
  public String getMessageText() {
    ToDoEntry entry = thisEntity();
    SortedMap<BigInteger, String> ordered = new TreeMap<BigInteger, String>();
    for (ToDoMessageParameter parameter : entry.getMessageParameters()) {
      ordered.put(parameter.fetchIdSequence(), parameter.getMessageParameterValue());
    }
    MessageParameters parameters = new MessageParameters();
    for (String value : ordered.values()) {
      parameters.addRawString(value);
    }
    Message_Id messageId = entry.getMessage().getId();
    return ServerMessageFactory.Factory.newInstance()
        .createMessage(messageId.getMessageCategoryId(), messageId.getMessageNumber().intValue(), parameters)
        .getMessageText();
  }

  public void complete() {
    complete(false);
  }

  /**
   * Completes the entry for the active user and logs it; a completed entry is left as it is. With
   * ignoreSkipRoleValidations the role and user checks of the change handler are skipped, for
   * completions the system makes on the user's behalf.
   */
  public void complete(boolean ignoreSkipRoleValidations) {
    ToDoEntry entry = thisEntity();
    if (entry.getToDoEntryStatus().isCompleted()) {
      return;
    }
    User_Id userId = getActiveContextUser().getId();
    ToDoEntry_DTO oldDTO = entry.getDTO();
    ToDoEntry_DTO dto = entry.getDTO();
    dto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.COMPLETED);
    dto.setCompletedByUserId(userId);
    dto.setCompletedDatetime(getSystemDateTime());
    boolean wasHandlingEnabled = ToDoEntry_CHandler.isHandlingEnabled();
    if (ignoreSkipRoleValidations) {
      ToDoEntry_CHandler.disableHandling();
    }
    try {
      entry.setDTO(dto);
    } finally {
      if (wasHandlingEnabled) {
        ToDoEntry_CHandler.enableHandling();
      }
    }
    ToDoEntryTransactionHistory_DTO logDTO = entry.getTransactionHistories().newChildDTO();
    logDTO.setLogType(LogTypeLookup.constants.COMPLETED);
    logDTO.setLogDateTime(getSystemDateTime());
    logDTO.setUserId(userId);
    logDTO.setAssignedToUserId(entry.getAssignedToUserId());
    entry.getTransactionHistories().add(logDTO, getNextLogEntrySequence());
    ToDoUpdater.Factory.newInstance().update(entry, oldDTO);
  }

  /**
   * When the entry was last assigned to a user: the latest assigned or forwarded-to-user log
   * entry, or the entry's own assigned time when the log has none.
   */
  public DateTime getLatestAssignedDateTime() {
    DateTime latest = null;
    for (ToDoEntryTransactionHistory log : thisEntity().getTransactionHistories()) {
      LogTypeLookup logType = log.getLogType();
      boolean toUser = logType.isAssigned() || (logType.isForwarded() && log.getAssignedToUserId() != null);
      if (toUser && log.getLogDateTime() != null && (latest == null || log.getLogDateTime().isAfter(latest))) {
        latest = log.getLogDateTime();
      }
    }
    return latest != null ? latest : thisEntity().getAssignedDateTime();
  }

  /**
   * Sends the entry back to the role's queue: it becomes open again, without an assigned user.
   */
  public void forwardToRole(Role_Id roleId, String comments) {
    ToDoEntry entry = thisEntity();
    ToDoEntry_DTO oldDTO = entry.getDTO();
    ToDoEntry_DTO dto = entry.getDTO();
    dto.setToDoRoleId(roleId);
    dto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.OPEN);
    dto.setAssignedToUserId(null);
    dto.setAssignedDateTime(null);
    if (comments != null) {
      dto.setComments(comments);
    }
    entry.setDTO(dto);
    addLogEntry(SendToLookup.constants.ROLE);
    ToDoUpdater.Factory.newInstance().update(entry, oldDTO);
  }

  /**
   * Assigns the entry to the user, who is then working on it.
   */
  public void forwardToUser(User_Id userId, String comments) {
    ToDoEntry entry = thisEntity();
    ToDoEntry_DTO oldDTO = entry.getDTO();
    ToDoEntry_DTO dto = entry.getDTO();
    dto.setAssignedToUserId(userId);
    dto.setAssignedByUserId(getActiveContextUser().getId());
    dto.setAssignedDateTime(getSystemDateTime());
    dto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
    if (comments != null) {
      dto.setComments(comments);
    }
    entry.setDTO(dto);
    addLogEntry(SendToLookup.constants.USER);
    ToDoUpdater.Factory.newInstance().update(entry, oldDTO);
  }

  public String getInfo() {
    return thisEntity().getToDoType().getToDoInfo(thisEntity());
  }

  /**
   * The number of log entries users wrote by hand (user details), as shown by the manual log
   * switch of the current To Do.
   */
  public long getNumberOfLogEntries() {
    long count = 0;
    for (ToDoEntryTransactionHistory log : thisEntity().getTransactionHistories()) {
      if (log.getLogType().isUserDetails()) {
        count++;
      }
    }
    return count;
  }

  /**
   * One more than the highest log sequence, or 1 for an entry without log entries.
   */
  public BigInteger getNextLogEntrySequence() {
    BigInteger sequence = BigInteger.ZERO;
    for (ToDoEntryTransactionHistory log : thisEntity().getTransactionHistories()) {
      sequence = sequence.max(log.fetchIdSequence());
    }
    return sequence.add(BigInteger.ONE);
  }
}
