package com.norritec.base.support.batch;

import com.norritec.base.support.grid.GridWorkAbortedException;

/**
 * Thrown when the work failed because of the instance executing it (the node or its resources),
 * not because of the work itself: the work is rolled back but not removed, so that it is executed
 * again.
 */
public class GridWorkInstanceFailureException extends GridWorkAbortedException {

    private static final long serialVersionUID = 1L;

    public GridWorkInstanceFailureException(Throwable cause) {
        super(cause);
    }
}
