/*
 * Keeps the message parameter children of one To Do entry in the set given to the constructor,
 * through AbstractEntityList. Every add from a DTO keys the child by the owner's id and a sequence
 * before newEntity builds it. Removal by id loads the entity and removes that. newChildDTO asks
 * the session held by SessionHolder for a blank DTO.
 */
package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class ToDoEntryMessageParameters_Gen extends AbstractEntityList<ToDoMessageParameter> implements ToDoEntryMessageParameters {

  public ToDoEntryMessageParameters_Gen(BusinessEntity owner, Set<ToDoMessageParameter> theSet) {
    super(owner, theSet);
  }

  public ToDoEntry getOwner() {
    return (ToDoEntry) getAbstractOwner();
  }

  /**
   * Any id already on the DTO is replaced, so the key always belongs to this owner.
   */
  public ToDoMessageParameter add(ToDoMessageParameter_DTO childDTO, BigInteger sequence) {
    ToDoMessageParameter_Id childId = new ToDoMessageParameter_Id(getOwner().getId(), sequence);
    childDTO.setId(childId);
    ToDoMessageParameter child = childDTO.newEntity();
    add(child);
    return child;
  }

  /**
   * Takes the key values from the DTO's own id, or nulls when it has none.
   */
  public ToDoMessageParameter add(DataTransferObject dto) {
    // A DTO of any other class fails here with ClassCastException.
    ToDoMessageParameter_DTO childDTO = (ToDoMessageParameter_DTO) dto;
    ToDoMessageParameter_Id passedChildId = childDTO.getId();
    return add(childDTO, passedChildId == null ? null : passedChildId.getSequence());
  }

  public boolean add(ToDoMessageParameter child) {
    return safeAdd(child);
  }

  public boolean remove(ToDoMessageParameter child) {
    return safeRemove(child);
  }

  public boolean remove(ToDoMessageParameter_Id childId) {
    // Goes through getEntity, so the child is loaded by its key before safeRemove sees it.
    return remove(childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((ToDoMessageParameter) anId.getEntity());
  }

  public ToDoMessageParameter_DTO newChildDTO() {
    return (ToDoMessageParameter_DTO) SessionHolder.getSession().createDTO(ToDoMessageParameter.class);
  }
}
