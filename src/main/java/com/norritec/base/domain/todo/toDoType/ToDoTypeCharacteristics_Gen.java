/*
 * Set-backed list of the characteristic children of one To Do Type; every add and remove goes
 * through the base class's safeAdd and safeRemove.
 */
package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;

import java.util.Set;

public class ToDoTypeCharacteristics_Gen extends AbstractEntityList<ToDoTypeCharacteristic> implements ToDoTypeCharacteristics {

  public ToDoTypeCharacteristics_Gen(BusinessEntity owner, Set<ToDoTypeCharacteristic> theSet) {
    super(owner, theSet);
  }

  public ToDoType getOwner() {
    return (ToDoType) getAbstractOwner();
  }

  /**
   * The DTO must carry the full key of the child, owner part included.
   */
  public ToDoTypeCharacteristic add(DataTransferObject dto) {
    // The DTO must build this child type; otherwise the cast throws ClassCastException before
    // anything is added.
    ToDoTypeCharacteristic child = (ToDoTypeCharacteristic) dto.newEntity();
    // The boolean result is dropped: the child is returned whether or not it went into the set.
    add(child);
    return child;
  }

  public boolean add(ToDoTypeCharacteristic child) {
    return safeAdd(child);
  }

  public boolean remove(ToDoTypeCharacteristic child) {
    return safeRemove(child);
  }

  public boolean remove(EntityId anId) {
    // Loads the entity for the id and casts it; an id of another entity type throws
    // ClassCastException.
    return remove((ToDoTypeCharacteristic) anId.getEntity());
  }
}
