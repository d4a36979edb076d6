package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

public interface ToDoEntrySortKeyValues extends SimpleEntityList<ToDoSortKeyValue> {

  public ToDoEntry getOwner();

  public ToDoSortKeyValue_DTO newChildDTO();

  /**
   * Creates a child keyed by the owner's id plus the given key values.
   */
  public ToDoSortKeyValue add(ToDoSortKeyValue_DTO dto, BigInteger sequence);

  public boolean add(ToDoSortKeyValue child);

  public boolean remove(ToDoSortKeyValue child);

  public boolean remove(ToDoSortKeyValue_Id childId);
}
