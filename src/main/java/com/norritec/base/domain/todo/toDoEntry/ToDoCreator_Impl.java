package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.toDoType.ToDoDrillKeyType;
import com.norritec.base.domain.todo.toDoType.ToDoSortKeyType;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.base.domain.todo.toDoType.ToDoTypeRole;
import com.norritec.base.domain.todo.toDoType.ToDoTypeToDoPreCreationAlgorithmSpot;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ToDoCreator_Impl extends GenericBusinessComponent implements ToDoCreator {

  /**
   * Null until setToDoDTO runs, and replaced in create when a pre-creation algorithm returns its
   * own data.
   */
  private ToDoEntryData entryData;

  /**
   * History entries gathered before create; setToDoDTO does not clear this list.
   */
  private final List<ToDoEntryTransactionHistory_DTO> logEntries = new ArrayList<ToDoEntryTransactionHistory_DTO>();

  @Override
  public void setToDoDTO(ToDoEntry_DTO toDoEntryDTO) {
    entryData = new ToDoEntryData(toDoEntryDTO);
  }

  @Override
  public void addDrillKeyValue(ToDoDrillKeyType drillKeyType, String value) {
    // Keyed by the drill key type's sequence, so a second value for the same type replaces the
    // first; create later uses this sequence as the child's key.
    entryData.getDrillKeyValues().put(drillKeyType.getId().getSequence(), value);
  }

  @Override
  public void addSortKeyValue(ToDoSortKeyType sortKeyType, String value) {
    // Keyed by the sort key type's sequence in the same way, so a repeated type replaces the
    // earlier value.
    entryData.getSortKeyValues().put(sortKeyType.getId().getSequence(), value);
  }

  @Override
  public void addMessageParameter(String value) {
    // Kept in call order; create numbers the parameters 1, 2, 3 in that order.
    entryData.getMessageParameters().add(value);
  }

  @Override
  public void addTransactionHistory(LogTypeLookup logType, User_Id assignedToUserId, String longDescription) {
    // Log date, user and sequence are left unset here for create to fill.
    ToDoEntryTransactionHistory_DTO logDTO = createDTO(ToDoEntryTransactionHistory.class);
    logDTO.setLogType(logType);
    logDTO.setAssignedToUserId(assignedToUserId);
    // A null description leaves whatever value the new DTO starts with.
    if (longDescription != null) {
      logDTO.setLongDescription(longDescription);
    }
    logEntries.add(logDTO);
  }

  /**
   * Runs the To Do Type's pre-creation algorithms on the collected data, fills the role, priority,
   * status and creation time the DTO leaves blank, checks the drill and sort keys against the To
   * Do Type, adds the entry with its children, routes it and runs its post-processing.
   */
  @Override
  public ToDoEntry create() {
    ToDoType toDoType = entryData.getToDoEntryDTO().fetchToDoType();
    // A null result leaves the collected data in use unchanged.
    ToDoTypeToDoPreCreationAlgorithmSpot preCreation = toDoType.performToDoPreCreation(entryData, Bool.TRUE);
    if (preCreation != null) {
      // The algorithm can veto creation: nothing is built and null is returned, so callers must
      // handle a null entry.
      if (preCreation.getShouldCreateToDo().isFalse()) {
        return null;
      }
      // The algorithm's data replaces the collected data, and the type is fetched again from its
      // DTO so the defaults and key checks below use the type that data names.
      entryData = preCreation.getToDoEntryData();
      toDoType = entryData.getToDoEntryDTO().fetchToDoType();
    }

    ToDoEntry_DTO dto = entryData.getToDoEntryDTO();
    // A role is defaulted only when none was given; if the type has no default role, the role
    // stays unset.
    if (isNull(dto.getToDoRoleId())) {
      ToDoTypeRole defaultRole = toDoType.getDefaultRole();
      if (defaultRole != null) {
        dto.setToDoRoleId(defaultRole.getId().getToDoRoleId());
      }
    }
    // A priority that is null or has a blank value takes the type's priority.
    if (isNull(dto.getToDoPriority()) || isBlankOrNull(dto.getToDoPriority().value())) {
      dto.setToDoPriority(toDoType.getToDoPriority());
    }
    if (isNull(dto.getToDoEntryStatus()) || isBlankOrNull(dto.getToDoEntryStatus().value())) {
      dto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.OPEN);
    }
    // A creation time already on the DTO is kept; otherwise the current system time is used.
    if (isNull(dto.getCreationDateTime())) {
      dto.setCreationDateTime(getSystemDateTime());
    }

    // Drill key values must match the type's drill key types in count: two drill key types with
    // one value added gives an error. Only counts are compared, not which sequences were used.
    if (entryData.getDrillKeyValues().size() != toDoType.getDrillKeyTypes().size()) {
      addError(MessageRepository.numberOfDrillKeyValuesInconsistentWithDrillKeyTypes(toDoType.getId()));
    }
    // Sort keys may be fewer than the type's sort key types but not more: three values against two
    // types is an error, one against two is not.
    if (entryData.getSortKeyValues().size() > toDoType.getSortKeyTypes().size()) {
      addError(MessageRepository.numberOfSortKeyValuesInconsistentWithSortKeyTypes(toDoType.getId()));
    }

    // The entity is built whether or not the checks above added errors.
    ToDoEntry entry = dto.newEntity();
    for (Map.Entry<BigInteger, String> drillKey : entryData.getDrillKeyValues().entrySet()) {
      ToDoDrillKeyValue_DTO drillDTO = entry.getDrillKeyValues().newChildDTO();
      drillDTO.setKeyValue(drillKey.getValue());
      entry.getDrillKeyValues().add(drillDTO, drillKey.getKey());
    }
    for (Map.Entry<BigInteger, String> sortKey : entryData.getSortKeyValues().entrySet()) {
      ToDoSortKeyValue_DTO sortDTO = entry.getSortKeyValues().newChildDTO();
      sortDTO.setKeyValue(sortKey.getValue());
      entry.getSortKeyValues().add(sortDTO, sortKey.getKey());
    }
    // Parameters get sequences from 1 upward in the order they were added: parameters a and b get
    // sequences 1 and 2.
    BigInteger parameterSequence = BigInteger.ZERO;
    for (String parameter : entryData.getMessageParameters()) {
      parameterSequence = parameterSequence.add(BigInteger.ONE);
      ToDoMessageParameter_DTO parameterDTO = entry.getMessageParameters().newChildDTO();
      parameterDTO.setMessageParameterValue(parameter);
      entry.getMessageParameters().add(parameterDTO, parameterSequence);
    }
    for (ToDoEntryTransactionHistory_DTO logDTO : logEntries) {
      // Each history entry is stamped with the system time and the active user at creation and
      // takes the entry's next log sequence as it is added.
      logDTO.setLogDateTime(getSystemDateTime());
      logDTO.setUserId(getActiveContextUser().getId());
      entry.getTransactionHistories().add(logDTO, entry.getNextLogEntrySequence());
    }

    toDoType.routeToDo(entry);
    ToDoUpdater.Factory.newInstance().update(entry);
    return entry;
  }
}
