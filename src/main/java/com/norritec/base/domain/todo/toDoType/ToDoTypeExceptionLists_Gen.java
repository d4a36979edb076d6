/*
 * Set-backed list of the exception list children of one To Do Type; every add and remove goes
 * through the base class's safeAdd and safeRemove.
 */
package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;

import java.util.Set;

public class ToDoTypeExceptionLists_Gen extends AbstractEntityList<ToDoTypeExceptionList> implements ToDoTypeExceptionLists {

  public ToDoTypeExceptionLists_Gen(BusinessEntity owner, Set<ToDoTypeExceptionList> theSet) {
    super(owner, theSet);
  }

  public ToDoType getOwner() {
    return (ToDoType) getAbstractOwner();
  }

  /**
   * The DTO must carry the full key of the child, owner part included.
   */
  public ToDoTypeExceptionList add(DataTransferObject dto) {
    ToDoTypeExceptionList child = (ToDoTypeExceptionList) dto.newEntity();
    // The boolean result is dropped: the child is returned whether or not it went into the set.
    add(child);
    return child;
  }

  public boolean add(ToDoTypeExceptionList child) {
    return safeAdd(child);
  }

  public boolean remove(ToDoTypeExceptionList child) {
    return safeRemove(child);
  }

  public boolean remove(EntityId anId) {
    // Loads the entity for the id and casts it; an id of another entity type throws
    // ClassCastException.
    return remove((ToDoTypeExceptionList) anId.getEntity());
  }
}
