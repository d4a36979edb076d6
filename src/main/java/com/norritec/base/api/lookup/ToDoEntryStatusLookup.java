package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * @generated
 */
public interface ToDoEntryStatusLookup extends Lookup {

    Constants constants = new Constants();

    /**
     * Returns true if the value of the lookup object is OPEN.
     * 
     * @generated
     */
    public boolean isOpen();

    /**
     * Returns true if the value of the lookup object is COMPLETED.
     * 
     * @generated
     */
    public boolean isCompleted();

    /**
     * Returns true if the value of the lookup object is BEING_WORKED_ON.
     * 
     * @generated
     */
    public boolean isBeingWorkedOn();

    public static class Constants {

        public ToDoEntryStatusLookup OPEN;

        public ToDoEntryStatusLookup COMPLETED;

        public ToDoEntryStatusLookup BEING_WORKED_ON;

        public void initialize() {
            OPEN = LookupHelper.getLookupInstance(ToDoEntryStatusLookup.class, "O   ");
            COMPLETED = LookupHelper.getLookupInstance(ToDoEntryStatusLookup.class, "C   ");
            BEING_WORKED_ON = LookupHelper.getLookupInstance(ToDoEntryStatusLookup.class, "W   ");
        }
    }
}
