/*
 * Names the to-do type usage field and tells automatic from manual usage by equality with the
 * shared constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * ToDo Type Usage Lookup
 */
public class ToDoTypeUsageLookup_Gen extends AbstractRootLookup implements ToDoTypeUsageLookup {

    @Deprecated
    protected ToDoTypeUsageLookup getLookup(){ return this; }

    @Override
    public String fieldName() {
        return "TD_USAGE_TYPE_FLG             ";
    }

    /**
     * A value that is neither constant makes both this predicate and isManual return false.
     */
    @Override
    public boolean isAutomatic(){
        return this.equals(ToDoTypeUsageLookup.constants.AUTOMATIC);
    }

    @Override
    public boolean isManual(){
        return this.equals(ToDoTypeUsageLookup.constants.MANUAL);
    }

}
