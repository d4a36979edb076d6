/*
 * Abstract base naming the to-do priority field, with nine predicates for priorities one through
 * nine, each comparing this value with its own constant. Being abstract, it cannot be
 * instantiated, so the values it tests are instances of concrete subclasses.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * ToDo Priority Flag Lookup
 */
public abstract class TodoPriorityFlagLookup_Gen extends AbstractRootLookup implements TodoPriorityFlagLookup {

    /**
     * Deprecated; returns this instance typed as the priority lookup interface.
     */
    @Deprecated
    protected TodoPriorityFlagLookup getLookup(){ return this; }

    @Override
    public String fieldName() {
        return "TD_PRIORITY_FLG               ";
    }

    /**
     * No ordering between priorities is exposed. Comparing two priorities means checking
     * individual predicates, since none of them ranks one value above another.
     */
    @Override
    public boolean isPriority80(){
        return this.equals(TodoPriorityFlagLookup.constants.PRIORITY_8_0);
    }

    @Override
    public boolean isPriority50(){
        return this.equals(TodoPriorityFlagLookup.constants.PRIORITY_5_0);
    }

    @Override
    public boolean isPriority10(){
        return this.equals(TodoPriorityFlagLookup.constants.PRIORITY_1_0);
    }

    @Override
    public boolean isPriority40(){
        return this.equals(TodoPriorityFlagLookup.constants.PRIORITY_4_0);
    }

    @Override
    public boolean isPriority30(){
        return this.equals(TodoPriorityFlagLookup.constants.PRIORITY_3_0);
    }

    @Override
    public boolean isPriority70(){
        return this.equals(TodoPriorityFlagLookup.constants.PRIORITY_7_0);
    }

    @Override
    public boolean isPriority20(){
        return this.equals(TodoPriorityFlagLookup.constants.PRIORITY_2_0);
    }

    @Override
    public boolean isPriority60(){
        return this.equals(TodoPriorityFlagLookup.constants.PRIORITY_6_0);
    }

    @Override
    public boolean isPriority90(){
        return this.equals(TodoPriorityFlagLookup.constants.PRIORITY_9_0);
    }

}
