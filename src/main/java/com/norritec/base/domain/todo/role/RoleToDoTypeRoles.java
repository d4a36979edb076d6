/*
 * Declares the list of To Do Type role entries owned by a Role, through which entries are built,
 * added and removed, either as entities or by their id.
 */
package com.norritec.base.domain.todo.role;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.todo.toDoType.ToDoTypeRole;
import com.norritec.base.domain.todo.toDoType.ToDoTypeRole_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoTypeRole_Id;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;

public interface RoleToDoTypeRoles extends SimpleEntityList<ToDoTypeRole> {

  public Role getOwner();

  /**
   * The DTO to fill and then pass to add together with a To Do Type id.
   */
  public ToDoTypeRole_DTO newChildDTO();

  /**
   * Creates a child keyed by the owner's id plus the given key values.
   */
  public ToDoTypeRole add(ToDoTypeRole_DTO dto, ToDoType_Id toDoTypeId);

  public boolean add(ToDoTypeRole child);

  public boolean remove(ToDoTypeRole child);

  public boolean remove(ToDoTypeRole_Id childId);
}
