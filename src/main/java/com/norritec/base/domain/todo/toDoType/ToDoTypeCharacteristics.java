/*
 * Typed set of the characteristic children of one To Do Type, with owner access and add and
 * remove.
 */
package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.SimpleEntityList;

public interface ToDoTypeCharacteristics extends SimpleEntityList<ToDoTypeCharacteristic> {

  public ToDoType getOwner();

  public boolean add(ToDoTypeCharacteristic child);

  public boolean remove(ToDoTypeCharacteristic child);
}
