/*
 * List of a To Do Type's sort key types, added and removed by child entity.
 */
package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.SimpleEntityList;

public interface ToDoTypeSortKeyTypes extends SimpleEntityList<ToDoSortKeyType> {

  public ToDoType getOwner();

  public boolean add(ToDoSortKeyType child);

  public boolean remove(ToDoSortKeyType child);
}
