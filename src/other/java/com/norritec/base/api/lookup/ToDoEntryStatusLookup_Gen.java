/*
 * Lookup for the to do entry status field, with a field size of 2 and tests for open, being worked
 * on and completed entries.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class ToDoEntryStatusLookup_Gen extends AbstractRootLookup implements ToDoEntryStatusLookup {

    /**
     * Shared by all instances and returned unchanged by getFieldSize.
     */
    private static final int FIELD_SIZE = 2;

	@Deprecated
    protected ToDoEntryStatusLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "ENTRY_STATUS_FLG              ";
	}

	public int getFieldSize() {
		return FIELD_SIZE;
	}

	public boolean isBeingWorkedOn() {
		return equals(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
	}

	public boolean isCompleted() {
		return equals(ToDoEntryStatusLookup.constants.COMPLETED);
	}

	public boolean isOpen() {
		return equals(ToDoEntryStatusLookup.constants.OPEN);
	}

}
