package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.domain.security.user.User_Id;

public class ToDoEntryAssignerService
	extends
		ToDoEntryAssignerService_Gen {

	public ToDoEntryAssignerService() {
		super();
	}

	@Override
	public void change(DataElement data) {
		ToDoEntry toDoEntry = data
				.getRequiredEntity(
						ToDoEntryAssignerService_Gen.STRUCTURE.TD_ENTRY_ID,
						ToDoEntry.class);

		String userId = data
				.getString(ToDoEntryAssignerService_Gen.STRUCTURE.ASSIGNED_TO_USER);
		User_Id assignedUser = new User_Id(userId);

		Bool supervisorAssignmentSw = data
				.get(ToDoEntryAssignerService_Gen.STRUCTURE.SUPERVISOR_ASSIGNMENT_SW);
		// A missing switch counts as false, so value() below is never called on null.
		if (supervisorAssignmentSw == null) {
			supervisorAssignmentSw = Bool.FALSE;
		}

		ToDoEntryStatusLookup status = data
				.get(ToDoEntryAssignerService_Gen.STRUCTURE.ENTRY_STATUS_FLG);

		ToDoEntryAssigner assigner = ToDoEntryAssigner.Factory.newInstance();

		assigner.assignToDoEntryUser(toDoEntry, assignedUser, status,
				supervisorAssignmentSw.value());

		setOverrideResultForChange(data);
	}
}
