package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.common.message.ServerMessageFactory;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.role.RoleUser;
import com.norritec.base.domain.todo.role.RoleUsers;
import com.norritec.base.domain.todo.role.Role_Id;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;
import java.util.Iterator;

/**
 * Validates user assignment and status when assigning a new user to a to-do entry.
 * 
 */

public class ToDoEntryAssigner_Impl extends GenericBusinessComponent implements ToDoEntryAssigner {

  @Override
  public void assignToDoEntryUser(ToDoEntry tdEntry, User_Id userId, ToDoEntryStatusLookup newEntryStatus,
      boolean allowReassign) {

    // Only being-worked-on and completed are accepted targets; any other status records an error,
    // and the method still continues to the branches below.
    if (!newEntryStatus.isBeingWorkedOn() && !newEntryStatus.isCompleted()) {
      addError(MessageRepository.invalidStatusAssignment());
    }

    ToDoEntryStatusLookup currentToDoStatus = tdEntry.getToDoEntryStatus();

    // An open entry moves straight to the requested status; the branches below apply only to
    // entries that are already in progress or completed.
    if (currentToDoStatus.isOpen()) {
      updateEntry(tdEntry, userId, newEntryStatus);
    }
    else if (newEntryStatus.equals(currentToDoStatus)) {
      updateSameStatusEntry(tdEntry, allowReassign, userId);
    }
    else if (newEntryStatus.isBeingWorkedOn()) {
      validateWorkedOnSearchEntry(tdEntry);
    }
    else {
      // Completion from a non-open status is handled only when the entry is being worked on and
      // the requester is its assignee.
      if (newEntryStatus.isCompleted()) {
        validateCompletedSearchEntry(tdEntry, userId);
      }
    }
  }

  private void validateWorkedOnSearchEntry(ToDoEntry tdEntry) {

    if (tdEntry.getToDoEntryStatus().isCompleted()) {
      addError(MessageRepository.cantChangeAfterComplete(tdEntry.getId()));
    }
  }

  private void validateCompletedSearchEntry(ToDoEntry tdEntry, User_Id userId) {

    // Equal statuses take the same-status path, so a completed entry never reaches here; any
    // current status other than being-worked-on falls through with no error and no change.
    if (tdEntry.getToDoEntryStatus().isBeingWorkedOn()) {
      if (!userId.equals(tdEntry.getAssignedToUserId())) {
        // This error names the requesting user, while the one in updateSameStatusEntry names the
        // currently assigned user.
        addError(MessageRepository.otherUserAlreadyAssigned(tdEntry.getId(), userId));
      }
      else {
        updateEntry(tdEntry, userId, ToDoEntryStatusLookup.constants.COMPLETED);
      }
    }
  }

  private void updateSameStatusEntry(ToDoEntry tdEntry, boolean allowReassign, User_Id userId) {

    // Reassigning to a different user needs allowReassign; for the same user, updateEntry simply
    // runs again and refreshes the role, the assigner and the history row.
    if (!userId.equals(tdEntry.getAssignedToUserId())) {
      if (allowReassign) {
        updateEntry(tdEntry, userId, tdEntry.getToDoEntryStatus());
      }
      else {
        addError(MessageRepository.otherUserAlreadyAssigned(tdEntry.getId(), tdEntry.getAssignedToUserId()));
      }
    }
    else {
      updateEntry(tdEntry, userId, tdEntry.getToDoEntryStatus());
    }

  }

  /**
   * Scans the entry's role users once to learn two things: whether the logged-in user belongs to
   * the role, and which role the target user holds in it. If the target user is not among them,
   * the role is looked up from the entry's to-do type instead.
   */
  private void updateEntry(ToDoEntry tdEntry, User_Id userId, ToDoEntryStatusLookup status) {

    RoleUsers roleUsers = tdEntry.getToDoRole().getUsers();
    Role_Id updateEntryRoleId = null;
    User_Id loggedInUser = getActiveContextUser().getId();
    boolean isContextUserPartofRole = false;
    if (roleUsers.size() > 0) {

      Iterator<RoleUser> iter = roleUsers.iterator();

      while (iter.hasNext()) {

        RoleUser roleUser = iter.next();
        if (roleUser.fetchIdUser().getId().equals(loggedInUser)) {
          isContextUserPartofRole = true;
        }
        if (roleUser.fetchIdUser().getId().equals(userId)) {
          updateEntryRoleId = roleUser.fetchIdToDoRole().getId();
        }
      }
    }
    // A logged-in user outside the role gets an error naming that user; the to-do type lookup runs
    // only when the logged-in user is a member.
    if (!isContextUserPartofRole) {
      addError(MessageRepository.noValidRoleForUserType(tdEntry.getToDoType().getId(), loggedInUser));
    }
    else if (updateEntryRoleId == null) {
      updateEntryRoleId = getToDoTypeRoleId(userId, tdEntry.getToDoType().getId());
      if (updateEntryRoleId == null) {
        addError(MessageRepository.noValidRoleForUserType(tdEntry.getToDoType().getId(), userId));
      }
    }
    // persistEntry does nothing when no role id was resolved, so a target user with no matching
    // role leaves the entry unchanged.
    persistEntry(tdEntry, status, userId, updateEntryRoleId);
  }

  private void persistEntry(ToDoEntry tdEntry, ToDoEntryStatusLookup status, User_Id userId, Role_Id updateEntryRoleId) {

    if (updateEntryRoleId == null) {
      return;
    }

    boolean wasHandlingEnabled = ToDoEntry_CHandler.isHandlingEnabled();
    ToDoEntry_CHandler.disableHandling();
    try {
      // The first DTO is fetched before the setters run, and it goes to the updater as the entry's
      // original state.
      ToDoEntry_DTO originalToDoEntryDTO = tdEntry.getDTO();
      ToDoEntry_DTO tdEntryDTO = tdEntry.getDTO();
      tdEntryDTO.setToDoEntryStatus(status);
      tdEntryDTO.setToDoRoleId(updateEntryRoleId);
      tdEntryDTO.setAssignedByUserId(getActiveContextUser().getId());

      if (status.isBeingWorkedOn()) {
        tdEntryDTO.setAssignedToUserId(userId);
      }
      else if (status.isCompleted()) {
        tdEntryDTO.setAssignedToUserId(userId);
        tdEntryDTO.setCompletedByUserId(userId);
      }
      tdEntry.setDTO(tdEntryDTO);
      // The history row is created after setDTO, so it reads the new assigned-to user.
      createLogEntry(tdEntry, status);

      ToDoUpdater updater = ToDoUpdater.Factory.newInstance();
      updater.update(tdEntry, originalToDoEntryDTO);
    }
    finally {
      if (wasHandlingEnabled) {
        ToDoEntry_CHandler.enableHandling();
      }
    }
  }

  /**
   * Returns the role from the first row where the user belongs to a role linked to the to-do type,
   * or null when there is none; with several matches, the result depends on the query's row order.
   */
  private Role_Id getToDoTypeRoleId(User_Id userId, ToDoType_Id tdTypeId) {

    // find user roles for the todo type
    Query<RoleUser> queryToDoRole = createQuery("from RoleUser as roleUser, ToDoTypeRole as tdTypeRole  "
        + "where roleUser.id.user = :userId  and tdTypeRole.id.toDoType = :tdTypeId and "
        + "tdTypeRole.id.toDoRole = roleUser.id.toDoRole");
    queryToDoRole.addResult("roleUser", "roleUser");
    queryToDoRole.bindId("userId", userId);
    queryToDoRole.bindId("tdTypeId", tdTypeId);
    RoleUser roleUser = queryToDoRole.firstRow();
    if (roleUser == null) {
      return null;
    }
    return roleUser.fetchIdToDoRole().getId();
  }

  private void createLogEntry(ToDoEntry tdEntry, ToDoEntryStatusLookup status) {
    // generate Assign/ Complete entry
    User_Id userId = getActiveContextUser().getId();
    if (status.isBeingWorkedOn() || status.isCompleted()) {
      ToDoEntryTransactionHistory_DTO logDto = tdEntry.getTransactionHistories().newChildDTO();

      if (status.isBeingWorkedOn()) {
        logDto.setLogType(LogTypeLookup.constants.ASSIGNED);
        logDto.setAssignedToUserId(tdEntry.getAssignedToUserId());
        String expandedMessage = "";
        // The long description uses one message text when the context user assigns the entry to
        // themselves and another when they assign someone else.
        if (tdEntry.getAssignedToUserId().equals(userId)) {
          expandedMessage = getMessageText(11302);
        }
        else {
          expandedMessage = getMessageText(11311);
        }
        logDto.setLongDescription(expandedMessage);
      }
      else if (status.isCompleted()) {
        logDto.setLogType(LogTypeLookup.constants.COMPLETED);
      }

      logDto.setLogDateTime(getSystemDateTime());
      logDto.setUserId(userId);
      tdEntry.getTransactionHistories().add(logDto,
          getNextLogSequenceNumber(tdEntry.getTransactionHistories()));
    }
  }

  /**
   * Returns the highest existing sequence plus one, so the first row gets 1; for example, existing
   * sequences 1, 3 and 2 give 4. Because the search starts from zero, values at or below zero are
   * never picked.
   */
  private BigInteger getNextLogSequenceNumber(ToDoEntryTransactionHistories tdHistories) {
    BigInteger sequence = BigInteger.ZERO;
    for (ToDoEntryTransactionHistory tdHistory : tdHistories) {
      if (tdHistory.fetchIdSequence().compareTo(sequence) > 0) {
        sequence = tdHistory.fetchIdSequence();
      }
    }
    return sequence.add(BigInteger.ONE);
  }

  private String getMessageText(int messageNumber) {
    // Both assigner messages come from this same message category and take no parameters.
    MessageCategory_Id msgCat = new MessageCategory_Id(BigInteger.valueOf(11010));
    MessageParameters params = new MessageParameters();

    ServerMessage msg = ServerMessageFactory.Factory.newInstance().createMessage(msgCat, messageNumber, params);

    return msg.getMessageText();

  }

}
