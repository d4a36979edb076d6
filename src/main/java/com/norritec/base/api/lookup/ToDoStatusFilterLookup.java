package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * @generated
 */
public interface ToDoStatusFilterLookup extends Lookup {

    Constants constants = new Constants();

    /**
     * Returns true if the value of the lookup object is OPEN_AND_BEING_WORKED_ON.
     * 
     * @generated
     */
    public boolean isOpenAndBeingWorkedOn();

    /**
     * Returns true if the value of the lookup object is ALL.
     * 
     * @generated
     */
    public boolean isAll();

    /**
     * Returns true if the value of the lookup object is BEING_WORKED_ON.
     * 
     * @generated
     */
    public boolean isBeingWorkedOn();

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

    public static class Constants {

        public ToDoStatusFilterLookup OPEN_AND_BEING_WORKED_ON;

        public ToDoStatusFilterLookup ALL;

        public ToDoStatusFilterLookup BEING_WORKED_ON;

        public ToDoStatusFilterLookup OPEN;

        public ToDoStatusFilterLookup COMPLETED;

        public void initialize() {
            OPEN_AND_BEING_WORKED_ON = LookupHelper.getLookupInstance(
                    ToDoStatusFilterLookup.class, "OPWR");
            ALL = LookupHelper.getLookupInstance(ToDoStatusFilterLookup.class, "ALLE");
            BEING_WORKED_ON = LookupHelper.getLookupInstance(ToDoStatusFilterLookup.class, "WRKD");
            OPEN = LookupHelper.getLookupInstance(ToDoStatusFilterLookup.class, "OPEN");
            COMPLETED = LookupHelper.getLookupInstance(ToDoStatusFilterLookup.class, "CMPL");
        }
    }
}
