package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.context.SessionHolder;

import java.util.List;

/**
 * Information about the To Do entries related to a To Do entry: those of the same To Do Type that
 * drill into the same object.
 */
public interface GetRelatedToDoInformation extends BusinessComponent {

  public int getRelatedToDosCount(ToDoEntry tde);

  /**
   * @deprecated the user plays no part in the count; use {@link #getOpenRelatedToDosCount(ToDoEntry)}.
   */
  @Deprecated
  public int getOpenRelatedToDosCount(ToDoEntry tde, User usr);

  public int getOpenRelatedToDosCount(ToDoEntry tde);

  public int getRelatedToDosAssignedToUserCount(ToDoEntry tde, User usr);

  public int getRelatedToDosAssignedToOtherUserCount(ToDoEntry tde, User usr);

  /**
   * A text summing up the related To Do entries, for display with the entry.
   */
  public String getRelatedToDosInformation(ToDoEntry tde, User usr);

  public List<ToDoEntry_Id> getRelatedToDoList(ToDoEntry tde, User usr);

  public static class Factory {
    /**
     * The implementation comes from the current session, not from a constructor.
     */
    public static GetRelatedToDoInformation newInstance() {
      return SessionHolder.getSession().getBusinessComponent(GetRelatedToDoInformation.class);
    }
  }
}
