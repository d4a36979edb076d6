package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;

/**
 * To Do Type algorithm that routes a To Do Entry to an external system.
 */
public interface ToDoTypeExternalRoutingAlgorithmSpot extends AlgorithmSpot {


  /**
   * The To Do Entry to route to an external system.
   */
  public void setToDoEntry(ToDoEntry toDoEntry);

  /**
   * TRUE once the entry is routed and no further routing algorithm should run.
   */
  public Bool getIsRoutingComplete();
}
