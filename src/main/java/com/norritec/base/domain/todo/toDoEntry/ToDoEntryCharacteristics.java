/*
 * Declares the list of characteristics owned by one To Do entry: newChildDTO supplies new child
 * DTOs, and add with a characteristic type id and sequence builds the keyed child.
 */
package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

import java.math.BigInteger;

public interface ToDoEntryCharacteristics extends SimpleEntityList<ToDoEntryCharacteristic> {

  public ToDoEntry getOwner();

  public ToDoEntryCharacteristic_DTO newChildDTO();

  /**
   * Creates a child keyed by the owner's id plus the given key values.
   */
  public ToDoEntryCharacteristic add(ToDoEntryCharacteristic_DTO dto, CharacteristicType_Id characteristicTypeId, BigInteger sequence);

  public boolean add(ToDoEntryCharacteristic child);

  public boolean remove(ToDoEntryCharacteristic child);

  /**
   * Removes by id; the implementation loads the entity from the id first.
   */
  public boolean remove(ToDoEntryCharacteristic_Id childId);
}
