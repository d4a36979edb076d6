/*
 * Names the to-do type system event field and tests which of four events this value is:
 * post-processing, information, external routing or priority calculation.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * ToDo Type System Event Lookup
 */
public class ToDoTypeSystemEventLookup_Gen extends AbstractRootLookup implements ToDoTypeSystemEventLookup {

    @Deprecated
    protected ToDoTypeSystemEventLookup getLookup(){ return this; }

    @Override
    public String fieldName() {
        return "TD_TYPE_SEVT_FLG              ";
    }

    /**
     * Each predicate compares this instance with its constant via equals, so the result rests on
     * the equality defined for lookups, not on the field name.
     */
    @Override
    public boolean isToDoPostProcessing(){
        return this.equals(ToDoTypeSystemEventLookup.constants.TO_DO_POST_PROCESSING);
    }

    @Override
    public boolean isToDoInformation(){
        return this.equals(ToDoTypeSystemEventLookup.constants.TO_DO_INFORMATION);
    }

    @Override
    public boolean isToDoExternalRouting(){
        return this.equals(ToDoTypeSystemEventLookup.constants.TO_DO_EXTERNAL_ROUTING);
    }

    @Override
    public boolean isCalculatePriority(){
        return this.equals(ToDoTypeSystemEventLookup.constants.CALCULATE_PRIORITY);
    }

}
