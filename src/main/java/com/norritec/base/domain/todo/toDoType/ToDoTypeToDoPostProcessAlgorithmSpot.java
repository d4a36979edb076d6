package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;

/**
 * To Do Type algorithm that runs after a To Do Entry is added or changed.
 */
public interface ToDoTypeToDoPostProcessAlgorithmSpot extends AlgorithmSpot {


  /**
   * The entry as it was before the change.
   */
  public void setOldToDoEntryDTO(ToDoEntry_DTO oldToDoEntryDTO);

  /**
   * The entry as it is after the change.
   */
  public void setNewToDoEntry(ToDoEntry newToDoEntry);
}
