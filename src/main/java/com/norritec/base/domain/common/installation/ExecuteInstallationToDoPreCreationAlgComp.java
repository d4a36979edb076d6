package com.norritec.base.domain.common.installation;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryData;
import com.norritec.base.domain.todo.toDoType.ToDoTypeToDoPreCreationAlgorithmSpot;

/**
 * This algorithm spot executes the To Do Entry Pre-Creation algorithms associated to the Installation.
 * <BR>
 *  This plug-in spot is called via the ToDo Entry Pre-Creation algorithm plug-in. It executes the To Do
 *  Entry Pre-Creation algorithms associated on the Installation definition.
 * </BR>
 */
public interface ExecuteInstallationToDoPreCreationAlgComp extends BusinessComponent, ToDoTypeToDoPreCreationAlgorithmSpot {

  /**
   * Callers set the entry data and the create flag before invoke and read both back afterwards;
   * invoke may replace them.
   */
  @Override
  void invoke();

  @Override
  void setToDoEntryData(ToDoEntryData toDoEntryData);

  @Override
  void setShouldCreateToDo(Bool shouldCreateToDo);

  @Override
  ToDoEntryData getToDoEntryData();

  @Override
  Bool getShouldCreateToDo();
}
