/*
 * Runs grid work on a thread pool, rationing threads per distributed pool, and tracks each unit
 * through three stages held under the node's lock. The stages are newWork (added, not yet
 * eligible), waitingWork (eligible, waiting for a free thread) and executingWork (handed to the
 * pool). processNewWork and taskCompleted move new work to waiting and call dispatch, which starts
 * whatever fits; taskCompleted then frees the thread and requeues work that never recorded its end
 * through workEnded. Each execution gets its own ExecutionContext, whose add, read and delete
 * calls for persistent state go to the node's space and open a session of their own when the
 * thread has none.
 */
package com.norritec.base.support.grid.node;

import com.norritec.base.api.batch.GridNodeConfiguration;
import com.norritec.base.api.batch.StandaloneExecuter;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.common.grid.DistributedThreadPoolId;
import com.norritec.base.support.cluster.ClusteredSpaceJDBC;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.grid.AbstractGridWork;
import com.norritec.base.support.grid.GridWork;
import com.norritec.base.support.grid.PersistentState;
import com.norritec.base.support.grid.space.Entry;
import com.norritec.base.support.grid.space.EntryHolder;
import com.norritec.base.support.grid.space.EntryId;
import com.norritec.base.support.grid.space.PersistentStateEntry;
import com.norritec.base.support.grid.space.Stoppable;
import com.norritec.base.support.grid.space.Task;
import com.norritec.base.support.grid.space.TaskScheduler;
import com.norritec.base.support.grid.space.ThreadPool;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The grid of a DISTRIBUTED node. This node executes the work itself: each unit of work runs on a
 * thread of the node's thread pools, the work of one distributed thread pool on at most as many
 * threads as the configuration gives that pool (work naming no pool runs in the node's local
 * pool). Work added while a session is open only becomes available for execution at the next
 * {@link #processNewWork()} (or when the work that added it has ended), after its session has
 * committed. Persistent state is kept in the node's space.
 * <p>
 * Work that ends without being removed is executed again as its next attempt.
 */
public class DistributedGridNode extends AbstractGrid implements Stoppable, TaskScheduler {

    private static final Logger logger = LoggerFactory.getLogger(DistributedGridNode.class);

    private final GridNodeConfiguration configuration;
    private final ClusteredSpaceJDBC spaceJDBC;
    private final ThreadPool threadPool = new ThreadPool();

    /**
     * Filled only by addToWorkables; nothing here is dispatched until processNewWork or
     * taskCompleted moves it to waitingWork.
     */
    private final List<GridWork> newWork = new ArrayList<GridWork>();
    /**
     * Work eligible to start, re-sorted on each dispatch; entries whose pool has no free thread,
     * or no configured thread count, stay here.
     */
    private final List<GridWork> waitingWork = new ArrayList<GridWork>();
    /**
     * Work handed to the pool, mapped to whether its end was recorded: FALSE when started, TRUE
     * once workEnded sees it, which is what keeps taskCompleted from scheduling it again.
     */
    private final Map<GridWork, Boolean> executingWork = new HashMap<GridWork, Boolean>();
    /**
     * Threads in use per pool id, raised in dispatch and lowered in taskCompleted; a pool with no
     * entry counts as zero busy.
     */
    private final Map<DistributedThreadPoolId, Integer> busyThreadsByPool = new HashMap<DistributedThreadPoolId, Integer>();
    /**
     * Failure messages of work this node owns, reported by isOwnedWorkComplete; entries are only
     * ever added.
     */
    private final List<String> ownedWorkErrors = new ArrayList<String>();

    private StandaloneExecuter executer;
    /**
     * Set once by stop and never reset; read and written under the node's lock.
     */
    private boolean stopping = false;

    /**
     * Each node opens its own space access on the configured space name, used for all its
     * persistent state.
     */
    protected DistributedGridNode(GridNodeConfiguration configuration) {
        this.configuration = configuration;
        this.spaceJDBC = new ClusteredSpaceJDBC(configuration.getSpaceName());
    }

    public static DistributedGridNode newInstance(GridNodeConfiguration configuration) {
        logger.info("Starting up a distributed grid node for space " + configuration.getSpaceName() + " with thread pools "
            + configuration.getDistThreadPoolThreadsById());
        return new DistributedGridNode(configuration);
    }

    /**
     * The executer to stop when this node is stopped.
     */
    public void setExectuer(StandaloneExecuter executer) {
        this.executer = executer;
    }

    @Override
    protected synchronized void addToWorkables(GridWork[] work) {
        for (GridWork each : work) {
            newWork.add(each);
        }
    }

    public void processNewWork() {
        synchronized (this) {
            waitingWork.addAll(newWork);
            newWork.clear();
        }
        dispatch();
    }

    public synchronized WorkCompletionResult isOwnedWorkComplete() {
        // Only work carrying this node's entry id as owner counts, in any of the three stages, so
        // work owned by others does not hold completion back; success means no owned failure was
        // recorded.
        boolean complete = !hasOwnedWork(newWork) && !hasOwnedWork(waitingWork) && !hasOwnedWork(executingWork.keySet());
        return new WorkCompletionResult(complete, ownedWorkErrors.isEmpty(), ownedWorkErrors);
    }

    /**
     * With a session already on the thread the entry is inserted in it; otherwise a new session is
     * opened just for the insert.
     */
    public String addPersistentState(final PersistentState state) {
        if (SessionHolder.getSession() != null) {
            return insertPersistentState(state);
        }
        return new SessionExecutable<String>() {
            @Override
            public String execute() {
                return insertPersistentState(state);
            }
        }.doInNewSession(DistributedGridNode.class.getSimpleName(), new RequestContext());
    }

    private String insertPersistentState(PersistentState state) {
        PersistentStateEntry entry = new PersistentStateEntry();
        entry.setState(state);
        // The key handed back is the string value of the new entry's id, which
        // readPersistentStateEntry turns back into an EntryId.
        return spaceJDBC.insertEntry(entry).getEntryHeader().getId().getValue();
    }

    /**
     * Stops taking work; the work executing is asked to stop, and the executer is stopped.
     */
    public void stop() {
        // The flag is tested and set under the lock so that only the first call stops the pool and
        // executer; later calls return at once.
        synchronized (this) {
            if (stopping) {
                return;
            }
            stopping = true;
        }
        logger.info("Distributed grid node being asked to stop");
        // Stopping the pool and executer happens outside the lock, so taskCompleted and workEnded
        // can still take it meanwhile.
        threadPool.stop();
        if (executer != null) {
            executer.stop();
        }
    }

    public synchronized boolean beingStopped() {
        return stopping;
    }

    public boolean waitUntilStopped() {
        return threadPool.waitUntilStopped();
    }

    /**
     * Called by the thread pool when a unit of work has ended: frees its thread, schedules the work
     * again when it was not removed, and makes the work it added available.
     */
    public void taskCompleted(Task task) {
        // dispatch hands the pool nothing but WorkTasks, so the cast holds.
        GridWork work = ((WorkTask) task).work;
        synchronized (this) {
            // TRUE only when workEnded ran for this work during its execution.
            Boolean removed = executingWork.remove(work);
            DistributedThreadPoolId poolId = poolOf(work);
            // dispatch raised this pool's count for this work, so the entry exists; e.g. 2 busy
            // becomes 1, freeing a thread for the dispatch below.
            busyThreadsByPool.put(poolId, busyThreadsByPool.get(poolId) - 1);
            // While stopping, unremoved work is dropped rather than requeued, since dispatch would
            // not start it anyway.
            if (!Boolean.TRUE.equals(removed) && !stopping) {
                logger.info("Work " + work.getGridWorkId() + " was not completed; it is scheduled again");
                waitingWork.add(work);
            }
            // Work added while the task ran joins the waiting work here.
            waitingWork.addAll(newWork);
            newWork.clear();
        }
        dispatch();
    }

    /**
     * Starts as much waiting work as the pools have free threads for, in scheduling order.
     */
    private void dispatch() {
        List<GridWork> toStart = new ArrayList<GridWork>();
        synchronized (this) {
            // Nothing new starts once stop has been called.
            if (stopping) {
                return;
            }
            // Sorted on each pass, so requeued and newly added work take their scheduling place
            // rather than their arrival place.
            waitingWork.sort(AbstractGridWork.SCHEDULING_COMPARATOR);
            Iterator<GridWork> iterator = waitingWork.iterator();
            while (iterator.hasNext()) {
                GridWork work = iterator.next();
                DistributedThreadPoolId poolId = poolOf(work);
                // Example: a pool configured with 2 threads and 2 busy is skipped and its work
                // stays waiting; with 1 busy the work starts and busy becomes 2. A pool id missing
                // from the configuration gives null, so its work is never started here.
                Integer threads = configuration.getDistThreadPoolThreadsById().get(poolId);
                int busy = busyThreadsByPool.containsKey(poolId) ? busyThreadsByPool.get(poolId) : 0;
                if (threads == null || busy >= threads) {
                    continue;
                }
                iterator.remove();
                // Counted busy and executing before the task is handed over, so a second dispatch
                // cannot give the same slot away.
                busyThreadsByPool.put(poolId, busy + 1);
                executingWork.put(work, Boolean.FALSE);
                toStart.add(work);
            }
        }
        for (GridWork work : toStart) {
            // Handed to the pool outside the lock; this node is the scheduler the pool reports
            // back to.
            threadPool.execute(new WorkTask(work), this);
        }
    }

    /**
     * Work naming no pool is rationed by the local pool's configured thread count.
     */
    private DistributedThreadPoolId poolOf(GridWork work) {
        DistributedThreadPoolId poolId = work.getDistThreadPoolId();
        return poolId == null ? configuration.getLocalThreadPoolId() : poolId;
    }

    private boolean hasOwnedWork(Iterable<GridWork> works) {
        for (GridWork each : works) {
            if (isOwnedWork(each)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called from removeWork while the work runs, or from WorkTask on failure; marks executing
     * work as ended so taskCompleted will not requeue it, and drops any queued copy so it is not
     * started again. Failures of work other nodes own are not recorded.
     */
    private synchronized void workEnded(GridWork work, boolean success, String errorMessage) {
        if (executingWork.containsKey(work)) {
            executingWork.put(work, Boolean.TRUE);
        }
        waitingWork.remove(work);
        if (!success && isOwnedWork(work)) {
            ownedWorkErrors.add(errorMessage == null ? "Work " + work.getGridWorkId() + " failed" : errorMessage);
        }
    }

    /**
     * Without a session the method calls itself again inside a new one; a missing entry gives
     * null, and an entry of another kind raises an error.
     */
    private PersistentStateEntry readPersistentStateEntry(String persistentStateKey) {
        if (SessionHolder.getSession() == null) {
            return new SessionExecutable<PersistentStateEntry>() {
                @Override
                public PersistentStateEntry execute() {
                    return DistributedGridNode.this.readPersistentStateEntry(persistentStateKey);
                }
            }.doInNewSession(DistributedGridNode.class.getSimpleName(), new RequestContext());
        }
        EntryHolder holder = spaceJDBC.readEntryHolder(new EntryId(persistentStateKey));
        if (holder == null) {
            return null;
        }
        Entry entry = holder.getEntry();
        if (!(entry instanceof PersistentStateEntry)) {
            throw LoggedException.raised(logger, "Space entry " + persistentStateKey + " does not hold persistent state");
        }
        return (PersistentStateEntry) entry;
    }

    /**
     * One execution of a unit of work.
     */
    private final class WorkTask implements Task {

        private final GridWork work;

        WorkTask(GridWork work) {
            this.work = work;
        }

        public Object getId() {
            return work.getGridWorkId();
        }

        public void run(TaskScheduler scheduler) {
            // The attempt count rises by one at each start, requeued runs included.
            work.setCurrentSubmissionAttempt(work.getCurrentSubmissionAttempt() + 1);
            try {
                // A fresh context per execution, so each run has its own session strategy and
                // error.
                work.executeWork(new ExecutionContext());
            } catch (RuntimeException e) {
                StringWriter trace = new StringWriter();
                e.printStackTrace(new PrintWriter(trace));
                // Recording the failure marks the work removed, so taskCompleted does not run it
                // again; the exception is then rethrown to the pool.
                workEnded(work, false, trace.toString());
                throw e;
            }
        }

        @Override
        public String toString() {
            return "WorkTask[" + work.getGridWorkId() + "]";
        }
    }

    /**
     * The context of the work executed by this node: the thread's session strategy, and this
     * node's work and space.
     */
    private final class ExecutionContext implements GridExecutionContext {

        private final MultiSessionStrategy sessionStrategy = new MultiSessionStrategy();
        /**
         * Last error passed to handleException; null if there was none.
         */
        private Throwable error;

        public MultiSessionStrategy getStrategy() {
            return sessionStrategy;
        }

        public void handleException(Throwable e) {
            error = e;
            logger.error("An error has occurred while processing distributed grid work", e);
        }

        public Throwable getError() {
            return error;
        }

        public void removeWork(GridWork gridWork, boolean success, String errorMessage) {
            workEnded(gridWork, success, errorMessage);
        }

        /**
         * The work has stopped executing; what became of it is settled when the thread pool reports
         * the task completed.
         */
        public void cancelWork(GridWork workToRemove) {
            logger.debug("Work " + workToRemove.getGridWorkId() + " stopped executing");
        }

        public void addNewWork(GridWork[] work) {
            DistributedGridNode.this.addNewWork(work);
        }

        public void addNewWork(GridWork work) {
            DistributedGridNode.this.addNewWork(work);
        }

        public String addPersistentState(PersistentState state) {
            return DistributedGridNode.this.addPersistentState(state);
        }

        public PersistentState readPersistentState(String persistentStateKey) {
            PersistentStateEntry entry = readPersistentStateEntry(persistentStateKey);
            return entry == null ? null : entry.getState();
        }

        public void updatePersistentState(String persistentStateKey, PersistentState state) {
            spaceJDBC.updatePerstateEntry(new EntryId(persistentStateKey), state);
        }

        public void deletePersistentState(final String persistentStateKey) {
            // Without a session the delete reruns itself inside a new one.
            if (SessionHolder.getSession() == null) {
                new SessionExecutable<Void>() {
                    @Override
                    public Void execute() {
                        ExecutionContext.this.deletePersistentState(persistentStateKey);
                        return null;
                    }
                }.doInNewSession(DistributedGridNode.class.getSimpleName(), new RequestContext());
                return;
            }
            // Reading first makes deleting an absent key do nothing; an entry of another kind
            // raises an error from the read instead of being deleted.
            if (readPersistentStateEntry(persistentStateKey) != null) {
                spaceJDBC.deleteEntry(new EntryId(persistentStateKey));
            }
        }
    }
}
