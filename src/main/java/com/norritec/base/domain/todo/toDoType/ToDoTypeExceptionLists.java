/*
 * Typed set of the exception list children of one To Do Type, with owner access and add and
 * remove.
 */
package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.SimpleEntityList;

public interface ToDoTypeExceptionLists extends SimpleEntityList<ToDoTypeExceptionList> {

  public ToDoType getOwner();

  public boolean add(ToDoTypeExceptionList child);

  public boolean remove(ToDoTypeExceptionList child);
}
