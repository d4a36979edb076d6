package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * @generated
 */
public class ToDoStatusFilterLookup_Gen extends AbstractComponentLookup<ToDoStatusFilterLookup> {

    public String fieldName() {
        return "TD_STAT_FILTER_FLG            ";
    }

    public boolean isOpenAndBeingWorkedOn() {
        return getLookup().equals(ToDoStatusFilterLookup.constants.OPEN_AND_BEING_WORKED_ON);
    }

    public boolean isAll() {
        return getLookup().equals(ToDoStatusFilterLookup.constants.ALL);
    }

    public boolean isBeingWorkedOn() {
        return getLookup().equals(ToDoStatusFilterLookup.constants.BEING_WORKED_ON);
    }

    public boolean isOpen() {
        return getLookup().equals(ToDoStatusFilterLookup.constants.OPEN);
    }

    public boolean isCompleted() {
        return getLookup().equals(ToDoStatusFilterLookup.constants.COMPLETED);
    }
}
