package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;

abstract class ToDoEntryAssignerService_Gen
	extends
		AbstractPageMaintenance {
	protected ToDoEntryAssignerService_Gen() {
	}

	/**
	 * Element names of the service data; each literal must match the field name used in the
	 * request.
	 */
	public interface STRUCTURE {
		public StringField ASSIGNED_TO_USER = new StringField(
				"ASSIGNED_TO_USER");

		public LookupField<ToDoEntryStatusLookup, ToDoEntryStatusLookup> ENTRY_STATUS_FLG = new LookupField<ToDoEntryStatusLookup, ToDoEntryStatusLookup>(
				"ENTRY_STATUS_FLG");

		public BooleanField SUPERVISOR_ASSIGNMENT_SW = new BooleanField(
				"SUPERVISOR_ASSIGNMENT_SW");

		public StringField TD_ENTRY_ID = new StringField("TD_ENTRY_ID");

		public static interface HEADER {
		}
	}

	public interface DEFAULTS {
	}
}
