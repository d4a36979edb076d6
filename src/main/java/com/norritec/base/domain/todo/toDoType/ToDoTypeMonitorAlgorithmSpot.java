package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;

/**
 * To Do Type algorithm that monitors a To Do Entry, for example to complete it once its cause is resolved.
 */
public interface ToDoTypeMonitorAlgorithmSpot extends AlgorithmSpot {


  /**
   * The To Do Entry to monitor.
   */
  public void setToDoEntry(ToDoEntry toDoEntry);

  /**
   * True to stop the monitor algorithms that follow this one.
   */
  public boolean getSkipRemainingAlgorithms();
}
