package com.norritec.base.api.batch;

/**
 * What to do after an exception in batch work.
 */
public enum RecoveryAction {
    /** Roll back and run the same work again. */
    REPLAY,
    /** Skip the failed work unit and go on with the next. */
    SKIP,
    /** Stop the thread. */
    STOP,
    /** Go on as if nothing happened. */
    IGNORE
}
