package com.norritec.base.domain.todo.role;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.base.domain.todo.toDoType.ToDoTypeRole;

public class UsersDefaultRoleForToDoType_Impl extends GenericBusinessComponent implements UsersDefaultRoleForToDoType {

  /**
   * Takes the role that the To Do Type marks as default, and returns it only when the user is one
   * of its users. A type without a default role, or a user outside it, gives null.
   */
  @Override
  public Role getDefaultRole(User_Id userId, ToDoType toDoType) {
    if (userId == null || toDoType == null) {
      return null;
    }
    ToDoTypeRole defaultTypeRole = toDoType.getDefaultRole();
    if (defaultTypeRole == null) {
      return null;
    }
    Role role = defaultTypeRole.fetchIdToDoRole();
    for (RoleUser roleUser : role.getUsers()) {
      if (userId.equals(roleUser.getId().getUserId())) {
        return role;
      }
    }
    return null;
  }
}
