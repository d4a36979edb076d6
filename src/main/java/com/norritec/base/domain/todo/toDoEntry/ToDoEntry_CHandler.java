package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.domain.todo.role.Role;
import com.norritec.base.domain.todo.role.RoleUser;
import com.norritec.base.domain.todo.toDoType.ToDoTypeRole;

/**
 * Checks that a To Do entry's role may work its To Do Type, and that an assigned user belongs to
 * the role. Code that rewrites an entry after doing these checks itself, such as the assigner,
 * switches the handling off around its update; the switch is kept per thread.
 */
public class ToDoEntry_CHandler extends AbstractChangeHandler<ToDoEntry> {

  private static final ThreadLocal<Boolean> HANDLING_ENABLED = ThreadLocal.withInitial(() -> Boolean.TRUE);

  public static boolean isHandlingEnabled() {
    return HANDLING_ENABLED.get();
  }

  public static void disableHandling() {
    HANDLING_ENABLED.set(Boolean.FALSE);
  }

  public static void enableHandling() {
    HANDLING_ENABLED.set(Boolean.TRUE);
  }

  @Override
  public void handleAddOrChange(ToDoEntry entry, DataTransferObject<ToDoEntry> oldDTO) {
    if (!isHandlingEnabled()) {
      return;
    }
    Role role = entry.getToDoRole();
    if (role == null || entry.getToDoType() == null) {
      return;
    }
    if (!isRoleOfType(entry, role)) {
      addError(MessageRepository.invalidRoleForType(entry));
      return;
    }
    if (entry.getAssignedToUserId() != null && !isUserInRole(entry, role)) {
      addError(MessageRepository.invalidUserForRole(entry));
    }
  }

  private boolean isRoleOfType(ToDoEntry entry, Role role) {
    for (ToDoTypeRole typeRole : entry.getToDoType().getRoles()) {
      if (role.getId().equals(typeRole.getId().getToDoRoleId())) {
        return true;
      }
    }
    return false;
  }

  private boolean isUserInRole(ToDoEntry entry, Role role) {
    for (RoleUser roleUser : role.getUsers()) {
      if (entry.getAssignedToUserId().equals(roleUser.getId().getUserId())) {
        return true;
      }
    }
    return false;
  }
}
