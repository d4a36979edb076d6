package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.lookup.TodoPriorityFlagLookup;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;

/**
 * To Do Type algorithm that calculates the priority of a To Do Entry.
 */
public interface ToDoTypeCalculatePriorityAlgorithmSpot extends AlgorithmSpot {


  /**
   * The To Do Entry whose priority is to be calculated.
   */
  public void setToDoEntry(ToDoEntry toDoEntry);

  /**
   * The calculated priority, or null to leave the priority to the next algorithm.
   */
  public TodoPriorityFlagLookup getCalculatedPriority();
}
