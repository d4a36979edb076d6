/*
 * Names the to-do user filter field and tests whether the filter is by the assigned, completing or
 * creating user, or not applicable, through equality with shared constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * ToDo User Filter Lookup
 */
public class UserFilterLookup_Gen extends AbstractRootLookup implements UserFilterLookup {

    @Deprecated
    protected UserFilterLookup getLookup(){ return this; }

    @Override
    public String fieldName() {
        return "TD_USER_FILTER_FLG            ";
    }

    @Override
    public boolean isAssignedToUser(){
        return this.equals(UserFilterLookup.constants.ASSIGNED_TO_USER);
    }

    @Override
    public boolean isCompletedByUser(){
        return this.equals(UserFilterLookup.constants.COMPLETED_BY_USER);
    }

    /**
     * Not applicable is a constant of its own, distinct from an unmatched value, which makes all
     * four predicates false.
     */
    @Override
    public boolean isNotApplicable(){
        return this.equals(UserFilterLookup.constants.NOT_APPLICABLE);
    }

    @Override
    public boolean isCreatedByUser(){
        return this.equals(UserFilterLookup.constants.CREATED_BY_USER);
    }

}
