package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * @generated
 */
public class ToDoEntryStatusLookup_Gen extends AbstractComponentLookup<ToDoEntryStatusLookup> {

    private static final int FIELD_SIZE = 2;

    public String fieldName() {
        return "ENTRY_STATUS_FLG              ";
    }

    @Override
    public int getFieldSize() {
        return FIELD_SIZE;
    }

    public boolean isOpen() {
        return getLookup().equals(ToDoEntryStatusLookup.constants.OPEN);
    }

    public boolean isCompleted() {
        return getLookup().equals(ToDoEntryStatusLookup.constants.COMPLETED);
    }

    public boolean isBeingWorkedOn() {
        return getLookup().equals(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
    }
}
