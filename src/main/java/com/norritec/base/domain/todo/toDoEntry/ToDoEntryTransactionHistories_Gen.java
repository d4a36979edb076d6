/*
 * Keeps the log entries of one To Do entry as children in the set passed to the constructor,
 * managed by AbstractEntityList. A new log entry is made from a DTO: its key becomes the owner's
 * id plus a sequence, then the DTO's newEntity builds the entity, which is added through safeAdd.
 * Removal by object, typed id or generic EntityId all end in safeRemove.
 */
package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class ToDoEntryTransactionHistories_Gen extends AbstractEntityList<ToDoEntryTransactionHistory> implements ToDoEntryTransactionHistories {

  public ToDoEntryTransactionHistories_Gen(BusinessEntity owner, Set<ToDoEntryTransactionHistory> theSet) {
    super(owner, theSet);
  }

  public ToDoEntry getOwner() {
    return (ToDoEntry) getAbstractOwner();
  }

  /**
   * Any id already on the DTO is replaced, so the key always belongs to this owner.
   */
  public ToDoEntryTransactionHistory add(ToDoEntryTransactionHistory_DTO childDTO, BigInteger sequence) {
    ToDoEntryTransactionHistory_Id childId = new ToDoEntryTransactionHistory_Id(getOwner().getId(), sequence);
    childDTO.setId(childId);
    ToDoEntryTransactionHistory child = childDTO.newEntity();
    add(child);
    return child;
  }

  /**
   * Takes the key values from the DTO's own id, or nulls when it has none.
   */
  public ToDoEntryTransactionHistory add(DataTransferObject dto) {
    ToDoEntryTransactionHistory_DTO childDTO = (ToDoEntryTransactionHistory_DTO) dto;
    ToDoEntryTransactionHistory_Id passedChildId = childDTO.getId();
    // With an id (E, 5) on the DTO the sequence 5 is kept and the owner part is replaced by this
    // owner's id.
    return add(childDTO, passedChildId == null ? null : passedChildId.getSequence());
  }

  public boolean add(ToDoEntryTransactionHistory child) {
    return safeAdd(child);
  }

  public boolean remove(ToDoEntryTransactionHistory child) {
    return safeRemove(child);
  }

  public boolean remove(ToDoEntryTransactionHistory_Id childId) {
    return remove(childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((ToDoEntryTransactionHistory) anId.getEntity());
  }

  public ToDoEntryTransactionHistory_DTO newChildDTO() {
    return (ToDoEntryTransactionHistory_DTO) SessionHolder.getSession().createDTO(ToDoEntryTransactionHistory.class);
  }
}
