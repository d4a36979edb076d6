package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

public interface ToDoEntryTransactionHistories extends SimpleEntityList<ToDoEntryTransactionHistory> {

  public ToDoEntry getOwner();

  public ToDoEntryTransactionHistory_DTO newChildDTO();

  /**
   * Creates a child keyed by the owner's id plus the given key values.
   */
  public ToDoEntryTransactionHistory add(ToDoEntryTransactionHistory_DTO dto, BigInteger sequence);

  public boolean add(ToDoEntryTransactionHistory child);

  public boolean remove(ToDoEntryTransactionHistory child);

  public boolean remove(ToDoEntryTransactionHistory_Id childId);
}
