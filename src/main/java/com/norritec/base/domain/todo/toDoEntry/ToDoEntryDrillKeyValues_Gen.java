/*
 * Keeps the drill key value children of one To Do entry in the set handed to the constructor,
 * through AbstractEntityList. Adding from a DTO stamps a key made of the owner's id and a
 * sequence, builds the entity from the DTO and adds it. Removal by id first resolves the entity.
 * New child DTOs come from the current session.
 */
package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class ToDoEntryDrillKeyValues_Gen extends AbstractEntityList<ToDoDrillKeyValue> implements ToDoEntryDrillKeyValues {

  public ToDoEntryDrillKeyValues_Gen(BusinessEntity owner, Set<ToDoDrillKeyValue> theSet) {
    super(owner, theSet);
  }

  public ToDoEntry getOwner() {
    return (ToDoEntry) getAbstractOwner();
  }

  /**
   * Any id already on the DTO is replaced, so the key always belongs to this owner.
   */
  public ToDoDrillKeyValue add(ToDoDrillKeyValue_DTO childDTO, BigInteger sequence) {
    // With owner id E and sequence 2 the child key is (E, 2); a null sequence is passed through
    // unchanged.
    ToDoDrillKeyValue_Id childId = new ToDoDrillKeyValue_Id(getOwner().getId(), sequence);
    childDTO.setId(childId);
    ToDoDrillKeyValue child = childDTO.newEntity();
    add(child);
    return child;
  }

  /**
   * Takes the key values from the DTO's own id, or nulls when it has none.
   */
  public ToDoDrillKeyValue add(DataTransferObject dto) {
    ToDoDrillKeyValue_DTO childDTO = (ToDoDrillKeyValue_DTO) dto;
    ToDoDrillKeyValue_Id passedChildId = childDTO.getId();
    return add(childDTO, passedChildId == null ? null : passedChildId.getSequence());
  }

  public boolean add(ToDoDrillKeyValue child) {
    return safeAdd(child);
  }

  public boolean remove(ToDoDrillKeyValue child) {
    return safeRemove(child);
  }

  public boolean remove(ToDoDrillKeyValue_Id childId) {
    return remove(childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((ToDoDrillKeyValue) anId.getEntity());
  }

  public ToDoDrillKeyValue_DTO newChildDTO() {
    return (ToDoDrillKeyValue_DTO) SessionHolder.getSession().createDTO(ToDoDrillKeyValue.class);
  }
}
