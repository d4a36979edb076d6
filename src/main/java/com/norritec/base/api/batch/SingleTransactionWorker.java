package com.norritec.base.api.batch;

/**
 * A worker whose work units all run in one transaction, committed once at the end.
 */
public interface SingleTransactionWorker {

    /**
     * Told before each work unit whether it is the last one of the thread.
     */
    void setLastWorkUnit(boolean isLastWorkUnit);

    /**
     * @return what setLastWorkUnit was last told
     */
    boolean isLastWorkUnit();
}
