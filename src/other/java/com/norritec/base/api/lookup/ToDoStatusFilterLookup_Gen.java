/*
 * Names the to-do status filter field and exposes one predicate per filter value, each an equality
 * test against a shared constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * ToDo Status Filter Lookup
 */
public class ToDoStatusFilterLookup_Gen extends AbstractRootLookup implements ToDoStatusFilterLookup {

    @Deprecated
    protected ToDoStatusFilterLookup getLookup(){ return this; }

    @Override
    public String fieldName() {
        return "TD_STAT_FILTER_FLG            ";
    }

    @Override
    public boolean isAll(){
        return this.equals(ToDoStatusFilterLookup.constants.ALL);
    }

    /**
     * Matches only the combined open-and-being-worked-on constant, so an OPEN or BEING_WORKED_ON
     * value returns false here. Callers that want to match any of these states must check all
     * three predicates.
     */
    @Override
    public boolean isOpenAndBeingWorkedOn(){
        return this.equals(ToDoStatusFilterLookup.constants.OPEN_AND_BEING_WORKED_ON);
    }

    @Override
    public boolean isBeingWorkedOn(){
        return this.equals(ToDoStatusFilterLookup.constants.BEING_WORKED_ON);
    }

    @Override
    public boolean isOpen(){
        return this.equals(ToDoStatusFilterLookup.constants.OPEN);
    }

    @Override
    public boolean isCompleted(){
        return this.equals(ToDoStatusFilterLookup.constants.COMPLETED);
    }

}
