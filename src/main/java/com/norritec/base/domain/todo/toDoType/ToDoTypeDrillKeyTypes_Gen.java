/*
 * Set-backed list of the drill key type children of one To Do Type; every add and remove goes
 * through safeAdd and safeRemove.
 */
package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;

import java.util.Set;

public class ToDoTypeDrillKeyTypes_Gen extends AbstractEntityList<ToDoDrillKeyType> implements ToDoTypeDrillKeyTypes {

  public ToDoTypeDrillKeyTypes_Gen(BusinessEntity owner, Set<ToDoDrillKeyType> theSet) {
    super(owner, theSet);
  }

  public ToDoType getOwner() {
    return (ToDoType) getAbstractOwner();
  }

  /**
   * The DTO must carry the full key of the child, owner part included.
   */
  public ToDoDrillKeyType add(DataTransferObject dto) {
    ToDoDrillKeyType child = (ToDoDrillKeyType) dto.newEntity();
    // The boolean result is dropped: the child is returned even if it was not added.
    add(child);
    return child;
  }

  public boolean add(ToDoDrillKeyType child) {
    return safeAdd(child);
  }

  public boolean remove(ToDoDrillKeyType child) {
    return safeRemove(child);
  }

  public boolean remove(EntityId anId) {
    // Loads the entity for the id and casts it; an id of another entity type throws
    // ClassCastException.
    return remove((ToDoDrillKeyType) anId.getEntity());
  }
}
