package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.ToDoTypeSystemEventLookup;

import java.math.BigInteger;

public interface ToDoTypeAlgorithms extends SimpleEntityList<ToDoTypeAlgorithm> {

  public ToDoType getOwner();

  public ToDoTypeAlgorithm_DTO newChildDTO();

  /**
   * Creates a child keyed by the owner's id plus the given key values.
   */
  public ToDoTypeAlgorithm add(ToDoTypeAlgorithm_DTO dto, ToDoTypeSystemEventLookup toDoTypeSystemEvent, BigInteger sequence);

  public boolean add(ToDoTypeAlgorithm child);

  public boolean remove(ToDoTypeAlgorithm child);

  public boolean remove(ToDoTypeAlgorithm_Id childId);
}
