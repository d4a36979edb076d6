package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.toDoType.ToDoDrillKeyType;
import com.norritec.base.domain.todo.toDoType.ToDoSortKeyType;
import com.norritec.base.support.context.SessionHolder;

/**
 * Creates a To Do entry from a DTO plus its drill keys, sort keys, message parameters and log
 * entries, running the To Do Type's pre-creation algorithms first.
 */
public interface ToDoCreator extends BusinessComponent {

  /**
   * The header values of the entry to create; at least the To Do Type and the message.
   */
  public void setToDoDTO(ToDoEntry_DTO toDoEntryDTO);

  public void addDrillKeyValue(ToDoDrillKeyType drillKeyType, String value);

  public void addSortKeyValue(ToDoSortKeyType sortKeyType, String value);

  /**
   * Parameters are numbered in the order they are added.
   */
  public void addMessageParameter(String value);

  /**
   * A log entry to write with the new entry; the user and description may be null.
   */
  public void addTransactionHistory(LogTypeLookup logType, User_Id assignedToUserId, String longDescription);

  /**
   * Creates the entry, or returns null when a pre-creation algorithm prevents it.
   */
  public ToDoEntry create();

  public static class Factory {
    /**
     * The implementation comes from the current session, not from a constructor.
     */
    public static ToDoCreator newInstance() {
      return SessionHolder.getSession().getBusinessComponent(ToDoCreator.class);
    }
  }
}
