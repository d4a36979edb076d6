/*
 * Runs one member of a clustered batch grid. It joins the shared job-submission cache and listens
 * for member and map events, then acts either as a submitter that posts jobs and waits for their
 * results, or as a worker that creates batch runs and schedules their threads on local pools. Map
 * and member events are handed to eventService, whose tasks call back into processJobEntry,
 * processNotificationEntry and the member-left helpers. Work for a run is taken from newGridWork
 * and scheduled while BatchClusterCache reports free threads. Any remainder waits in
 * excessWorkToProcessList until processExcessWorkList drains it. Database changes run as
 * SessionExecutable subclasses in fresh sessions, and the beingStopped flag set by privateStop
 * keeps new job entries from being taken.
 */
package com.norritec.base.support.cluster;

import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.batch.DaemonRunnerWrapper;
import com.norritec.base.api.batch.GridNodeConfiguration;
import com.norritec.base.api.batch.StandaloneExecuter;
import com.norritec.base.api.batch.SubmissionParameterValidator;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.batch.ThreadPoolWorker;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.BatchJobStatusLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.RunStatusLookup;
import com.norritec.base.api.lookup.ThreadStatusLookup;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.service.RequestContextHelper;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue_Id;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.batch.batchRun.BatchRunThreads;
import com.norritec.base.domain.batch.batchRun.BatchRun_DTO;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread;
import com.norritec.base.domain.batch.batchRun.BatchThread_DTO;
import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.base.domain.common.grid.DistributedThreadPoolId;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.domain.oem.OEMTargetEntryHelper;
import com.norritec.base.domain.oem.OEMTargetsBean;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.batch.AbstractBatchWork;
import com.norritec.base.support.batch.BatchJobExecuter;
import com.norritec.base.support.batch.BatchReplayExecuter;
import com.norritec.base.support.batch.management.ActiveBatchThread;
import com.norritec.base.support.batch.management.BatchManagementRegistrar;
import com.norritec.base.support.cluster.entryProcessor.ClusterValidationEntry;
import com.norritec.base.support.cluster.entryProcessor.JobSubmissionEntry;
import com.norritec.base.support.cluster.entryProcessor.SendNotificationEntry;
import com.norritec.base.support.cluster.entryProcessor.ServiceInfoCacheEntry;
import com.norritec.base.support.cluster.entryProcessor.ServiceMember;
import com.norritec.base.support.cluster.entryProcessor.SubmissionEntry;
import com.norritec.base.support.cluster.entryProcessor.ThreadSubmissionEntry;
import com.norritec.base.support.cluster.listener.JobSubmissionMapTrigger;
import com.norritec.base.support.context.FlushAllCachesHelper;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.grid.GridWork;
import com.norritec.base.support.grid.PersistentState;
import com.norritec.base.support.grid.node.AbstractGrid;
import com.norritec.base.support.grid.node.Grid;
import com.norritec.base.support.grid.node.WorkCompletionResult;
import com.norritec.base.support.grid.space.Entry;
import com.norritec.base.support.grid.space.EntryHeader;
import com.norritec.base.support.grid.space.EntryHolder;
import com.norritec.base.support.grid.space.EntryId;
import com.norritec.base.support.grid.space.PersistentStateEntry;
import com.norritec.base.support.hibernate.SequenceAccessor;
import com.norritec.base.support.management.ManagementRegistrar;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.tangosol.net.CacheFactory;
import com.tangosol.net.Cluster;
import com.tangosol.net.Member;
import com.tangosol.net.MemberEvent;
import com.tangosol.net.MemberListener;
import com.tangosol.net.NamedCache;
import com.tangosol.util.MapEvent;
import com.tangosol.util.MapListener;
import com.tangosol.util.MapTriggerListener;

import commonj.work.WorkException;
import commonj.work.WorkItem;

import java.lang.management.ManagementFactory;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.annotation.concurrent.GuardedBy;

/**
 * entryInserted, entryUpdated and memberLeft pass their work to eventService instead of doing it
 * inside the callback. entryDeleted is the only map callback that does its own work directly.
 */
public class ClusteredNode extends AbstractGrid implements MapListener, MemberListener {

    private static final Logger logger = LoggerFactory.getLogger(ClusteredNode.class);
    /**
     * Used both as the pause between checks while draining work on shutdown and as the wait limit
     * for each executor in waitUntilStopped.
     */
    private static final int SHUTDOWN_SLEEP_SECS = 30;
    /**
     * Exit status used when this node sees itself leave the cluster, or sees a member leave after
     * its event service is already shut down.
     */
    private static final int JVM_EXIT_CODE_67 = 67;

    /**
     * Static, so every instance shares the pool most recently created by a constructor. It runs
     * the EntryInsertedThread, EntryUpdatedThread and MemberLeftThread tasks.
     */
    private static ExecutorService eventService;
    /**
     * Runs the CancelBatchJob tasks queued by checkForCanceledJobs. privateStop shuts it down,
     * after which checkForCanceledJobs queues nothing.
     */
    private static ExecutorService cancelBatchJobExecuterService;

    /**
     * Set once in the constructor. Most tuning values are copied from it there, while submitJob
     * reads the poll time from it directly.
     */
    private final GridNodeConfiguration nodeConfiguration;

    /**
     * Keyed by pool (service) name. A submitter holds exactly one entry with zero threads; a
     * worker holds one entry per configured distributed thread pool. processNewWork may build a
     * temporary manager for an unknown pool, but it never stores it here.
     */
    private Map<String, BatchWorkManager> workManagerList = new HashMap<String, BatchWorkManager>();

    /**
     * Filled by addNewWork and drained by getWorkListForService. Compound reads and removals lock
     * on the list itself, because the synchronized wrapper only guards single calls.
     */
    private final List<GridWork> newGridWork = Collections.synchronizedList(new ArrayList<GridWork>());

    private final ClusteredSpaceJDBC spaceJDBC;

    private final int pollTimeInSec;
    private final int flustIntervalInSec;
    private final boolean disableAutoFlush;

    /**
     * Returned unchanged by isJobComplete.
     */
    private boolean isJobComplete = false;

    /**
     * Thread ids taken over by getPendingWorkMap when a worker leaves. checkResults marks them and
     * fails the submission if any are present.
     */
    private List<BatchThread_Id> pendingWorkList = Collections.synchronizedList(new ArrayList<BatchThread_Id>());

    @GuardedBy("this")
    private boolean beingStopped = false;

    /**
     * Supplied through setExectuer and stopped as the last step of privateStop, when it is not
     * null.
     */
    private StandaloneExecuter executer;

    /**
     * Created with two threads by setupWorker. On a submitter, sendNotification replaces it with a
     * zero-thread manager on every call.
     */
    private GeneralBatchWorkManager generalWorkManager;

    /**
     * Zero means the id is not known yet. startup fills it from the local cluster member, and it
     * is volatile because event-service threads read it.
     */
    private volatile int myMemberId = 0;

    /**
     * Thread work that could not get a pool thread when its run was processed. Every scan or
     * multi-step change holds the list's own monitor. Items are processed in order from the head.
     */
    private List<WorkToProcess> excessWorkToProcessList = Collections.synchronizedList(new ArrayList<WorkToProcess>());

    private String clusterName;
    /**
     * Stays 0 until setMyPid parses a numeric process id from the runtime name.
     */
    private int myPID = 0;
    private final String myJVMName;

    private final boolean pollForCancelledJobs;

    /**
     * Written by updateLastFlushTimestamp with flushTimeFormat: 24-hour time, second precision. It
     * stays null until the first flush.
     */
    private String lastFlushTime;

    private SimpleDateFormat flushTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Source of the random long strings handed to interruption handling and to
     * StoppedThreadDetails.
     */
    private static final Random RANDOM = new Random();

    /**
     * Passed in configuration must not be null
     * 
     * @param configuration
     */
    protected ClusteredNode(GridNodeConfiguration configuration) {
        // Copies the configured values once, so later configuration changes are not seen. The node
        // is not usable until startup has run, which newInstance does straight after construction.
        logger.info("Starting up a clustered node");
        nodeConfiguration = configuration;
        myJVMName = nodeConfiguration.getJVMName();
        pollTimeInSec = nodeConfiguration.getPollTimeInSeconds();
        flustIntervalInSec = nodeConfiguration.getflushIntervalInSeconds();
        disableAutoFlush = nodeConfiguration.isAutoFlushDisabled();
        spaceJDBC = new ClusteredSpaceJDBC(configuration.getSpaceName());
        // Replaces the static pools on every construction. The event pool is sized by the
        // configured event thread limit.
        eventService = Executors.newFixedThreadPool(nodeConfiguration.getEventThreadsLimit());
        cancelBatchJobExecuterService = Executors.newSingleThreadScheduledExecutor();
        // Cancelled-job polling is on unless the configuration disables job queue cancellation.
        pollForCancelledJobs = !nodeConfiguration.disableJobQueueCancellation();
    }

    public static ClusteredNode newInstance(GridNodeConfiguration configuration) {
        // startup throws LoggedException if the cluster name is blank, membership validation
        // fails, or a submitter names a pool with no member. In those cases no instance is
        // returned.
        ClusteredNode newClusteredNode = new ClusteredNode(configuration);
        newClusteredNode.startup();
        return newClusteredNode;
    }

    public GridNodeConfiguration getGridNodeConfiguration() {
        return nodeConfiguration;
    }

    private void startup() {

        // Every member shares this named cache. Job and notification entries arrive through it as
        // map events.
        NamedCache cache = CacheFactory.getCache("JobSubmissionCache");

        // Registers for member events, so memberLeft runs when any member of the cache service
        // leaves.
        cache.getCacheService().addMemberListener(this);

        // Registered before the membership check, so entries inserted while validation waits still
        // reach entryInserted.
        cache.addMapListener(this);

        Cluster cluster = cache.getCacheService().getCluster();
        clusterName = cluster.getClusterName();
        // A blank cluster name ends startup, because later cluster registration and persisted
        // entries are keyed by it.
        if (clusterName.trim().isEmpty()) {
            throw LoggedException.raised(logger, "Could not get cluster name from Cluster instance");
        }

        // Only filled when still zero, so an id already set is kept.
        if (myMemberId == 0) {
            myMemberId = cluster.getLocalMember().getId();
        }

        // Check that we belong to cluster right away; shutdown if not
        Member oldestMember = cluster.getOldestMember();
        // Only the oldest member performs recovery of aborted jobs and pending threads. Every
        // other member first proves its membership, and validateClusterMembership throws if that
        // fails, which stops startup.
        if (oldestMember.getId() != myMemberId) {
            validateClusterMembership(myMemberId);
        } else {
            // We are the oldest member; check for aborted members and threads
            checkForAbortedJobs();

            checkForPendingThreads();
        }

        // The trigger is attached only after the membership and recovery steps have finished.
        cache.addMapListener(new MapTriggerListener(new JobSubmissionMapTrigger()));

        // A submitter needs some member already serving the named pool. It gets a zero-thread
        // BatchWorkManager and does not start daemons or register pools.
        if (nodeConfiguration.isJobSubmitter()) {
            String name = nodeConfiguration.getSpaceName();
            if (!BatchClusterCache.isServiceAvailable(name)) {
                throw LoggedException.raised(logger, "Invalid pool name: " + name
                    + ". There is no member in  the cluster with that pool name.");
            }
            BatchWorkManager manager = new BatchWorkManager(name, 0, this);
            workManagerList.put(name, manager);
        } else {
            // A worker sets up its pools, then registers a monitoring target entry and its MBean
            // under this JVM's name.
            setupWorker();

            OEMTargetEntryHelper.addEntry(myJVMName, "oracle_ouaf_batch", null);

            ManagementRegistrar.getInstance().registerMBean(new OEMTargetsBean());
        }

        // Both submitters and workers reach this registration, which uses the cluster name
        // resolved above.
        BatchManagementRegistrar.getInstance().register(clusterName);

        logger.info("Clustered node with member id=" + myMemberId + " has been initialized on cluster: " + clusterName);
    }

    private void setupWorker() {

        // Setup the general session thread pool for the general work
        if (generalWorkManager == null) {
            // Only created when absent, so calling setupWorker again keeps the existing two-thread
            // manager.
            generalWorkManager = new GeneralBatchWorkManager(2);
        }

        // Start up the deamons
        DaemonRunnerWrapper.runWrappedDaemons(this);

        // Each configured pool gets a manager sized by its thread count, and is advertised in the
        // cluster cache under that manager's member id. For example, two pools of 4 and 8 threads
        // give two entries and two addMember calls.
        Map<DistributedThreadPoolId, Integer> distThreadPoolThreadsById = nodeConfiguration.getDistThreadPoolThreadsById();
        Iterator<Map.Entry<DistributedThreadPoolId, Integer>> iter = distThreadPoolThreadsById.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<DistributedThreadPoolId, Integer> each = iter.next();
            String name = each.getKey().getValue();
            Integer threadCount = each.getValue();
            BatchWorkManager manager = new BatchWorkManager(name, threadCount, this);
            workManagerList.put(name, manager);
            addMember(name, manager.getMemberId(), threadCount);
        }

        // Runs last so the process id is published after the pools exist.
        setMyPid();
    }

    private void validateClusterMembership(int memberId) {

        // A random UUID gives each validation attempt its own entry key.
        String uniqueId = UUID.randomUUID().toString();
        logger.info("Validating cluster membership with key");
        ClusterValidationEntry entry = new ClusterValidationEntry(uniqueId, memberId);
        // A failed insert is stored on the entry instead of being thrown, so the cache round trip
        // still happens and the stored exception decides the outcome below.
        try {
            doTSpaceAction(entry, "add");
        } catch (Exception e) {
            entry.setException(e);
        }
        logger.info("Validation entry Id :: " + entry.getEntryId());
        BatchClusterCache.submitValidationEntry(entry);

        EntryId id = entry.getEntryId();
        // Each isValidationComplete call waits up to one minute. retryCount goes 1, 2, 3 without
        // breaking and breaks at 4, so the loop waits at most four minutes. A worker id of 0 means
        // no member has picked the entry up, so it is removed and submitted again.
        int retryCount = 1;
        while (!isValidationComplete(id)) {
            if (entry.getWorkerId() == 0) { //this means entry inserted event has not been fired
                logger.info("Entry inserted event not fired hence removing & adding entry from cache.");
                BatchClusterCache.removeValidationEntryFromCache(entry); //remove entry from cache
                BatchClusterCache.submitValidationEntry(entry); //add entry again in cache
            }
            if (retryCount++ > 3) { //limited number of retries
                break;
            }
        }

        // Membership counts as valid only when the insert succeeded and the cache reports the id
        // as valid. A timed-out validation is still checked against the cache.
        boolean membershipValid = false;

        // If there wasn't a problem inserting the record, check the result from processing
        if (entry.getException() == null) {
            membershipValid = BatchClusterCache.membershipValid(id);

            // Remove the entry which was used to check the membership
            try {
                // The space entry is deleted after the answer has been read. A delete failure is
                // stored on the entry but does not change membershipValid.
                doTSpaceAction(entry, "delete");
            } catch (Exception e) {
                entry.setException(e);
            }
        }

        if (!membershipValid) {
            // Throws with the stored exception as cause when there is one, so both an insert
            // failure and a negative answer end startup.
            Exception e = entry.getException();
            if (e == null) {
                throw LoggedException.raised(logger, "\n\nError validating cluster membership. Terminating...\n\n");
            } else {
                throw LoggedException.wrap(logger, "\n\nError validating cluster membership. Terminating...\n\n", e);
            }
        }

    }

    private boolean isValidationComplete(EntryId id) {
        logger.info("Checking whether member validation is completed or not.");
        // Despite its name, this holds the deadline: one minute from now. The cache is checked
        // once per second until then.
        long startTime = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(1);
        do {
            if (BatchClusterCache.isValidationComplete(id)) {
                logger.info("Membership validation completed successfully");
                return true;
            }
            sleep(1);
        } while (System.currentTimeMillis() < startTime);
        return false;
    }

    private void doTSpaceAction(Entry entry, String action) throws Exception {
        // The action string, "add" or "delete" here, chooses what TSpaceSessionExecutable does
        // with the entry. It runs in a new session with a fresh RequestContext.
        TSpaceSessionExecutable tSpaceExecutable = new TSpaceSessionExecutable(entry, spaceJDBC, action);
        tSpaceExecutable.doInNewSession(ClusteredNode.class.getSimpleName(), new RequestContext());
    }

    private void checkForAbortedJobs() {

        logger.debug("Checking for aborted jobs");

        // Failures are only logged, so startup of the oldest member goes on even if recovery
        // fails.
        try {
            UpdateStatusAndRemoveTSpaceEntry updater = new UpdateStatusAndRemoveTSpaceEntry(clusterName);
            updater.doInNewSession(ClusteredNode.class.getSimpleName(), new RequestContext());
        } catch (Exception e) {
            logger.error("Error checking for aborted jobs", e);
        }
    }

    private void checkForPendingThreads() {

        // Query CI_BATCH_THD for any threads in a pending state
        new SessionExecutable<Void>() {
            @Override
            public Void execute() throws Exception {
                List<BatchThread_Id> threadList = getAllPendingThreads();
                UpdateStatusExecutable executeUpdateStatus =
                    new UpdateStatusExecutable(threadList, false);
                executeUpdateStatus.doInNewSession(ClusteredNode.class.getSimpleName(),
                    SessionHolder.getSession().getRequestContext());
                return null;
            }
        }.doInNewSession("ClusteredNode.checkForPendingThreads");

    }

    private List<BatchThread_Id> getAllPendingThreads() {

        List<BatchThread_Id> threadList = new ArrayList<BatchThread_Id>();

        // Picks threads with status 10 that belong to the highest batch number for their batch
        // code, so older runs of the same batch are skipped.
        String sqlStatement =
            "SELECT BATCH_CD,BATCH_NBR,BATCH_RERUN_NBR,BATCH_THREAD_NBR FROM CI_BATCH_THD thd"
                + " WHERE THREAD_STATUS=10 AND BATCH_NBR = (select MAX(BATCH_NBR) FROM CI_BATCH_RUN run "
                + "WHERE thd.BATCH_CD = run.BATCH_CD)";

        PreparedStatement ps =
            SessionHolder.getSession().createPreparedStatement(sqlStatement, "Getting all threads in Pending status");

        QueryIterator<SQLResultRow> iter = ps.iterate();

        while (iter.hasNext()) {
            SQLResultRow result = iter.next();
            BatchRun_Id runId =
                new BatchRun_Id(new BatchControl_Id(result.getString("BATCH_CD")), result.getBigDecimal("BATCH_NBR")
                    .toBigInteger(), result.getBigDecimal("BATCH_RERUN_NBR").toBigInteger());
            // The thread id is built from the loaded run entity. The id added to the list comes
            // from the loaded thread entity, so rows whose thread cannot be loaded are left out.
            BatchThread_Id threadid = new BatchThread_Id(runId.getEntity(), result.getBigDecimal("BATCH_THREAD_NBR")
                .toBigInteger());
            try {
                if (threadid.getEntity() != null) {
                    threadList.add(threadid.getEntity().getId());
                }
            } catch (Exception ex) {
                logger.info("Exception occurred threfore skipping thread id " + threadid);
            }
        }
        return threadList;
    }

    /**
     * Checks to see if work should remain on the list to be processed or should be removed from the list.
     * 
     * @param runId
     * 
     * @throws WorkException
     */
    private void processNewWork(BatchRun_Id runId, DistributedThreadPoolId poolId, int submitterId, int submissionKey)
        throws WorkException {
        // Work for the run is moved out of newGridWork and scheduled while pool threads are free.
        // Work whose submitter has gone is collected for cancellation, and whatever is left goes
        // to processExtra. For example, five items with three free threads gives three scheduled
        // items and two parked in the excess list.
        logger.debug("processNewWork  runId: " + " " + runId + " poolId: " + poolId + "  submitterId: "
            + submitterId);
        String serviceName = poolId.getValue();

        // The true flag removes the matching items from newGridWork, so no other caller can
        // schedule them again.
        List<GridWork> workToProcess = getWorkListForService(serviceName, true, submitterId, submissionKey);
        if (workToProcess.isEmpty()) {
            logger.debug("processNewWork  workToProcess is empty");
            return;
        }
        logger.debug("processNewWork  workToProcess size: " + workToProcess.size());

        BatchWorkManager workManager = workManagerList.get(serviceName);
        // A pool not served here still needs a manager to schedule through. This one has zero
        // threads and is not stored in workManagerList.
        if (workManager == null) {
            logger.debug("processNewWork  serviceName: " + " " + serviceName
                + " is not defined on this node. Creating client...");
            workManager = new BatchWorkManager(serviceName, 0, this);
        }

        List<BatchThread_Id> pendingThreadList = new ArrayList<BatchThread_Id>();
        AbstractBatchWork batchWork = null;
        SubmissionParameters submissionParameters = null;
        // The free-thread count comes from the cluster cache each time round, so threads reserved
        // by other members stop the loop too.
        while (!workToProcess.isEmpty() && BatchClusterCache.getAvailableThreads(serviceName) > 0) {
            logger.info("processNewWork available threads: " + BatchClusterCache.getAvailableThreads(serviceName)
                + " service: " + serviceName);

            GridWork gridWork = workToProcess.get(0);

            ThreadWork threadWork = new ThreadWork(runId, gridWork, serviceName, submitterId);
            // batchWork keeps the last AbstractBatchWork seen, so a non-batch item is handled with
            // the previous item's values.
            if (gridWork instanceof AbstractBatchWork) {
                batchWork = (AbstractBatchWork) gridWork;
            }
            if (submitterStillAlive(submitterId, gridWork)) {
                if (batchWork != null) {
                    threadWork.setSubmissionKey(batchWork.getSubmissionParameters().getSubmissionKey());
                    logger.debug("processNewWork  scheduling thread: " + " " + batchWork.getBatchThreadId());
                }
                // A thread is reserved in the cluster cache before scheduling. If reserving fails,
                // the head item stays and the loop checks again.
                if (BatchClusterCache.reserveThread(serviceName, batchWork)) {
                    try {
                        workManager.schedule(threadWork);
                    } catch (Exception ex) {
                        logger.error("Exception is encountered when threads is scheduled :: " + ex);
                        BatchThread_Id batchThreadId = ((AbstractBatchWork) threadWork.getWork()).getBatchThreadId();
                        // A scheduling failure is passed to handleStoppedThread for the thread.
                        handleStoppedThread(batchThreadId);
                    } finally {
                        // The head item is removed whether or not scheduling succeeded, so a
                        // failing item is not retried in this loop.
                        workToProcess.remove(0);
                        if (batchWork != null) {
                            logger.debug("Removed thread id " + batchWork.getBatchThreadId());
                        }
                    }
                }
            } else {
                if (batchWork != null) {
                    submissionParameters = batchWork.getSubmissionParameters();
                    BatchThread_Id threadId = batchWork.getBatchThreadId();
                    logger.info("processNewWork  submitter: " + submitterId + " no longer up. Adding thread: "
                        + threadId + " to pending list");
                    // The thread is remembered for a cancelling status update in processExtra. Its
                    // submission parameters supply that update's user and language.
                    pendingThreadList.add(threadId);
                }
                workToProcess.remove(0);
            }
        }

        processExtra(runId, submitterId, serviceName, workToProcess, workManager, pendingThreadList,
            submissionParameters);
    }

    /**
     * @param runId
     * 
     * @param submitterId
     * 
     * @param serviceName
     * 
     * @param workToProcess
     * 
     * @param workManager
     * 
     * @param pendingThreadList
     */
    private void processExtra(BatchRun_Id runId, int submitterId, String serviceName, List<GridWork> workToProcess,
        BatchWorkManager workManager, List<BatchThread_Id> pendingThreadList,
        SubmissionParameters submissionParameters) {
        // We have a list of pending jobs and a list of work to be done. Do the following:
        // 1) Update the status of the pending threads
        // 2) Add the remaining work to the excess work list
        if (!pendingThreadList.isEmpty()) {
            logger.info("processExtra  pendingThreadList size: " + pendingThreadList.size());
            // Threads of a submitter that has gone are updated with the cancel flag set. The
            // connection and request context come from the last submission parameters seen, which
            // may be null.
            UpdateStatusExecutable executeUpdateStatus =
                new UpdateStatusExecutable(pendingThreadList, /* cancel jobs */true);
            RequestContext requestContext = createRequestContext(submissionParameters);
            executeUpdateStatus.doInNewSession(RequestContextHelper.getConnectionName(submissionParameters),
                requestContext);
        }

        // Held across the whole loop so processExcessWorkList and the removal methods never see a
        // half-added batch.
        synchronized (excessWorkToProcessList) {
            logger.info("processExtra  excessWorkToProcessList size: " + excessWorkToProcessList.size());
            for (GridWork gridWork : workToProcess) {
                // Each item is wrapped as a ThreadWork with its submission key, so
                // removePendingWork and cancelSubmitterThreads can match it later by submitter and
                // key.
                ThreadWork threadWork = new ThreadWork(runId, gridWork, serviceName, submitterId);
                if (gridWork instanceof AbstractBatchWork) {
                    AbstractBatchWork myBatchWork = (AbstractBatchWork) gridWork;
                    threadWork.setSubmissionKey(myBatchWork.getSubmissionParameters().getSubmissionKey());
                }
                WorkToProcess work = new WorkToProcess(workManager, threadWork);
                excessWorkToProcessList.add(work);

                // Update cluster cache
                BatchClusterCache.addExcessWork(myMemberId, threadWork);
            }
        }
    }

    private boolean submitterStillAlive(int submitterId, GridWork gridWork) {
        // Members that are not submitters are treated as alive
        if (!BatchClusterCache.isMemberSubmitter(submitterId)) {
            return true;
        } else if (gridWork instanceof AbstractBatchWork) {
            AbstractBatchWork batchWork = (AbstractBatchWork) gridWork;
            if (batchWork.getSubmissionParameters().getSubmissionKey() == submitterId) {
                return true;
            }
        }
        return BatchClusterCache.getCurrentMemberList().contains(submitterId);
    }

    /**
     * Check whether the submitter for the given member is still alive.
     * 
     * @param memberId
     */
    boolean submitterStillAliveForMember(int memberId) {

        // Delegates entirely to BatchClusterCache for the given member.
        return BatchClusterCache.isSubmitterStillAliveForMember(memberId);

    }

    /** Handle the stopped thread **/
    private void handleStoppedThread(BatchThread_Id threadId) {
        // When interruption handling is allowed, it receives the thread with a random token.
        // Otherwise the thread is moved from pending to in progress and queued as ended with
        // error. putIfAbsent keeps the first record for a thread, so a second failure does not
        // overwrite it.
        if (BatchInterruptionHelper.isInterrruptionAllowed())
            BatchInterruptionHelper.handleInterruptions(threadId, Long.toString(RANDOM.nextLong()));
        else {
            NamedCache<BatchThread_Id, StoppedThreadDetails> stoppedThreadQueue =
                CacheFactoryHelper.getStoppedBatchThreadQueue();
            updateThreadStausToInprogress(threadId);
            stoppedThreadQueue.putIfAbsent(threadId, new StoppedThreadDetails(
                StoppedThreadDetails.StoppedThreadType.ENDED_WITH_ERROR, Long.toString(RANDOM.nextLong())));

        }
    }

    /**
     * Get the work for a particular service name and member id
     * 
     * @param serviceName
     * @param removeFromWorkList
     * 
     * @param memberId
     * @param submissionKey
     * @return
     */
    private List<GridWork> getWorkListForService(String serviceName, boolean removeFromWorkList, int memberId,
        int submissionKey) {
        // Selects work by pool name, submitter member id and submission key. With
        // removeFromWorkList false it only counts or reads, as processJobEntry does; with true it
        // also takes the items out.
        List<GridWork> workToProcess = new ArrayList<GridWork>();

        // Get work for the particular service or submission key
        logger.debug("getWorkListForService  newGridWork size: " + newGridWork.size());
        // Scanning and removal happen under one lock, so addNewWork cannot interleave between
        // them. Removal uses equals on each selected item.
        synchronized (newGridWork) {

            Iterator<GridWork> iterator = newGridWork.iterator();
            while (iterator.hasNext()) {
                GridWork gridWork = iterator.next();
                DistributedThreadPoolId id = gridWork.getDistThreadPoolId();
                if (id.getValue().equals(serviceName) && isWorkForSubmitter(gridWork, memberId, submissionKey)) {
                    workToProcess.add(gridWork);
                }
            }

            if (removeFromWorkList) {
                iterator = workToProcess.iterator();
                while (iterator.hasNext()) {
                    newGridWork.remove(iterator.next());
                }
            }
        }

        return workToProcess;
    }

    /**
     * Checks whether the work was submitted by the given submitter with the given submission key
     * 
     * @param gridWork
     * @param submitterId
     * @param submissionKey
     * @return
     */
    private boolean isWorkForSubmitter(GridWork gridWork, int submitterId, int submissionKey) {
        // Only batch work carries submission parameters, so any other GridWork never matches.
        if (gridWork instanceof AbstractBatchWork) {
            SubmissionParameters params = ((AbstractBatchWork) gridWork).getSubmissionParameters();
            if (params.getSubmitterMemberId() == submitterId && params.getSubmissionKey() == submissionKey) {
                return true;
            }
        }

        return false;
    }

    public PersistentState readPersistentState(EntryId entryId) {
        EntryHeader entryHeader = null;
        EntryHolder entryHolder = null;
        // Only read from the database when in a session
        if (SessionHolder.getSession() != null) {
            entryHeader = spaceJDBC.readEntryHeader(entryId);
            if (entryHeader == null) {
                return null;
            }
            // The holder is read by the header's id. A holder whose entry has no id is treated as
            // corrupt, and any entry that is not a PersistentStateEntry fails the cast.
            entryHolder = spaceJDBC.readEntryHolder(entryHeader.getId());
            Entry entry = entryHolder.getEntry();
            if (entry.getEntryId() == null) {
                throw LoggedException.raised(logger, "Read an entry with a null entry id: " + entryHeader);
            }
            return ((PersistentStateEntry) entry).getState();
        }
        return null;
    }

    public void updatePersistentState(EntryId entryId, PersistentState state) {
        // Delegates to the space JDBC layer with the entry id and new state.
        spaceJDBC.updatePerstateEntry(entryId, state);
    }

    public EntryId writeToSpaceInTransaction(Entry entry) {
        // The insert happens in the caller's current session, and the generated header id becomes
        // the entry id returned.
        EntryHolder entryHolder = spaceJDBC.insertEntry(entry);
        EntryHeader entryHeader = entryHolder.getEntryHeader();
        return entryHeader.getId();
    }

    public void removeWork(GridWork gridWork, boolean success, String errorMessage) {

        // Successful work needs nothing here. Failed work must be AbstractBatchWork, and work
        // without a thread id is ignored.
        if (!success) {
            AbstractBatchWork batchWork = (AbstractBatchWork) gridWork;
            BatchThread_Id id = batchWork.getBatchThreadId();

            if (id == null) {
                return;
            }

            JobSubmissionEntry jobEntry =
                BatchClusterCache.getJobSubmissionEntry(batchWork.getSubmissionParameters().getSubmissionKey());
            if (jobEntry != null) {
                // Jobs not submitted by the scheduler collect every thread error.
                // Scheduler-submitted jobs keep only the first error, because they add one only
                // while the error text is empty.
                if (!jobEntry.isSubmittedByScheduler()) {
                    BatchClusterCache.addThreadErrorMessage(jobEntry.getSubmissionKey(), id, errorMessage);
                } else if (jobEntry.isSubmittedByScheduler() && jobEntry.getThreadErrors().length() == 0) {
                    BatchClusterCache.addThreadErrorMessage(jobEntry.getSubmissionKey(), id, errorMessage);
                }
            }
        }
    }

    public BatchWorkManager getWorkManager() {
        if (!workManagerList.isEmpty()) {
            // Returns the first key of a HashMap, whose order is not defined. It is only
            // predictable on a submitter, which holds a single manager. Returns null when no
            // manager exists.
            return workManagerList.get(workManagerList.keySet().iterator().next());
        }
        return null;
    }

    public void deletePersistentState(EntryId persistentStateEntryId) {
        EntryHeader entryHeader = null;
        // Only delete from the database when in a session
        if (SessionHolder.getSession() != null) {
            entryHeader = spaceJDBC.readEntryHeader(persistentStateEntryId);
            if (entryHeader == null) {
                return;
            }
            spaceJDBC.deleteEntry(persistentStateEntryId);
        }
    }

    @Override
    public void addNewWork(GridWork work) {
        // Work equal to an item already queued is not added again.
        if (!newGridWork.contains(work)) {
            newGridWork.add(work);
        }
    }

    @Override
    protected void addToWorkables(GridWork[] work) {

    }

    @Override
    public WorkCompletionResult isOwnedWorkComplete() {
        // Returns the same fixed result on every call.
        return new WorkCompletionResult(false, true, null);
    }

    @Override
    public void becomeWorkOwner() {

    }

    @Override
    public void processNewWork() {

    }

    @Override
    public String addPersistentState(PersistentState state) {
        // The state is wrapped in a new entry, written in the current transaction, and returned as
        // the string form of the entry id.
        PersistentStateEntry entry = new PersistentStateEntry();
        entry.setState(state);
        EntryId entryId = writeToSpaceInTransaction(entry);
        return entryId.getValue();
    }

    public void memberLeft(MemberEvent memberEvent) {

        // When this node is the one leaving, or events are already shut down, it pauses ten
        // seconds and then exits with status 67. exit ends the JVM, so the hand-off below is
        // reached only for other members.
        final int memberId = memberEvent.getMember().getId();
        String machineName = memberEvent.getMember().getMachineName();

        // If the member leaving is you, then you need to leave NOW
        if (memberId == myMemberId || eventService.isShutdown()) {

            try {
                TimeUnit.SECONDS.sleep(10);
            } catch (InterruptedException ex) {
                logger.info("Thread Interrupted..");
            } finally {
                logger.info("Member id is exiting from cluster :: " + myMemberId + " and its machine name "
                    + machineName);
                exit(JVM_EXIT_CODE_67, TimeUnit.SECONDS.toMillis(10));
            }
        }

        // Cleanup for the departed member runs on the event pool, not in the listener callback.
        eventService.execute(new MemberLeftThread(memberId, myMemberId, this));

    }

    private void exit(final int status, long maxDelayMillis) {
        // System.exit runs shutdown hooks and can block. The timer halts the JVM after
        // maxDelayMillis anyway, and any throwable from exit also leads to a halt, as does the
        // finally block.
        try {
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Runtime.getRuntime().halt(status);
                }
            }, maxDelayMillis);
            System.exit(status);
        } catch (Throwable ex) {
            Runtime.getRuntime().halt(status);
        } finally {
            Runtime.getRuntime().halt(status);
        }

    }

    public void startDeamonsIfNecessary(int memberLeftId) {
        // Submitters never take over daemons. Among workers, only those configured as scheduler
        // daemon nodes try, and they claim both the housekeeping and scheduler daemon caches under
        // key 0.
        if (getClusteredNodeConfiguration().isJobSubmitter()) {
            return;
        }

        // See if the leaving member was running our deamons
        if (getClusteredNodeConfiguration().isSchedulerDaemon()) {
            NamedCache houseKeepingDaemonCache = CacheFactory.getCache("HousekeepingDaemon");
            startDeamon(memberLeftId, houseKeepingDaemonCache, 0);

            NamedCache schedulerDaemonCache = CacheFactory.getCache("SchedulerDaemon");
            startDeamon(memberLeftId, schedulerDaemonCache, 0);
        }
    }

    /**
     * Ensure that one member starts the deamon
     * 
     * @param memberLeftId
     * @param cache
     * @param key
     */
    private void startDeamon(int memberLeftId, NamedCache cache, int key) {
        // The lock waits without limit, so only one member at a time can check and claim the key.
        // The owner is replaced only when the key is empty or held by the member that left; for
        // example, an owner of 5 leaving lets member 8 write 8. Expiry -1 keeps the entry without
        // expiring, and unlock runs even if the cache call fails.
        cache.lock(key, -1);
        try {
            Integer id = (Integer) cache.get(key);
            if (id == null || id.intValue() == memberLeftId) {
                cache.remove((Object) key);
                cache.put(key, myMemberId, -1);
            }
        } finally {
            cache.unlock(key);
        }

    }

    boolean isAllWorkRemovedForMember(int memberId) {
        // Delegates to the cluster cache for the given member.
        return BatchClusterCache.isAllWorkRemovedForMember(memberId);
    }

    /**
     * @param submitterId
     * 
     * @param submissionKey
     * @param submissionParameters
     */
    public void removePendingWork(int submitterId, int submissionKey, SubmissionParameters submissionParameters) {

        // Matching items are collected first and removed after the indexed scan, so removal does
        // not shift the indexes being read. The early return on an empty list skips the database
        // update.
        List<WorkToProcess> workToRemove = new ArrayList<WorkToProcess>();
        List<BatchThread_Id> batchThreadIds = new ArrayList<BatchThread_Id>();
        synchronized (excessWorkToProcessList) {

            if (excessWorkToProcessList.isEmpty()) {
                return;
            }

            int workSize = excessWorkToProcessList.size();

            AbstractBatchWork batchWork = null;
            // Work lists may be different in the case of waiting for threads to finish
            for (int i = 0; i < workSize; i++) {
                WorkToProcess work = excessWorkToProcessList.get(i);
                ThreadWork threadWork = work.getWork();
                // Only items that match both the submitter and the submission key are taken; other
                // jobs from the same submitter stay queued.
                if (threadWork.getSubmitterMemberId() == submitterId && threadWork.getSubmissionKey() == submissionKey) {
                    GridWork gridWork = threadWork.getWork();
                    workToRemove.add(work);
                    if (gridWork instanceof AbstractBatchWork) {
                        batchWork = (AbstractBatchWork) gridWork;
                        batchThreadIds.add(batchWork.getBatchThreadId());
                    }
                }
            }
            for (WorkToProcess work : workToRemove) {
                excessWorkToProcessList.remove(work);
            }

            // Update batch threads to pending

            if (!batchThreadIds.isEmpty()) {
                // The removed threads are updated with the job-cancel flag set. The finished count
                // then grows by the number of thread ids. For example, three parked threads of key
                // 12 add 3 to that job's finished count.
                UpdateStatusExecutable executeUpdateStatus =
                    new UpdateStatusExecutable(batchThreadIds, /* cancel jobs */false, /* cancel job */true);
                RequestContext requestContext = createRequestContext(submissionParameters);
                executeUpdateStatus.doInNewSession(RequestContextHelper.getConnectionName(submissionParameters),
                    requestContext);

                BatchClusterCache.updateFinishedCount(submissionKey, batchThreadIds.size());
            }
        }

    }

    /**
     * Remove any work for the given submitter id in excessWorkToProcess
     * 
     * @param submitterId
     */
    void cancelSubmitterThreads(int submitterId) {

        logger.info("Checking for pending work submitted by submitter id: " + submitterId);

        List<WorkToProcess> workToRemove = new ArrayList<WorkToProcess>();
        synchronized (excessWorkToProcessList) {

            // Work lists may be different in the case of waiting for threads to finish

            int workSize = excessWorkToProcessList.size();
            // Every parked item from this submitter is removed, whatever its submission key.
            for (int i = 0; i < workSize; i++) {
                WorkToProcess work = excessWorkToProcessList.get(i);
                ThreadWork threadWork = work.getWork();
                if (threadWork.getSubmitterMemberId() == submitterId) {
                    workToRemove.add(work);
                }
            }
            for (WorkToProcess work : workToRemove) {
                excessWorkToProcessList.remove(work);
            }

            // Update the finished count
            if (!workToRemove.isEmpty()) {
                // Both the finished-count update and the job removal use the submission key of the
                // first removed item and the total count removed.
                int key = workToRemove.get(0).getWork().getSubmissionKey();
                BatchClusterCache.updateFinishedCount(key, workToRemove.size());
                BatchClusterCache.removeJob(key);
            }
        }

        // Now, cancel the posted work of this submitter on this node

        String serviceName = BatchClusterCache.getServiceNameForSubmitter(submitterId);
        if (serviceName == null) {
            return;
        }
        BatchWorkManager workManager = workManagerList.get(serviceName);
        if (workManager == null || !workManager.isWorker()) {
            return;
        }

        if (BatchClusterCache.removedPendingJob(submitterId)) {
            return;
        }

        // With the job queue flag off, the cache returns the work list this worker holds for the
        // submitter, or null when there is none.
        PendingWork myPendingWork =
            BatchClusterCache.removeWorkList(submitterId, workManager.getMemberId(), /* use job queue */false);

        if (myPendingWork != null) {
            // Posted work is cancelled and waited for before statuses are updated, so the threads
            // have stopped when they are marked cancelled.
            Map<BatchThread_Id, String> cancelledResourceMap = workManager.cancelPostedWork(myPendingWork.getThreadList());
            waitForCancellation(cancelledResourceMap);

            updateStatus(myPendingWork, /* cancel jobs */true);

            // Remove the pending work
            BatchClusterCache.removeJob(myPendingWork.getKey());
        }
    }

    private void waitForCancellation(Map<BatchThread_Id, String> cancelledResourceMap) {

        // Loops until no cancelled thread has a registered ActiveBatchThread MBean, pausing
        // pollTimeInSec between rounds. cancelThread is called again on rounds 3, 6, 9 and so on.
        // The loop has no round limit.
        int loopCount = 1;

        BatchManagementRegistrar registrar = BatchManagementRegistrar.getInstance();

        boolean workNotCancelled;
        do
        {
            workNotCancelled = false;
            for (BatchThread_Id id : cancelledResourceMap.keySet()) {
                // A missing MBean means that thread has already ended and no longer holds the loop
                // open.
                ActiveBatchThread thread = (ActiveBatchThread) registrar.getMBean(cancelledResourceMap.get(id));
                // The thread may have already completed
                if (thread != null) {
                    logger.info("Waiting for thread " + id + " to be cancelled");
                    if (!workNotCancelled) {
                        workNotCancelled = true;
                    }
                    // Attempt to cancel the thread on every 3rd loop
                    if ((loopCount % 3) == 0) {
                        thread.cancelThread();
                    }
                }
            }
            if (workNotCancelled) {
                sleep(pollTimeInSec);
                loopCount++;
            }
        } while (workNotCancelled);
    }

    /**
     * @param secondsToSleep
     */
    private void sleep(int secondsToSleep) {
        try {
            // An interrupt only cuts the sleep short; callers carry on as if the full time had
            // passed.
            TimeUnit.SECONDS.sleep(secondsToSleep);
        } catch (InterruptedException e) {
            // Ignore, we just weren't ready to wake up
        }

    }

    public void memberJoined(MemberEvent arg0) {
        // Nothing to do
    }

    public void memberLeaving(MemberEvent arg0) {
        // Nothing to do

    }

    /**
     * Add a member to the list of servers with the given service and thread count
     * 
     * @param serviceName
     * 
     * @param memberId
     * @param threadCount
     */
    private void addMember(String serviceName, int memberId, Integer threadCount) {
        logger.debug("Adding member memberId: " + memberId + " serviceName: " + serviceName + " threadCount: "
            + threadCount);
        // Records the member and its thread count for the pool in the cluster cache, which later
        // supplies the available-thread counts.
        BatchClusterCache.addMember(serviceName, memberId, threadCount);
    }

    /**
     * Get the pending work and add it to the local node, processing it as it appears on the queue. This method is used
     * to add pending work for threads submitted by the scheduler when it dies
     * 
     * @param memberId
     */
    void getPendingWorkMap(int memberId) {
        // Runs on the submitter: its own manager's member id is the submitter id. The job-queue
        // flag selects the pending list queued for the worker that left.
        int submitterId = getWorkManager().getMemberId();
        logger.debug("Checking for pending work for worker id: " + memberId + " submitted by submitter id: "
            + submitterId);
        PendingWork pendingWork = BatchClusterCache.removeWorkList(submitterId, memberId, /* use job queue */true);

        // The pending work may be null if a job was put on the map, picked up, and removed again before
        // the remove triggered this event the first time
        if (pendingWork != null) {
            List<BatchThread_Id> threadList = pendingWork.getThreadList();
            logger.debug("Found " + threadList.size() + " pending thread work ");

            // Remove the threads from the run map
            BatchClusterCache.removeThreadsFromRunMap(threadList);

            // Add to pending thread work map
            pendingWorkList.addAll(pendingWork.getThreadList());
        }
    }

    /**
     * Remove the member from the service map
     * 
     * @param memberId
     */
    void removeMember(int memberId) {
        logger.info("Removing member " + memberId + " from the cluster cache");
        // Drops the member from the service map in the cluster cache.
        BatchClusterCache.removeMember(memberId);
    }

    public void useThread(ThreadWork work) {

        // The work must be AbstractBatchWork. The thread's cluster entry is persisted, not
        // completed, before the cache marks the thread as used.
        BatchThread_Id threadId = ((AbstractBatchWork) work.getWork()).getBatchThreadId();

        logger.debug("Using thread for batchThreadId: " + threadId);

        logger.debug("Persisting work " + threadId + " to DB");
        UpdateClusterEntry updater = new UpdateClusterEntry(clusterName, threadId, /* complete entry */false);
        updater.doInNewSession(ClusteredNode.class.getSimpleName(), new RequestContext());

        // The cache is updated only when the pool has a local manager, using that manager's member
        // id.
        BatchWorkManager manager = workManagerList.get(work.getServiceName());
        if (manager != null) {
            BatchClusterCache.useThread(manager.getMemberId(), work);
        }
    }

    public void releaseThread(ThreadWork work) {

        // The work must be AbstractBatchWork. The persisted entry is completed first, but the
        // cache release is in finally, so the thread is freed in the cache even if the database
        // step throws.
        BatchThread_Id threadId = ((AbstractBatchWork) work.getWork()).getBatchThreadId();

        logger.debug("Releasing thread for batchThreadId: " + threadId);

        // Remove the persisted entry for the thread
        logger.debug("Removing persisted work " + threadId + " from DB");
        try {
            UpdateClusterEntry updater = new UpdateClusterEntry(clusterName, threadId, /* complete entry */true);
            updater.doInNewSession(ClusteredNode.class.getSimpleName(), new RequestContext());
        } finally {
            // And finally, update the cache
            BatchClusterCache.releaseThread(work);
        }
    }

    /**
     * Check whether or not the submission should be handled by this worker.
     * 
     * @param tempKey
     * @param workerMemberId
     * @return
     */

    public boolean requestJobForProcessing(int tempKey, int workerMemberId) {

        // The cluster cache decides which worker wins a submission key; processJobEntry only goes
        // on when this returns true.
        return BatchClusterCache.requestJobForProcessing(tempKey, workerMemberId);

    }

    /**
     * Submits the whole job, or just a thread when a thread number is given, to the cluster cache and waits for it to
     * complete.
     * 
     * @param submissionParameters
     */
    public void submitJob(SubmissionParameters submissionParameters) {

        // The submitter posts under its only manager's member id.
        int memberId = getWorkManager().getMemberId();

        int threadNumber = submissionParameters.getBatchThreadNumber().intValue();
        int pollTimeInSeconds = nodeConfiguration.getPollTimeInSeconds();

        logger.debug("submitJob threadNumber: " + threadNumber + " checking status every " + pollTimeInSeconds
            + " second(s)");

        // if no thread is defined then the entire job is submitted
        if (threadNumber == 0) {
            BatchClusterCache.submitJob(memberId, submissionParameters, false);
        } else {
            BatchClusterCache.submitThread(memberId, submissionParameters, false);
        }

        // wait for job to complete
        while (!BatchClusterCache.isJobComplete(submissionParameters)) {
            sleep(pollTimeInSeconds);
        }

        checkResults(submissionParameters);

    }

    /**
     * @param submissionParameters
     */
    private void checkResults(SubmissionParameters submissionParameters) {

        int key = submissionParameters.getSubmissionKey();

        // The job exception and thread errors are read before removeJob, since the job's cache
        // entry is removed next. Success needs no job exception and empty thread error text, and
        // the code expects that text to be non-null.
        Throwable batchError = BatchClusterCache.getException(key);
        String threadErrors = BatchClusterCache.getThreadErrors(key);

        boolean success = (batchError == null && threadErrors.length() == 0);

        // Remove job
        logger.debug("  Submitter  removing job  submissionKey: " + key);

        // The run id is taken before removal too. A notification is sent whenever a run exists,
        // even for a failed job.
        BatchRun_Id runId = BatchClusterCache.getBatchRunId(key);

        BatchClusterCache.removeJob(key);

        if (runId != null) {
            sendNotification(runId, submissionParameters, success);
        }

        // Failures are raised in a fixed order: job exception first, then threads left by a
        // departed worker, then thread errors. Only the first one found is raised.
        if (batchError != null) {
            throw LoggedException.raised(logger, "Error submitting job " + submissionParameters.getBatchControlId().getIdValue()
                + ":\n\n" + batchError.getMessage() + "\n\n");
        }

        // Check to see if there are any pending threads. This will be the case if the worker dies
        if (pendingWorkList != null && !pendingWorkList.isEmpty()) {
            // Pending threads are updated without the cancel flag before the failure is raised.
            updateStatus(new PendingWork(key, pendingWorkList), /* cancel jobs */false);
            throw LoggedException.raised(logger, "\n\nError submitting job: worker node unexpectedly left\n\n");
        }

        if (threadErrors.length() > 0) {
            throw LoggedException.raised(logger, "\n\nThreads with errors:\n\n" + threadErrors + "\n");

        }

    }

    /**
     * @param runId
     * 
     * @param submissionParameters
     * @param success
     */
    public void sendNotification(BatchRun_Id runId, SubmissionParameters submissionParameters, boolean success) {

        logger.debug("Sending notification for batch runId: " + runId);

        // A submitter gets a new zero-thread general manager on every call; a worker uses the one
        // made in setupWorker.
        if (nodeConfiguration.isJobSubmitter()) {
            generalWorkManager = new GeneralBatchWorkManager(0);
        }

        SendNotificationWork work = new SendNotificationWork(runId, submissionParameters, success);
        try {
            Collection<WorkItem> workItems = new ArrayList<WorkItem>();
            WorkItem workItem = generalWorkManager.schedule(work);
            workItems.add(workItem);
            // Waits at most 60000 ms, that is 60 seconds. A timeout is only logged, and any
            // exception is logged rather than thrown, so callers never fail on notification.
            if (!generalWorkManager.waitForAll(workItems, 60000L)) {
                logger.warn("Request for sending notification for batch runId: " + runId + " Timed Out.");
            }
        } catch (Exception e) {
            logger.error("Error sending notification for batch runId: " + runId + ". " + e.getMessage());
        }
    }

    /**
     * @param runId
     * 
     * @param isDelete
     */
    public void updatePersistedRunEntry(BatchRun_Id runId, boolean isDelete) {

        // A null run id is ignored, because a run may not have been created yet.
        if (runId == null) {
            return;
        }

        // isDelete chooses between removing and writing the persisted submission entry kept under
        // this cluster name.
        UpdatePersistedSubmissionEntry updateSubmissionEntry =
            new UpdatePersistedSubmissionEntry(runId, clusterName, isDelete);
        updateSubmissionEntry.doInNewSession(ClusteredNode.class.getSimpleName(), new RequestContext());

    }

    /**
     * @param jobId
     */
    public void updateJobStatusToEnded(BatchJobQueue_Id jobId) {

        // Runs the status change in its own new session with an empty request context.
        UpdateJobStatusToEnded updateJobToEnded = new UpdateJobStatusToEnded(jobId);
        updateJobToEnded.doInNewSession(ClusteredNode.class.getSimpleName(), new RequestContext());

    }

    /**
     * Marks the batch job as cancelled (or ended when the run is complete), sending a run still in progress to error.
     */
    public void updateJobStatusToCancelled(final BatchJobQueue_Id jobId, final BatchRun_Id runId,
        final SubmissionParameters submissionParameters) {

        new SessionExecutable<Void>() {
            @Override
            public Void execute() {
                logger.info("Batch job id " + jobId + " is cancelled");
                BatchRun batchRun = (BatchRun) runId.getEntity();
                // A run still in progress is sent to error in one of two ways. If it has pending
                // or in-progress threads, they are updated in their own session with the
                // job-cancel flag. If not, the run status is set to ERROR directly.
                if (batchRun.getRunStatus().isInProgress()) {
                    logger.info("Batch run " + batchRun.getId() + " is still in progress, sending it to error.");
                    BatchRunThreads batchRunThreads = batchRun.getThreads();
                    List<BatchThread_Id> batchThreadIds = new ArrayList<BatchThread_Id>();
                    for (BatchThread batchThread : batchRunThreads) {
                        if (batchThread.getThreadStatus().isPending() || batchThread.getThreadStatus().isInProgress()) {
                            batchThreadIds.add(batchThread.getId());
                        }
                    }
                    if (!batchThreadIds.isEmpty()) {
                        UpdateStatusExecutable executeUpdateStatus =
                            new UpdateStatusExecutable(batchThreadIds, /* cancel jobs */false, /* cancel job */true);
                        RequestContext requestContext = createRequestContext(submissionParameters);
                        executeUpdateStatus.doInNewSession(ClusteredNode.class.getSimpleName(), requestContext);
                    } else {
                        BatchRun_DTO batchRunDTO = batchRun.getDTO();
                        batchRunDTO.setRunStatus(RunStatusLookup.constants.ERROR);
                        batchRun.setDTO(batchRunDTO);
                    }

                }

                // The job is marked CANCELED unless the run is complete, in which case it is
                // marked ENDED. The run status is read again after any change above.
                BatchJobStatusLookup jobStatusLokkup = BatchJobStatusLookup.constants.CANCELED;

                if (batchRun.getRunStatus().isComplete()) {
                    jobStatusLokkup = BatchJobStatusLookup.constants.ENDED;
                }

                String batchJobSQL = "UPDATE CI_BATCH_JOB SET BATCH_JOB_STAT_FLG = :status  WHERE BATCH_JOB_ID = :batchJobId ";
                PreparedStatement statement = createPreparedStatement(batchJobSQL, getClass().getName());
                statement.bindLookup("status", jobStatusLokkup);
                statement.bindId("batchJobId", jobId);
                // The statement is closed even if the update fails. The commit happens only after
                // a successful update.
                try {
                    statement.executeUpdate();
                } finally {
                    statement.close();
                }

                getSession().commit();
                return null;
            }
        }.doInNewSession(ClusteredNode.class.getSimpleName());

    }

    /**
     * Is the work known by this node complete
     * 
     * @return
     */
    public boolean isJobComplete() {
        return isJobComplete;
    }

    /**
     * Update the status for the threads of the pending work
     * 
     * @param myPendingWork
     * 
     * @param isCancelled
     *            - <code>true</code> if the job should be marked for canceling
     */
    public void updateStatus(PendingWork myPendingWork, boolean isCancelled) {

        // Statuses are updated first, in a session whose connection name and request context come
        // from the job's submission parameters.
        UpdateStatusExecutable executeUpdateStatus =
            new UpdateStatusExecutable(myPendingWork.getThreadList(), isCancelled);
        RequestContext requestContext =
            createRequestContext(BatchClusterCache.getSubmissionParameters(myPendingWork.getKey()));
        executeUpdateStatus.doInNewSession(
            RequestContextHelper.getConnectionName(BatchClusterCache.getSubmissionParameters(myPendingWork.getKey())),
            requestContext);

        // Remove the runs from the run map and put them in a run/thread map
        Map<BatchRun_Id, List<BatchThread_Id>> batchRunMap = new HashMap<BatchRun_Id, List<BatchThread_Id>>();
        Iterator<BatchThread_Id> iterator = myPendingWork.getThreadList().iterator();
        while (iterator.hasNext()) {
            BatchThread_Id threadId = iterator.next();
            BatchRun_Id runId = threadId.getBatchRunId();
            List<BatchThread_Id> threadList = batchRunMap.get(runId);
            if (threadList == null) {
                threadList = new ArrayList<BatchThread_Id>();
                batchRunMap.put(runId, threadList);
            }
            threadList.add(threadId);
            BatchClusterCache.removeFromRunMap(threadId);
        }

        // The grouped runs are then updated and their space entries removed, using a fresh
        // RequestContext.
        UpdateStatusAndRemoveTSpaceEntry updater =
            new UpdateStatusAndRemoveTSpaceEntry(clusterName, batchRunMap, isCancelled);
        updater.doInNewSession(
            RequestContextHelper.getConnectionName(BatchClusterCache.getSubmissionParameters(myPendingWork.getKey())),
            new RequestContext());
    }

    public void entryDeleted(MapEvent mapEvent) {

        // Only the old value is available for a delete. Only this worker's own run entry is
        // removed from persistence.
        Object entry = mapEvent.getOldValue();

        if (entry instanceof JobSubmissionEntry) {
            JobSubmissionEntry submissionEntry = (JobSubmissionEntry) entry;
            // This node is processing the work, so delete the persisted state
            if (submissionEntry.getWorkerProcessingMemberId() == myMemberId) {
                updatePersistedRunEntry(submissionEntry.getRunId(), /* isDelete */true);
            }
        }
    }

    public void entryInserted(final MapEvent mapEvent) {

        // Submitters ignore insert events. After shutdown the event pool would reject new tasks,
        // so events are dropped instead.
        if (nodeConfiguration.isJobSubmitter() || eventService.isShutdown()) {
            return;
        }

        eventService.execute(new EntryInsertedThread(myMemberId, mapEvent.getNewValue(), this));

    }

    public void entryUpdated(MapEvent mapEvent) {

        // Same filter as entryInserted: submitters and a shut-down event pool skip the update.
        if (nodeConfiguration.isJobSubmitter() || eventService.isShutdown()) {
            return;
        }

        eventService.execute(new EntryUpdatedThread(mapEvent.getNewValue(), this));

    }

    public void processExcessWorkList() {
        // The check without a lock is only a quick exit. The real work runs under the list's
        // monitor.
        if (excessWorkToProcessList.isEmpty()) {
            return;
        }

        synchronized (excessWorkToProcessList) {
            logger.info("excessWorkToProcessList list size: " + excessWorkToProcessList.size());
            List<AbstractBatchWork> workToCancelList = new ArrayList<AbstractBatchWork>();
            WorkToProcess workToProcess = excessWorkToProcessList.get(0);
            // Always works on the head item, keeping submission order. It stops at the first live
            // item that cannot get a thread, leaving the rest queued for the next call.
            while (workToProcess != null) {
                BatchWorkManager manager = workToProcess.getWorkManager();
                ThreadWork threadWork = workToProcess.getWork();
                GridWork gridWork = threadWork.getWork();
                String serviceName = manager.getServiceName();

                if (submitterStillAlive(threadWork.getSubmitterMemberId(), threadWork.getWork())) {
                    // A reservation is attempted only when the cache reports free threads. The
                    // cast assumes the parked work is AbstractBatchWork.
                    if (BatchClusterCache.getAvailableThreads(serviceName) > 0
                        && BatchClusterCache.reserveThread(serviceName, (AbstractBatchWork) gridWork)) {
                        try {
                            logger.info("processExcessWorkList available threads: "
                                + BatchClusterCache.getAvailableThreads(serviceName) + " service: " + serviceName);

                            if (gridWork instanceof AbstractBatchWork) {
                                AbstractBatchWork batchWork = (AbstractBatchWork) gridWork;
                                logger.debug("scheduling thread: " + batchWork.getBatchThreadId());
                            }
                            manager.schedule(threadWork);
                        } catch (Exception exception) {
                            logger.error("Caught exception for " + threadWork.getRunId(), exception);
                            // A scheduling failure is recorded as the job's exception, and the
                            // thread goes to handleStoppedThread.
                            BatchClusterCache.setJobException(threadWork.getSubmissionKey(), new Exception(exception));
                            BatchThread_Id batchThreadId =
                                ((AbstractBatchWork) threadWork.getWork()).getBatchThreadId();
                            handleStoppedThread(batchThreadId);
                        } finally {
                            // The head item is removed whether scheduling worked or failed, and
                            // the next head is read if one exists.
                            excessWorkToProcessList.remove(0);
                            workToProcess = excessWorkToProcessList.isEmpty() ? null : excessWorkToProcessList.get(0);
                        }
                    } else {
                        workToProcess = null;
                    }
                } else {
                    // Work whose submitter is gone is collected and removed, and then cancelled
                    // together below.
                    if (gridWork instanceof AbstractBatchWork) {
                        AbstractBatchWork batchWork = (AbstractBatchWork) gridWork;
                        workToCancelList.add(batchWork);

                        excessWorkToProcessList.remove(0);
                        workToProcess = excessWorkToProcessList.isEmpty() ? null : excessWorkToProcessList.get(0);
                    }
                }
            }

            if (!workToCancelList.isEmpty()) {
                cancelWork(workToCancelList);
            }
        }
    }

    // Moves a pending thread to in progress
    public void updateThreadStausToInprogress(BatchThread_Id batchThreadId) {


        // Runs under a system request context with language code "ENG".
        RequestContext requestContext = RequestContext.buildSystemRequestContext();
        requestContext.setLanguageCode("ENG");

        new SessionExecutable<Void>() {

            @Override
            public Void execute() throws Exception {
                final BatchThread batchThread = (BatchThread) batchThreadId.getEntity();
                if (batchThread != null) {

                    // Only a pending thread moves to in progress; other statuses are left alone.
                    // The commit runs even if nothing changed.
                    if (batchThread.getThreadStatus().isPending()) {
                        final BatchThread_DTO batchThreadDto = batchThread.getDTO();
                        batchThreadDto.setThreadStatus(ThreadStatusLookup.constants.IN_PROGRESS);
                        batchThread.setDTO(batchThreadDto);

                    }
                }
                getSession().commit();
                return null;
            }
        }.doInNewSession("ClusteredNode.handleStoppedExcessWorkList", requestContext);
    }
    
    // Common method to check thread completion status
    public Boolean isThreadCompleted(final BatchThread_Id batchThreadId){
        SessionExecutable<Boolean> sessionExecutable = new SessionExecutable<Boolean>() {
            boolean result = false;

            @Override
            public Boolean execute() {
                final BatchThread batchThread = (BatchThread) batchThreadId.getEntity();
                // Returns false when the thread entity cannot be found, as well as when it is not
                // complete.
                if ((batchThread != null && batchThread.getThreadStatus().isComplete()))
                    result = true;

                return new Boolean(result);
            }
        };

        return sessionExecutable.doInNewSession(ClusteredNode.class.getSimpleName()+" - isThreadCompleted");
    }

    private void cancelWork(List<AbstractBatchWork> workToCancelList) {
        // The list must not be empty: the first item's submission parameters supply the
        // connection, user and language for the whole update, and the submission key used to find
        // the job.
        SubmissionParameters submissionParameters = null;
        List<BatchThread_Id> threadList = new ArrayList<BatchThread_Id>();
        for (AbstractBatchWork work : workToCancelList) {
            threadList.add(work.getBatchThreadId());
            if (submissionParameters == null) {
                submissionParameters = work.getSubmissionParameters();
            }
        }

        // Update threads
        UpdateStatusExecutable executeUpdateStatus =
            new UpdateStatusExecutable(threadList, /* cancel jobs */true);
        // All threads are updated in one call with the cancel flag set.
        RequestContext requestContext = createRequestContext(submissionParameters);
        executeUpdateStatus.doInNewSession(RequestContextHelper.getConnectionName(submissionParameters), requestContext);

        // Update job submission entry
        JobSubmissionEntry submissionEntry =
            BatchClusterCache.getJobSubmissionEntry(submissionParameters.getSubmissionKey());
        // Adds the number of cancelled items to the job's finished count, only while its
        // submission entry still exists.
        if (submissionEntry != null) {
            int key = submissionEntry.getSubmissionKey();
            BatchClusterCache.updateFinishedCount(key, workToCancelList.size());
        }
    }

    /**
     * @param notificationEntry
     */
    void processNotificationEntry(SendNotificationEntry notificationEntry) {
        // Forwards the entry's run, parameters and success flag to sendNotification.
        sendNotification(notificationEntry.getRunId(), notificationEntry.getSubmissionParameters(),
            notificationEntry.isSuccess());

    }

    /**
     * @param submissionEntry
     */
    void processJobEntry(JobSubmissionEntry submissionEntry) {

        // Entries that arrive once stopping has begun are ignored.
        synchronized (this) {
            if (beingStopped) {
                return;
            }
        }

        SubmissionParameters submissionParameters = submissionEntry.getSubmissionParameters();

        String serviceName = submissionParameters.getDistThreadPoolId().getValue();

        BatchWorkManager manager = workManagerList.get(serviceName);
        int key = submissionParameters.getSubmissionKey();
        BatchRun_Id runId = null;
        try {
            // Work is taken only when this node has a worker manager for the pool and the cluster
            // cache grants it the submission key, so one worker claims each submission.
            if (manager != null && manager.isWorker() && requestJobForProcessing(key, manager.getMemberId())) {
                logger.debug("processJobEntry key: " + key + "\n  memberId: " + manager.getMemberId());

                BatchThread_Id threadId = null;
                int submitterId = submissionEntry.getSubmitterMemberId();
                submissionParameters.setSubmitterMemberId(submitterId);

                logger.debug("submitting batch run");
                // Submit the batch run, replaying it on failure
                runId =
                    (BatchRun_Id) BatchReplayExecuter.execute(this, "execBatchRun",
                        new Class[] { SubmissionParameters.class, SubmissionEntry.class }, new Object[] { submissionParameters,
                            submissionEntry }, submissionParameters.getMaxReplays(), "submitting batch run", null);
                updatePersistedRunEntry(runId, /* isDelete */false);

                // check for the work to process
                int threadCount = getWorkListForService(serviceName, false, submitterId, key).size();

                if (submissionEntry instanceof ThreadSubmissionEntry) {
                    threadId = new BatchThread_Id(runId, submissionParameters.getBatchThreadNumber());

                    // A single-thread submission with no matching work ends the job at once.
                    if (threadCount == 0) {
                        logger.debug("No work to process removing submission of thread: " + threadId);
                        BatchClusterCache.endJob(key);
                        return;
                    }
                }
                logger.debug("updateEntryWithRunInfo with runId : " + runId + "  threadId: " + threadId
                    + " threadCount: " + threadCount);

                // The cache entry gets the run id, the thread id (null for a whole job) and the
                // thread count before any work is scheduled.
                BatchClusterCache.updateEntryWithRunInfo(key, runId, threadId, threadCount);

                processNewWork(runId, submissionParameters.getDistThreadPoolId(),
                    submissionEntry.getSubmitterMemberId(), submissionParameters.getSubmissionKey());
            }
        } catch (Throwable exception) {
            // Handle the exception which is due to interrupts
            if (null != runId && BatchInterruptionHelper.shouldInterruptException(exception)) {
                for (BatchThread thd : runId.getEntity().getThreads()) {
                    BatchInterruptionHelper.handleInterruptions(thd.getId(), Long.toString(RANDOM.nextLong()));
                }
            } else {
                logger.error("Caught exception while processing job entry, cleanup will be handled by the housekeeping daemon",
                    exception);

                if (runId == null) {
                    BatchClusterCache.setJobException(key, exception);
                    BatchClusterCache.endJob(key);
                } else {
                    handleRunWithException(runId);
                }

            }

        }
    }

    private void handleRunWithException(final BatchRun_Id runId) {
        SessionExecutable<Void> exec = new SessionExecutable<Void>() {

            @Override
            public Void execute() {
                // Each thread of the run goes through handleStoppedThread inside one new session.
                for (BatchThread thd : ((BatchRun) runId.getEntity()).getThreads()) {
                    handleStoppedThread(thd.getId());
                }

                return null;
            }
        };

        exec.doInNewSession("ClusteredNode - handleRunWithException");
    }

    public BatchRun_Id execBatchRun(SubmissionParameters submissionParameters, SubmissionEntry submissionEntry) {
        // processJobEntry passes this method's name and parameter types to BatchReplayExecuter, so
        // they must stay in step with that call.
        SessionExecutable executeSubmitBatchRun =
            new SubmitBatchRunExecutable(submissionParameters, this, submissionEntry);
        RequestContext requestContext = createRequestContext(submissionParameters);
        return (BatchRun_Id) executeSubmitBatchRun.doInNewSession(
            RequestContextHelper.getConnectionName(submissionParameters), requestContext);
    }

    /**
     * @param submissionParameters
     * @return
     */
    private RequestContext createRequestContext(SubmissionParameters submissionParameters) {
        // Null parameters give an empty context. Otherwise language and user are copied only when
        // present.
        RequestContext requestContext = new RequestContext();
        if (submissionParameters != null) {
            Language_Id languageId = submissionParameters.getLanguageId();
            if (languageId != null) {
                requestContext.setLanguageCode(languageId.getIdValue());
            }
            User_Id userId = submissionParameters.getUserId();
            if (userId != null) {
                requestContext.setUserId(userId.getIdValue());
            }
        }
        return requestContext;
    }

    public String getClusterName() {
        return clusterName;
    }

    private void setMyPid() {
        // The runtime name is split at "@" and the part before it is parsed; for example,
        // "4321@host1" gives 4321. A non-numeric part leaves 0, and the cache is updated in every
        // case.
        String javaName = ManagementFactory.getRuntimeMXBean().getName();
        String[] parts = javaName.split("@");
        if (parts.length > 1) {
            try {
                myPID = Integer.parseInt(parts[0]);
            } catch (NumberFormatException nfe) {
                logger.info("Unable to extract PID from " + javaName);
                myPID = 0;
            }
        }
        // Now update the cache
        BatchClusterCache.updateJMXUrl(myMemberId, myPID, myJVMName);
    }

    public int getPID() {
        return myPID;
    }

    public String getJVMName() {
        return myJVMName;
    }

    /**
     * This class submits a batch run.
     */
    private class SubmitBatchRunExecutable extends SessionExecutable {
        /**
         * This logger is separate from the outer class's logger, and messages from this class are
         * logged under it.
         */
        private final Logger logger = LoggerFactory.getLogger(SubmitBatchRunExecutable.class);

        private SubmissionParameters submissionParameters;
        private Grid grid;
        private SubmissionEntry submissionEntry;

        public SubmitBatchRunExecutable(SubmissionParameters submissionParameters, Grid grid,
            SubmissionEntry submissionEntry) {

            this.submissionParameters = submissionParameters;
            this.grid = grid;
            this.submissionEntry = submissionEntry;
        }

        @Override
        public Object execute() throws Exception {

            // Marks the session as not online before defaulting and validating the parameters.
            FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
            session.isOnlineConnection(false);

            defaultRemainingParameters();
            SubmissionParameterValidator.validate(session, submissionParameters);

            BatchJobExecuter batchJobExecuter = BatchJobExecuter.create(submissionParameters, true);
            // A job id is passed on only for job submission entries that carry one; thread
            // submissions run without it.
            if ((submissionEntry instanceof JobSubmissionEntry)
                && (((JobSubmissionEntry) submissionEntry).getJobId() != null)) {
                batchJobExecuter.setJobId(((JobSubmissionEntry) submissionEntry).getJobId().getTrimmedValue());
            }
            // The run is submitted against this node as the grid. It is committed before the id is
            // returned.
            BatchRun_Id batchRunId = batchJobExecuter.submitForExecution(grid);
            session.commit();
            return batchRunId;
        }

        /**
         * Defaults the process date to the system date when none is given and sets the process date time on the
         * session.
         */
        private void defaultRemainingParameters() {

            // The process date comes from the parameters when given. The time part always comes
            // from the current system time.
            com.norritec.base.api.datatypes.Date processDate = submissionParameters.getProcessDate();
            DateTime systemDateTime = SessionHolder.getSession().getSystemDateTime();

            if (processDate == null) {
                processDate = systemDateTime.getDate();
                submissionParameters.setProcessDate(processDate);
                logger.debug("Setting process date defaulted on submission parameters");
                submissionParameters.setIsProcessDateDefaulted();
            }
            ((FrameworkSession) SessionHolder.getSession())
                .setProcessDateTime(new DateTime(processDate, systemDateTime.getTime()));
        }

    }

    public void stop() {
        // A null condition makes privateStop cancel all posted work at once instead of waiting.
        privateStop(null);
    }

    public void stopWhenIdle() {
        // This condition always answers true, so stopping waits until no work is in progress.
        privateStop(new ThreadPoolWorker.ShutDownWaitCondition() {
            public boolean continueToWait() {
                return true;
            }
        });
    }

    public void stopWhenIdle(ThreadPoolWorker.ShutDownWaitCondition condition) {
        privateStop(condition);
    }

    private void privateStop(ThreadPoolWorker.ShutDownWaitCondition condition) {
        // Only the first call goes on; later and concurrent calls return at once.
        synchronized (this) {
            if (beingStopped) {
                return;
            }
            beingStopped = true;
        }
        logger.info("Clustered node being asked to stop");

        // If we are not already being stopped, we need to stop

        // Process should be...
        //
        // 1. Mark this member stopped in cluster cache so no new work can be done
        // 2. Wait for all current in-progress work to complete

        // 1.
        BatchClusterCache.stopMember(myMemberId);

        // 2.
        if (condition != null) {
            try {

                waitForWorkToDrain(condition);
            } catch (Exception ex) {
                logger.error("Unexpected exception occured when waiting for work to derain out", ex);
            }
        } else {
            // Without a condition, all posted work on every local manager is cancelled
            // immediately.
            stopAllWorkNow();
        }

        logger.info("Shutting down event service");

        // shutdown stops new tasks, but tasks already queued still run. waitUntilStopped waits for
        // them.
        eventService.shutdown();
        cancelBatchJobExecuterService.shutdown();

        // Now stop submitter managers
        if (executer != null) {
            executer.stop();
        }
    }

    private void waitForWorkToDrain(ThreadPoolWorker.ShutDownWaitCondition condition) {
        boolean hasWorkInProgress = true;
        // Checks every 30 seconds until no thread is in progress or the condition says stop. For
        // example, two threads running for 70 seconds give three checks before the loop ends.
        boolean continueToWait = condition.continueToWait();
        while (hasWorkInProgress && continueToWait) {
            hasWorkInProgress = false;
            Collection<String> inProgressWork = getMyInProgressWorkDescriptions();
            if (inProgressWork.size() > 0) {
                hasWorkInProgress = true;
                StringBuilder builder = new StringBuilder();
                for (String each : inProgressWork) {
                    builder.append("    ").append(each).append("\n");
                }
                logger.info("Shutting down when work is complete... waiting for following work to complete:\n"
                    + builder.toString());
                sleep(SHUTDOWN_SLEEP_SECS);
            }
            continueToWait = condition.continueToWait();
        }
        if (!continueToWait && hasWorkInProgress) {
            logger.info("No longer gracefully waiting for work in progress to complete, due to wait condition");
        }
    }

    public Collection<String> getMyInProgressWorkDescriptions() {
        // A LinkedHashSet keeps the first-seen order and drops repeated thread ids across pools.
        Collection<String> inProgressThreadDetails = new LinkedHashSet<String>();
        // For each service name known to this node, collect the threads (batch_thread_id) in progress
        // for this member.
        Iterator<String> itr = workManagerList.keySet().iterator();
        while (itr.hasNext()) {
            String serviceName = itr.next();
            ServiceInfoCacheEntry serviceInfoCacheEntry = BatchClusterCache.getServiceEntry(serviceName);
            if (serviceInfoCacheEntry == null) {
                continue;
            }

            // The member list is keyed on member id; its value holds the batchThreadId list we need.
            Map<Integer, ServiceMember> memberList = serviceInfoCacheEntry.getMemberList();
            if (memberList == null) {
                continue;
            }
            // Only this member's entry in each pool's member list counts. Pools with no entry, or
            // no member list, are skipped.
            ServiceMember serviceMember = memberList.get(myMemberId);
            if (serviceMember == null) {
                continue;
            }
            List<BatchThread_Id> batchThreadIds = serviceMember.getWorkList();
            for (BatchThread_Id batchThreadId : batchThreadIds) {
                inProgressThreadDetails.add(batchThreadId.toString());
            }
        }
        return inProgressThreadDetails;
    }

    private void stopAllWorkNow() {
        // Cancels posted work on every local manager without waiting for it to finish.
        Iterator<BatchWorkManager> workManagerIterator = workManagerList.values().iterator();
        while (workManagerIterator.hasNext()) {
            BatchWorkManager workManager = workManagerIterator.next();
            workManager.cancelAllPostedWork();
        }
    }

    public GridNodeConfiguration getClusteredNodeConfiguration() {
        return nodeConfiguration;
    }

    public void waitUntilStopped() {
        try {
            // Waits up to 30 seconds for each executor, so up to 60 seconds in total. Tasks still
            // running after that are only reported.
            if (eventService.awaitTermination(SHUTDOWN_SLEEP_SECS, TimeUnit.SECONDS)) {
                logger.info("Event services have been properly shut down");
            } else {
                logger.warn("Event services could not be properly shut down in " + SHUTDOWN_SLEEP_SECS
                    + " seconds");
            }
        } catch (InterruptedException e) {
            logger.error("Unexpected exception waiting for shutdown of event services", e);
        }

        try {
            if (cancelBatchJobExecuterService.awaitTermination(SHUTDOWN_SLEEP_SECS, TimeUnit.SECONDS)) {
                logger.info("Cancel batch services have been properly shut down");
            } else {
                logger.warn("Cancel batch services could not be properly shut down in " + SHUTDOWN_SLEEP_SECS
                    + " seconds");
            }
        } catch (InterruptedException e) {
            logger.error("Unexpected exception waiting for shutdown of cancel batch services", e);
        }
    }

    /**
     * Save the standalone executer, so it can be stopped if necessary
     * 
     * @param executer
     */
    public void setExectuer(StandaloneExecuter executer) {
        // Kept so privateStop can stop it last.
        this.executer = executer;
    }

    public synchronized void flushAllCaches() {
        // Synchronized on the node, so flushes do not overlap each other or the beingStopped
        // checks.
        FlushAllCachesHelper.flushAll();
    }

    static final class SchedulerIdSequenceAccessor extends SequenceAccessor {
        SchedulerIdSequenceAccessor() {
            super("SCHEDULER-ID");
        }

        @Override
        protected CustomizationOwnerLookup getOwnerLookupForSequenceInsert() {
            // No owner lookup
            return null;
        }

        @Override
        protected long getCurrentMaxIdFromTable() {
            // Always start at zero
            return 0;
        }
    }

    /**
     * For testing only. Removes the given member from the cluster cache.
     * 
     * @param memberId
     */
    protected void testMemberLeft(int memberId) {
        // Only updates the cluster cache; none of the member-left event handling runs.
        removeMember(memberId);
    }

    /**
     * For testing purposes only
     * 
     * @param submissionParameters
     * @param runId
     * @param distributedThreadPoolId
     * @param jobId
     */
    protected void testProcessWork(SubmissionParameters submissionParameters, BatchRun_Id runId,
        DistributedThreadPoolId distributedThreadPoolId, BatchJobQueue_Id jobId) {
        int submissionKey = submissionParameters.getSubmissionKey();

        try {
            // Uses a fixed submitter id of 1. Any processing error is ignored, and the job is then
            // polled every 5 seconds until complete before it is marked ended.
            processNewWork(runId, distributedThreadPoolId, /* submitter id */1, submissionKey);
        } catch (Exception e) {
            // Ignored
        }

        while (!BatchClusterCache.isJobComplete(submissionParameters)) {
            try {
                TimeUnit.SECONDS.sleep(5);
            } catch (InterruptedException e) {
                // Don't care if we miss sleeping for the full 5 seconds on any given pass
            }
        }
        updateJobStatusToEnded(jobId);

    }

    public int getPollTimeInSec() {
        return pollTimeInSec;
    }

    public int getFlushIntervalInSec() {
        return flustIntervalInSec;
    }

    public boolean isAutoFlushDisabled() {
        return disableAutoFlush;
    }

    /**
     * Does this node have extra work that could require a flush
     * 
     * @return
     */
    public boolean hasExcessWork() {
        // Reads the list size without taking its lock, so the answer can change straight after.
        return !excessWorkToProcessList.isEmpty();
    }

    /**
     * Method to get to the cluster space data base for flush evaluation
     * 
     * @return clusterSpaceJDBC
     */
    public ClusteredSpaceJDBC getSpaceJDBC() {
        return spaceJDBC;
    }

    public boolean shouldPollForCancelledJobs() {
        return pollForCancelledJobs;
    }

    public void checkForCanceledJobs() {

        // Once the executor has been shut down, requests are silently dropped.
        if (!cancelBatchJobExecuterService.isShutdown()) {
            cancelBatchJobExecuterService.execute(new CancelBatchJob());
        }
    }

    /**
     * Synchronized to match the lock that guards beingStopped.
     */
    public synchronized boolean isBeingStopped() {
        return beingStopped;
    }

    public void updateLastFlushTimestamp() {
        // Formats the current time with the shared formatter.
        lastFlushTime = flushTimeFormat.format(new Date());
    }

    public String getLastFlushTime() {
        return lastFlushTime;
    }
}
