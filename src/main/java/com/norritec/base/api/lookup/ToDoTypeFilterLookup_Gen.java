/*
 * Binds the to-do type filter lookup to its field name and answers whether this value is the all
 * or the specific to-do type constant, in each case by equality.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * ToDo Type Filter Lookup
 */
public class ToDoTypeFilterLookup_Gen extends AbstractRootLookup implements ToDoTypeFilterLookup {

    @Deprecated
    protected ToDoTypeFilterLookup getLookup(){ return this; }

    @Override
    public String fieldName() {
        // Returned with its trailing spaces intact, so a comparison against the bare name fails
        // unless one side is trimmed.
        return "TD_TYPE_FILTER_FLG            ";
    }

    @Override
    public boolean isSpecificToDoType(){
        return this.equals(ToDoTypeFilterLookup.constants.SPECIFIC_TO_DO_TYPE);
    }

    @Override
    public boolean isAll(){
        return this.equals(ToDoTypeFilterLookup.constants.ALL);
    }

}
