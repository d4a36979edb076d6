package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.algorithms.AlgorithmSpot;

public interface ToDoTypeToDoPreCreationAlgorithmSpot extends AlgorithmSpot {

	/**
	 * Sets data needed to create ToDo Entry.
	 * <p>
	 * Allows adjustments to ToDo Type, Description, ToDo Role to display, ToDoPriorityFlag, and Sort Key objects.
	 * 
	 * @param p_toDoEntryData
	 */
	public void setToDoEntryData(com.norritec.base.domain.todo.toDoEntry.ToDoEntryData p_toDoEntryData);

	/**
	 * SHOULD_CREATE_TODO determines if an actual ToDo Entry is created. (Y/N)
	 * 
	 * @param p_shouldCreateToDo
	 */
	public void setShouldCreateToDo(com.norritec.base.api.datatypes.Bool p_shouldCreateToDo);

	/**
	 * @return ToDo Entry Data
	 */
	public com.norritec.base.domain.todo.toDoEntry.ToDoEntryData getToDoEntryData();

	/**
	 * SHOULD_CREATE_TODO determines if an actual ToDo Entry is created. (Y/N)
	 * 
	 * @return TRUE or FALSE as defined by algorithm writer.
	 */
	public com.norritec.base.api.datatypes.Bool getShouldCreateToDo();

}
