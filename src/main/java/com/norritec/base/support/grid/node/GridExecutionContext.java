package com.norritec.base.support.grid.node;

import com.norritec.base.domain.batch.batchRun.BatchThreadInstance;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.grid.GridWork;
import com.norritec.base.support.grid.PersistentState;

/**
 * What grid work sees of the node that executes it: the transaction it works in, the space's
 * persistent state, and the node's bookkeeping of the work. The transaction methods default to
 * the context's session strategy.
 */
public interface GridExecutionContext extends GridWorkAdder {

    /**
     * @return the session strategy of the executing thread
     */
    MultiSessionStrategy getStrategy();

    /**
     * Starts a transaction in a new session, bound to the current thread.
     */
    default void startTransaction(User_Id userId, Language_Id languageId, String connectionName) {
        getStrategy().startTransaction(userId, languageId, connectionName);
    }

    /**
     * Commits, and goes on in a new transaction, after the units of the thread instance.
     */
    default void commit(BatchThreadInstance instance) {
        getStrategy().doCommit(instance);
    }

    /**
     * Commits, and goes on in a new transaction.
     */
    default void commit() {
        getStrategy().doCommit();
    }

    /**
     * Commits what was logged; the work's own changes are committed with it.
     */
    default void commitLoggingOnly() {
        getStrategy().doCommit();
    }

    /**
     * Rolls back, and goes on in a new transaction.
     */
    default void rollback() {
        getStrategy().rollback();
    }

    /**
     * Ends the thread's session; the session the thread had before the transaction started is
     * current again.
     */
    default void releaseThreadBoundSession() {
        getStrategy().releaseThreadBoundSession();
    }

    /**
     * The command is run at the next use of the session (it throws to end the work).
     */
    default void abortSession(Runnable theSessionAbortCommand) {
        getStrategy().abortSession(theSessionAbortCommand);
    }

    /**
     * Keeps the work's lease on its space entry for the current transaction; nothing to do where
     * work is not leased.
     */
    default void renewLeaseInTransaction() {
    }

    void handleException(Throwable e);

    /**
     * @return the last error given to {@link #handleException(Throwable)}, or null
     */
    Throwable getError();

    /**
     * Records the end of the work.
     */
    void removeWork(GridWork gridWork, boolean success, String errorMessage);

    /**
     * Called when the work stops executing in this context.
     */
    void cancelWork(GridWork workToRemove);

    PersistentState readPersistentState(String persistentStateKey);

    void updatePersistentState(String persistentStateKey, PersistentState state);

    void deletePersistentState(String persistentStateKey);
}
