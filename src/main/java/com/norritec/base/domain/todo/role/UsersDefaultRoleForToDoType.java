package com.norritec.base.domain.todo.role;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.base.support.context.SessionHolder;

/**
 * Finds the role a user works a To Do Type under by default.
 */
public interface UsersDefaultRoleForToDoType extends BusinessComponent {

  /**
   * The To Do Type's default role when the user belongs to it, or null.
   */
  public Role getDefaultRole(User_Id userId, ToDoType toDoType);

  public static class Factory {
    /**
     * The implementation comes from the current session, not from a constructor.
     */
    public static UsersDefaultRoleForToDoType newInstance() {
      return SessionHolder.getSession().getBusinessComponent(UsersDefaultRoleForToDoType.class);
    }
  }
}
