/*
 * Set-backed list of a To Do Type's algorithm children. Adding from a DTO builds the child key
 * from the owner's id plus the given event and sequence, stores that key on the DTO, creates the
 * entity and adds it through safeAdd. Removal by id loads the entity first and then removes it.
 */
package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.ToDoTypeSystemEventLookup;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class ToDoTypeAlgorithms_Gen extends AbstractEntityList<ToDoTypeAlgorithm> implements ToDoTypeAlgorithms {

  public ToDoTypeAlgorithms_Gen(BusinessEntity owner, Set<ToDoTypeAlgorithm> theSet) {
    super(owner, theSet);
  }

  public ToDoType getOwner() {
    return (ToDoType) getAbstractOwner();
  }

  /**
   * Any id already on the DTO is replaced, so the key always belongs to this owner.
   */
  public ToDoTypeAlgorithm add(ToDoTypeAlgorithm_DTO childDTO, ToDoTypeSystemEventLookup toDoTypeSystemEvent, BigInteger sequence) {
    ToDoTypeAlgorithm_Id childId = new ToDoTypeAlgorithm_Id(getOwner().getId(), toDoTypeSystemEvent, sequence);
    childDTO.setId(childId);
    ToDoTypeAlgorithm child = childDTO.newEntity();
    add(child);
    return child;
  }

  /**
   * Takes the key values from the DTO's own id, or nulls when it has none.
   */
  public ToDoTypeAlgorithm add(DataTransferObject dto) {
    ToDoTypeAlgorithm_DTO childDTO = (ToDoTypeAlgorithm_DTO) dto;
    ToDoTypeAlgorithm_Id passedChildId = childDTO.getId();
    // A DTO without an id gives a null event and a null sequence; the owner part of any existing
    // id is dropped, since the three-argument add rebuilds the key from getOwner.
    return add(childDTO, passedChildId == null ? null : passedChildId.getToDoTypeSystemEvent(), passedChildId == null ? null : passedChildId.getSequence());
  }

  public boolean add(ToDoTypeAlgorithm child) {
    return safeAdd(child);
  }

  public boolean remove(ToDoTypeAlgorithm child) {
    return safeRemove(child);
  }

  public boolean remove(ToDoTypeAlgorithm_Id childId) {
    return remove(childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    // Casts the loaded entity, so the id must belong to this list's child type.
    return remove((ToDoTypeAlgorithm) anId.getEntity());
  }

  public ToDoTypeAlgorithm_DTO newChildDTO() {
    // The DTO comes from the current session.
    return (ToDoTypeAlgorithm_DTO) SessionHolder.getSession().createDTO(ToDoTypeAlgorithm.class);
  }
}
