package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.context.SessionHolder;

/**
 * Assigns a To Do entry to a user, checking the entry's status and the user's roles.
 */
public interface ToDoEntryAssigner extends BusinessComponent {

  /**
   * Moves the entry to the new status (being worked on or completed) for the given user. An entry
   * already held by another user is taken over only when allowReassign is set.
   */
  public void assignToDoEntryUser(ToDoEntry tdEntry, User_Id userId, ToDoEntryStatusLookup newEntryStatus,
      boolean allowReassign);

  public static class Factory {
    /**
     * The implementation comes from the current session, not from a constructor.
     */
    public static ToDoEntryAssigner newInstance() {
      return SessionHolder.getSession().getBusinessComponent(ToDoEntryAssigner.class);
    }
  }
}
