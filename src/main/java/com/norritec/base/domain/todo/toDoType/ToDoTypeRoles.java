package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.todo.role.Role_Id;

public interface ToDoTypeRoles extends SimpleEntityList<ToDoTypeRole> {

  public ToDoType getOwner();

  public ToDoTypeRole_DTO newChildDTO();

  /**
   * Creates a child keyed by the owner's id plus the given key values.
   */
  public ToDoTypeRole add(ToDoTypeRole_DTO dto, Role_Id toDoRoleId);

  public boolean add(ToDoTypeRole child);

  public boolean remove(ToDoTypeRole child);

  public boolean remove(ToDoTypeRole_Id childId);
}
