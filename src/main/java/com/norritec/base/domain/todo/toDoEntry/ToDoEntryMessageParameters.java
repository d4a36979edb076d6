package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

public interface ToDoEntryMessageParameters extends SimpleEntityList<ToDoMessageParameter> {

  public ToDoEntry getOwner();

  public ToDoMessageParameter_DTO newChildDTO();

  /**
   * Creates a child keyed by the owner's id plus the given key values.
   */
  public ToDoMessageParameter add(ToDoMessageParameter_DTO dto, BigInteger sequence);

  public boolean add(ToDoMessageParameter child);

  public boolean remove(ToDoMessageParameter child);

  public boolean remove(ToDoMessageParameter_Id childId);
}
