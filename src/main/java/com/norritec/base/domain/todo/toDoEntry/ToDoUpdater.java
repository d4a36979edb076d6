/*
 * Contract for running a to-do entry's type-specific post-processing and recomputing its priority;
 * Factory fetches the implementation from the current session.
 */
package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

public interface ToDoUpdater extends BusinessComponent {

	public void update(ToDoEntry toDoEntry, ToDoEntry_DTO dto);

	public void update(ToDoEntry toDoEntry);

	public void updatePriority(ToDoEntry toDoEntry);

	public static class Factory {
		public static ToDoUpdater newInstance() {
			return SessionHolder.getSession().getBusinessComponent(
					ToDoUpdater.class);

		}
	}
}
