package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * @generated <p>This class provides access to the field: THREAD_STATUS. </p>
 */
public class ThreadStatusLookup_Gen extends AbstractComponentLookup<ThreadStatusLookup> {

    private static final int FIELD_SIZE = 2;

    public String fieldName() {
        return "THREAD_STATUS                 ";
    }

    @Override
    public int getFieldSize() {
        return FIELD_SIZE;
    }

    public boolean isInterrupted() {
        return getLookup().equals(ThreadStatusLookup.constants.INTERRUPTED);
    }

    public boolean isError() {
        return getLookup().equals(ThreadStatusLookup.constants.ERROR);
    }

    public boolean isInProgress() {
        return getLookup().equals(ThreadStatusLookup.constants.IN_PROGRESS);
    }

    public boolean isPending() {
        return getLookup().equals(ThreadStatusLookup.constants.PENDING);
    }

    public boolean isComplete() {
        return getLookup().equals(ThreadStatusLookup.constants.COMPLETE);
    }

    public boolean isThreadReady() {
        return getLookup().equals(ThreadStatusLookup.constants.THREAD_READY);
    }
}
