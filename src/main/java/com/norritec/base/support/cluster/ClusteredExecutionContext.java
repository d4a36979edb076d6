/*
 * Execution context for grid work running on a clustered node. Transaction calls go to a
 * MultiSessionStrategy owned by this context. Work removal and persistent-state reads, updates and
 * deletes go to the node given at construction, with string keys wrapped in EntryId. Adding work,
 * lease renewal and work cancellation have empty bodies, and addPersistentState returns null.
 */
package com.norritec.base.support.cluster;

import com.norritec.base.domain.batch.batchRun.BatchThreadInstance;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.grid.GridWork;
import com.norritec.base.support.grid.PersistentState;
import com.norritec.base.support.grid.node.GridExecutionContext;
import com.norritec.base.support.grid.node.MultiSessionStrategy;
import com.norritec.base.support.grid.space.EntryId;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class ClusteredExecutionContext implements GridExecutionContext {
	static private final Logger logger = LoggerFactory.getLogger(ClusteredExecutionContext.class);

    // The connection and session strategy to use for doing the work
    private final MultiSessionStrategy sessionStrategy = new MultiSessionStrategy();
    
    private ClusteredNode node;

    /**
     * Set by handleException and returned by getError; each later call overwrites it, and nothing
     * in this class clears it.
     */
    private Throwable error;

    /**
     * Constructor to get a reference of the node
     * instance in which this specific work is being processed.
     * @param node
     */
    public ClusteredExecutionContext(ClusteredNode node) {
        super();
        this.node = node;
    }
    
    @Override
    public void startTransaction(User_Id userId, Language_Id languageId, String connectionName) {
        sessionStrategy.startTransaction(userId, languageId, connectionName);
    }

    /**
     * Commit variant that passes the thread instance on to the strategy.
     */
    public void commit(BatchThreadInstance instance) {
    	sessionStrategy.doCommit(instance);
    }

    public void commit() {
    	sessionStrategy.doCommit();
    }

    public void rollback() {
    	sessionStrategy.rollback();
    }

    /**
     * Only records and logs the throwable; the rollback the message mentions is left to a separate
     * rollback call.
     */
    public void handleException(Throwable e) {
        error = e;
        logger.error("An error has occurred while processing distributed grid work.  " +
                     "A rollback will be issued.  Processing of other work will " +
                     "continue.", e);
    }

    public void releaseThreadBoundSession() {
    	sessionStrategy.releaseThreadBoundSession();
    }
    
    /**
     * Passed to the node unchanged, together with the success flag and error message.
     */
    public  void removeWork(GridWork gridWork, boolean success, String errorMessage) {
        node.removeWork(gridWork, success, errorMessage);
    }

    public void abortSession(Runnable theSessionAbortCommand)	{
    	sessionStrategy.abortSession(theSessionAbortCommand);
    }

    /**
     * Commits exactly as commit() does, through the strategy's no-argument doCommit.
     */
    public void commitLoggingOnly() {
        sessionStrategy.doCommit();
    }

    /** Cancelling work is not implemented in clustered grid.  So this is a no-op. */
    public void cancelWork(GridWork workToRemove) { /* Empty body */ }

	public void deletePersistentState(String persistentStateKey) {
        EntryId persistentStateEntryId = new EntryId(persistentStateKey);
        node.deletePersistentState(persistentStateEntryId);
		
	}

	public PersistentState readPersistentState(String persistentStateKey) {
        EntryId persistentStateEntryId = new EntryId(persistentStateKey);
		return node.readPersistentState(persistentStateEntryId);
	}

	public void renewLeaseInTransaction() {
        // NO OP
	}    

	public void addNewWork(GridWork[] work) {
        // NO OP
	}

	public void addNewWork(GridWork work) {
        // NO OP
	}

	public String addPersistentState(PersistentState state) {
		return null;
	}

	public Throwable getError() {
		return error;
	}

    @Override
    public void updatePersistentState(String persistentStateKey,
            PersistentState state) {
        // Uses the same key wrapping as read and delete, then has the node store the given state.
        EntryId persistentStateEntryId = new EntryId(persistentStateKey);
        node.updatePersistentState(persistentStateEntryId,state);
        
    }

	@Override
	public MultiSessionStrategy getStrategy() {
		return sessionStrategy;
	}

     
}
