package com.norritec.base.domain.common.installation;

import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;

/**
 * Algorithm spot of the installation's search for the next To Do entry to assign to a user.
 */
public interface InstallationNextToDoAssignmentAlgorithmSpot extends AlgorithmSpot {

	/**
	 * The user who asks for the next To Do entry.
	 */
	public void setUser(User user);

	public void invoke();

	/**
	 * The To Do entry to assign to the user; null when the algorithm found none.
	 */
	public ToDoEntry getToDoEntry();
}
