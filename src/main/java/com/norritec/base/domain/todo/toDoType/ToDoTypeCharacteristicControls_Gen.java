/*
 * Set-backed list of the characteristic control children of one To Do Type; every add and remove
 * goes through the base class's safeAdd and safeRemove.
 */
package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;

import java.util.Set;

public class ToDoTypeCharacteristicControls_Gen extends AbstractEntityList<ToDoTypeCharacteristicControl> implements ToDoTypeCharacteristicControls {

  public ToDoTypeCharacteristicControls_Gen(BusinessEntity owner, Set<ToDoTypeCharacteristicControl> theSet) {
    super(owner, theSet);
  }

  public ToDoType getOwner() {
    return (ToDoType) getAbstractOwner();
  }

  /**
   * The DTO must carry the full key of the child, owner part included.
   */
  public ToDoTypeCharacteristicControl add(DataTransferObject dto) {
    // The DTO must build this child type; any other entity makes the cast throw ClassCastException
    // before anything is added.
    ToDoTypeCharacteristicControl child = (ToDoTypeCharacteristicControl) dto.newEntity();
    // The boolean result is dropped: the child is returned whether or not it went into the set.
    add(child);
    return child;
  }

  public boolean add(ToDoTypeCharacteristicControl child) {
    return safeAdd(child);
  }

  public boolean remove(ToDoTypeCharacteristicControl child) {
    return safeRemove(child);
  }

  public boolean remove(EntityId anId) {
    // Loads the entity for the id and casts it; an id of another entity type throws
    // ClassCastException.
    return remove((ToDoTypeCharacteristicControl) anId.getEntity());
  }
}
