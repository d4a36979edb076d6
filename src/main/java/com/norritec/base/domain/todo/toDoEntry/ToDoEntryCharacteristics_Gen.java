/*
 * Implements the characteristic list of a To Do entry on top of AbstractEntityList. Every
 * DTO-based add ends in the keyed add, which builds the child's id from the owner's id, turns the
 * DTO into an entity and adds it through safeAdd. Removal by id loads the entity and goes through
 * safeRemove.
 */
package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class ToDoEntryCharacteristics_Gen extends AbstractEntityList<ToDoEntryCharacteristic> implements ToDoEntryCharacteristics {

  public ToDoEntryCharacteristics_Gen(BusinessEntity owner, Set<ToDoEntryCharacteristic> theSet) {
    super(owner, theSet);
  }

  public ToDoEntry getOwner() {
    return (ToDoEntry) getAbstractOwner();
  }

  /**
   * Any id already on the DTO is replaced, so the key always belongs to this owner.
   */
  public ToDoEntryCharacteristic add(ToDoEntryCharacteristic_DTO childDTO, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
    // The owner's id comes from getOwner, so the owner needs an id before children are added.
    ToDoEntryCharacteristic_Id childId = new ToDoEntryCharacteristic_Id(getOwner().getId(), characteristicTypeId, sequence);
    childDTO.setId(childId);
    ToDoEntryCharacteristic child = childDTO.newEntity();
    add(child);
    return child;
  }

  /**
   * Takes the key values from the DTO's own id, or nulls when it has none.
   */
  public ToDoEntryCharacteristic add(DataTransferObject dto) {
    ToDoEntryCharacteristic_DTO childDTO = (ToDoEntryCharacteristic_DTO) dto;
    ToDoEntryCharacteristic_Id passedChildId = childDTO.getId();
    // A DTO without an id gives a key with a null type and a null sequence.
    return add(childDTO, passedChildId == null ? null : passedChildId.getCharacteristicTypeId(), passedChildId == null ? null : passedChildId.getSequence());
  }

  public boolean add(ToDoEntryCharacteristic child) {
    return safeAdd(child);
  }

  public boolean remove(ToDoEntryCharacteristic child) {
    return safeRemove(child);
  }

  public boolean remove(ToDoEntryCharacteristic_Id childId) {
    // Loads the entity from the id before removing it.
    return remove(childId.getEntity());
  }

  public boolean remove(EntityId anId) {
    return remove((ToDoEntryCharacteristic) anId.getEntity());
  }

  public ToDoEntryCharacteristic_DTO newChildDTO() {
    // DTOs come from the current session rather than from a constructor.
    return (ToDoEntryCharacteristic_DTO) SessionHolder.getSession().createDTO(ToDoEntryCharacteristic.class);
  }
}
