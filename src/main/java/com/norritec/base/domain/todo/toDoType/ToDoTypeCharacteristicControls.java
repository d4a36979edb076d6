/*
 * Typed set of the characteristic control children of one To Do Type, with owner access and add
 * and remove.
 */
package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.SimpleEntityList;

public interface ToDoTypeCharacteristicControls extends SimpleEntityList<ToDoTypeCharacteristicControl> {

  public ToDoType getOwner();

  public boolean add(ToDoTypeCharacteristicControl child);

  public boolean remove(ToDoTypeCharacteristicControl child);
}
