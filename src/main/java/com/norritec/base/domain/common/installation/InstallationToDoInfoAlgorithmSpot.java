package com.norritec.base.domain.common.installation;

import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;

/**
 * Algorithm spot of the installation's information of To Do entries.
 */
public interface InstallationToDoInfoAlgorithmSpot extends AlgorithmSpot {

	public void setToDoEntry(ToDoEntry toDoEntry);

	public void invoke();

	/**
	 * The information to show for the To Do entry.
	 */
	public String getToDoInfo();
}
