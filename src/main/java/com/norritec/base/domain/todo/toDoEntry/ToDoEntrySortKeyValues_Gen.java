package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class ToDoEntrySortKeyValues_Gen extends AbstractEntityList<ToDoSortKeyValue> implements ToDoEntrySortKeyValues {

  public ToDoEntrySortKeyValues_Gen(BusinessEntity owner, Set<ToDoSortKeyValue> theSet) {
    super(owner, theSet);
  }

  public ToDoEntry getOwner() {
    return (ToDoEntry) getAbstractOwner();
  }

  /**
   * Any id already on the DTO is replaced, so the key always belongs to this owner.
   */
  public ToDoSortKeyValue add(ToDoSortKeyValue_DTO childDTO, BigInteger sequence) {
    ToDoSortKeyValue_Id childId = new ToDoSortKeyValue_Id(getOwner().getId(), sequence);
    childDTO.setId(childId);
    ToDoSortKeyValue child = childDTO.newEntity();
    add(child);
    return child;
  }

  /**
   * Takes the key values from the DTO's own id, or nulls when it has none.
   */
  public ToDoSortKeyValue add(DataTransferObject dto) {
    ToDoSortKeyValue_DTO childDTO = (ToDoSortKeyValue_DTO) dto;
    ToDoSortKeyValue_Id passedChildId = childDTO.getId();
    return add(childDTO, passedChildId == null ? null : passedChildId.getSequence());
  }

  public boolean add(ToDoSortKeyValue child) {
    return safeAdd(child);
  }

  public boolean remove(ToDoSortKeyValue child) {
    return safeRemove(child);
  }

  public boolean remove(ToDoSortKeyValue_Id childId) {
    return remove(childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((ToDoSortKeyValue) anId.getEntity());
  }

  public ToDoSortKeyValue_DTO newChildDTO() {
    // Needs a current session in SessionHolder.
    return (ToDoSortKeyValue_DTO) SessionHolder.getSession().createDTO(ToDoSortKeyValue.class);
  }
}
