package com.norritec.base.domain.common.installation;

import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryData;

/**
 * Algorithm spot of the installation's step before a To Do entry is created: the algorithm may change the entry's data or stop its creation.
 */
public interface InstallationToDoEntryPreCreationAlgorithmSpot extends AlgorithmSpot {

	public void setToDoEntryData(ToDoEntryData toDoEntryData);

	public ToDoEntryData getToDoEntryData();

	public void setShouldCreateToDo(Bool shouldCreateToDo);

	/**
	 * Whether the To Do entry is still to be created after the algorithm ran.
	 */
	public Bool getShouldCreateToDo();

	public void invoke();
}
