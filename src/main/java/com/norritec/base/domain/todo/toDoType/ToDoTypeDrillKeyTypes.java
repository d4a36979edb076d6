/*
 * Typed set of the drill key type children of one To Do Type, with owner access and add and
 * remove.
 */
package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.SimpleEntityList;

public interface ToDoTypeDrillKeyTypes extends SimpleEntityList<ToDoDrillKeyType> {

  public ToDoType getOwner();

  public boolean add(ToDoDrillKeyType child);

  public boolean remove(ToDoDrillKeyType child);
}
