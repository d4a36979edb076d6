package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

public interface ToDoEntryDrillKeyValues extends SimpleEntityList<ToDoDrillKeyValue> {

  public ToDoEntry getOwner();

  public ToDoDrillKeyValue_DTO newChildDTO();

  /**
   * Creates a child keyed by the owner's id plus the given key values.
   */
  public ToDoDrillKeyValue add(ToDoDrillKeyValue_DTO dto, BigInteger sequence);

  public boolean add(ToDoDrillKeyValue child);

  public boolean remove(ToDoDrillKeyValue child);

  public boolean remove(ToDoDrillKeyValue_Id childId);
}
