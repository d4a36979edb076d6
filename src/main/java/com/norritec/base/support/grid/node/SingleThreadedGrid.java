/*
 * Keeps all work in one priority queue and runs it a unit at a time on the caller of
 * processNewWork. nextWork takes the head and marks it executing. execute then runs it with a
 * fresh ExecutionContext and afterwards puts it back unless workEnded recorded its end during the
 * run. Work added during a run goes straight into the queue, so the same loop picks it up.
 * Persistent state goes through the node's space without opening sessions of its own.
 */
package com.norritec.base.support.grid.node;

import com.norritec.base.support.cluster.ClusteredSpaceJDBC;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.grid.AbstractGridWork;
import com.norritec.base.support.grid.GridWork;
import com.norritec.base.support.grid.PersistentState;
import com.norritec.base.support.grid.space.Entry;
import com.norritec.base.support.grid.space.EntryHolder;
import com.norritec.base.support.grid.space.EntryId;
import com.norritec.base.support.grid.space.PersistentStateEntry;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;

/**
 * The grid of a THIN node: all work is executed one after the other in the thread that calls
 * {@link #processNewWork()}, in scheduling order, including the work added while it runs.
 * Persistent state is kept in the node's space, in the current session.
 * <p>
 * Work that ends without being removed (an instance failure) is executed again as its next
 * attempt; the work itself fails once it has no attempts left.
 */
public class SingleThreadedGrid extends AbstractGrid {

    private static final Logger logger = LoggerFactory.getLogger(SingleThreadedGrid.class);

    private final ClusteredSpaceJDBC spaceJDBC;

    /**
     * Holds work not yet run and work put back after an unremoved run; 11 is only the initial
     * capacity.
     */
    private final PriorityQueue<GridWork> pendingWork =
        new PriorityQueue<GridWork>(11, AbstractGridWork.SCHEDULING_COMPARATOR);

    private final List<String> ownedWorkErrors = new ArrayList<String>();

    /**
     * The unit now running and whether workEnded has recorded its end; nextWork resets both, and
     * execute's finally block reads them.
     */
    private GridWork executingWork = null;
    private boolean executingWorkRemoved = false;

    public SingleThreadedGrid(String spaceName) {
        spaceJDBC = new ClusteredSpaceJDBC(spaceName);
    }

    @Override
    protected synchronized void addToWorkables(GridWork[] work) {
        for (GridWork each : work) {
            pendingWork.add(each);
        }
    }

    /**
     * Executes the pending work, and the work it adds, until none is left.
     */
    public void processNewWork() {
        GridWork work;
        // Each poll takes the lock only briefly, so work added or removed by the running work is
        // in the queue before the next poll.
        while ((work = nextWork()) != null) {
            execute(work);
        }
    }

    public synchronized WorkCompletionResult isOwnedWorkComplete() {
        // Counts all work, owned or not: complete only when nothing runs and nothing waits.
        boolean complete = executingWork == null && pendingWork.isEmpty();
        return new WorkCompletionResult(complete, ownedWorkErrors.isEmpty(), ownedWorkErrors);
    }

    /**
     * Inserts in the caller's current session without opening one; the entry id's value is the
     * key.
     */
    public String addPersistentState(PersistentState state) {
        PersistentStateEntry entry = new PersistentStateEntry();
        entry.setState(state);
        EntryHolder holder = spaceJDBC.insertEntry(entry);
        return holder.getEntryHeader().getId().getValue();
    }

    private synchronized GridWork nextWork() {
        GridWork work = pendingWork.poll();
        if (work != null) {
            executingWork = work;
            executingWorkRemoved = false;
            // The attempt is counted when the work is taken, so a rerun after an unremoved run is
            // the next attempt.
            work.setCurrentSubmissionAttempt(work.getCurrentSubmissionAttempt() + 1);
        }
        return work;
    }

    private void execute(GridWork work) {
        logger.info("Executing work " + work.getGridWorkId() + ", attempt " + work.getCurrentSubmissionAttempt());
        try {
            work.executeWork(new ExecutionContext());
        } catch (RuntimeException e) {
            logger.error("Work " + work.getGridWorkId() + " ended with an error", e);
            synchronized (this) {
                if (!executingWorkRemoved) {
                    workEnded(work, false, stackTrace(e));
                }
            }
        } finally {
            // Reached after a normal return, after a caught RuntimeException (already marked
            // removed by then), or while another Throwable escapes; in the first and last cases
            // unremoved work goes back into the queue.
            synchronized (this) {
                if (!executingWorkRemoved) {
                    logger.info("Work " + work.getGridWorkId() + " was not completed; it is scheduled again");
                    pendingWork.add(work);
                }
                executingWork = null;
            }
        }
    }

    /**
     * Identity comparison: only the running unit sets the flag, while removing queued work just
     * drops it from the queue.
     */
    private synchronized void workEnded(GridWork work, boolean success, String errorMessage) {
        if (work == executingWork) {
            executingWorkRemoved = true;
        }
        pendingWork.remove(work);
        // Failures count for work this node owns and for work with no owner, e.g. work added while
        // the node was not work owner.
        if (!success && (isOwnedWork(work) || work.getWorkOwnerEntryId() == null)) {
            ownedWorkErrors.add(errorMessage == null ? "Work " + work.getGridWorkId() + " failed" : errorMessage);
        }
    }

    private static String stackTrace(Throwable e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    /**
     * Without a current session nothing is read and null is returned, so readPersistentState gives
     * null and deletePersistentState does nothing.
     */
    private PersistentStateEntry readPersistentStateEntry(String persistentStateKey) {
        if (SessionHolder.getSession() == null) {
            return null;
        }
        EntryHolder holder = spaceJDBC.readEntryHolder(new EntryId(persistentStateKey));
        if (holder == null) {
            return null;
        }
        Entry entry = holder.getEntry();
        // An id naming some other kind of entry raises an error rather than returning it.
        if (!(entry instanceof PersistentStateEntry)) {
            throw LoggedException.raised(logger, "Space entry " + persistentStateKey + " does not hold persistent state");
        }
        return (PersistentStateEntry) entry;
    }

    /**
     * The context of the work executed by this node: the thread's session strategy, and this
     * node's work and space.
     */
    private final class ExecutionContext implements GridExecutionContext {

        /**
         * A new context, with its own session strategy, is created for each execution.
         */
        private final MultiSessionStrategy sessionStrategy = new MultiSessionStrategy();
        private Throwable error;

        public MultiSessionStrategy getStrategy() {
            return sessionStrategy;
        }

        public void handleException(Throwable e) {
            error = e;
            logger.error("An error has occurred while processing grid work", e);
        }

        public Throwable getError() {
            return error;
        }

        public void removeWork(GridWork gridWork, boolean success, String errorMessage) {
            workEnded(gridWork, success, errorMessage);
        }

        /**
         * Work is executed in the calling thread, so it has stopped once it returns; what became of
         * it is settled in {@link SingleThreadedGrid#processNewWork()}.
         */
        public void cancelWork(GridWork workToRemove) {
            logger.debug("Work " + workToRemove.getGridWorkId() + " stopped executing");
        }

        public void addNewWork(GridWork[] work) {
            SingleThreadedGrid.this.addNewWork(work);
        }

        public void addNewWork(GridWork work) {
            SingleThreadedGrid.this.addNewWork(work);
        }

        public String addPersistentState(PersistentState state) {
            return SingleThreadedGrid.this.addPersistentState(state);
        }

        public PersistentState readPersistentState(String persistentStateKey) {
            PersistentStateEntry entry = readPersistentStateEntry(persistentStateKey);
            return entry == null ? null : entry.getState();
        }

        public void updatePersistentState(String persistentStateKey, PersistentState state) {
            spaceJDBC.updatePerstateEntry(new EntryId(persistentStateKey), state);
        }

        public void deletePersistentState(String persistentStateKey) {
            if (readPersistentStateEntry(persistentStateKey) != null) {
                spaceJDBC.deleteEntry(new EntryId(persistentStateKey));
            }
        }
    }
}
