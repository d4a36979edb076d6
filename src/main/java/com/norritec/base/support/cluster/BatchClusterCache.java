package com.norritec.base.support.cluster;

import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue_Id;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.base.support.batch.AbstractBatchWork;
import com.norritec.base.support.batch.BatchJobExecuter;
import com.norritec.base.support.cluster.entryProcessor.AddExcessWorkItemProcessor;
import com.norritec.base.support.cluster.entryProcessor.AddFlushEntryProcessor;
import com.norritec.base.support.cluster.entryProcessor.AddJobSubmissionThreadProcessor;
import com.norritec.base.support.cluster.entryProcessor.AddMemberProcessor;
import com.norritec.base.support.cluster.entryProcessor.AddThreadErrorMessageProcessor;
import com.norritec.base.support.cluster.entryProcessor.AddThreadToRunMapProcessor;
import com.norritec.base.support.cluster.entryProcessor.CancelJobProcessor;
import com.norritec.base.support.cluster.entryProcessor.ChooseServerEntryProcessor;
import com.norritec.base.support.cluster.entryProcessor.ClearExcessWorklistProcessor;
import com.norritec.base.support.cluster.entryProcessor.ClearReservedListProcessor;
import com.norritec.base.support.cluster.entryProcessor.ClusterValidationEntry;
import com.norritec.base.support.cluster.entryProcessor.DeleteReservedThread;
import com.norritec.base.support.cluster.entryProcessor.EndJobProcessor;
import com.norritec.base.support.cluster.entryProcessor.FlushEntry;
import com.norritec.base.support.cluster.entryProcessor.GetAvailableServiceThreadsProcessor;
import com.norritec.base.support.cluster.entryProcessor.InsertAndRequestJobProcessor;
import com.norritec.base.support.cluster.entryProcessor.IsServiceAvailableEntryProcessor;
import com.norritec.base.support.cluster.entryProcessor.JobSubmissionEntry;
import com.norritec.base.support.cluster.entryProcessor.JobSubmissionProcessor;
import com.norritec.base.support.cluster.entryProcessor.MembershipValidProcessor;
import com.norritec.base.support.cluster.entryProcessor.PendingCancelJobSubmissionEntryProcessor;
import com.norritec.base.support.cluster.entryProcessor.ReleaseServiceThreadProcessor;
import com.norritec.base.support.cluster.entryProcessor.RemoveExcessWorkItemProcessor;
import com.norritec.base.support.cluster.entryProcessor.RemoveJobProcessor;
import com.norritec.base.support.cluster.entryProcessor.RemoveJobSubmissionThreadProcessor;
import com.norritec.base.support.cluster.entryProcessor.RemoveMemberFromServiceProcessor;
import com.norritec.base.support.cluster.entryProcessor.RemoveRunFromRunMapProcessor;
import com.norritec.base.support.cluster.entryProcessor.RemoveThreadFromRunMapProcessor;
import com.norritec.base.support.cluster.entryProcessor.RemoveValidationEntryProcessor;
import com.norritec.base.support.cluster.entryProcessor.RemoveWorkListProcessor;
import com.norritec.base.support.cluster.entryProcessor.RequestJobProcessor;
import com.norritec.base.support.cluster.entryProcessor.RequestSendNotificationEntryProcessor;
import com.norritec.base.support.cluster.entryProcessor.RequestValidationEntryProcessor;
import com.norritec.base.support.cluster.entryProcessor.ReserveServiceThreadProcessor;
import com.norritec.base.support.cluster.entryProcessor.RunMapEntry;
import com.norritec.base.support.cluster.entryProcessor.SendNotificationEntry;
import com.norritec.base.support.cluster.entryProcessor.ServiceInfoCacheEntry;
import com.norritec.base.support.cluster.entryProcessor.SetJobExceptionProcessor;
import com.norritec.base.support.cluster.entryProcessor.SetNotificationCompleteProcessor;
import com.norritec.base.support.cluster.entryProcessor.StopMemberInServiceProcessor;
import com.norritec.base.support.cluster.entryProcessor.SubmitNotificationEntryProcessor;
import com.norritec.base.support.cluster.entryProcessor.SubmitValidationEntryProcessor;
import com.norritec.base.support.cluster.entryProcessor.ThreadSubmissionEntry;
import com.norritec.base.support.cluster.entryProcessor.ThreadSubmissionProcessor;
import com.norritec.base.support.cluster.entryProcessor.UpdateEntryWithRunInfo;
import com.norritec.base.support.cluster.entryProcessor.UpdateFinishedCountEntryProcessor;
import com.norritec.base.support.cluster.entryProcessor.UpdateJMXUrlCacheProcessor;
import com.norritec.base.support.cluster.entryProcessor.UpdateLastSubmitterTimeProcessor;
import com.norritec.base.support.cluster.entryProcessor.UpdateMgmtCacheProcessor;
import com.norritec.base.support.cluster.entryProcessor.UseServiceThreadProcessor;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.grid.space.EntryId;
import com.norritec.base.support.management.JMXConnectorServerContainer;
import com.norritec.base.support.management.ManagementRegistrar;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.tangosol.net.CacheFactory;
import com.tangosol.net.Member;
import com.tangosol.net.NamedCache;
import com.tangosol.util.Filter;
import com.tangosol.util.ValueExtractor;
import com.tangosol.util.extractor.ReflectionExtractor;
import com.tangosol.util.filter.AndFilter;
import com.tangosol.util.filter.EqualsFilter;
import com.tangosol.util.filter.GreaterFilter;
import com.tangosol.util.filter.OrFilter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class contains names of caches used for batch and static method for reading and writing to
 * the batch cache. Cache operations performed at this level should be Coherence specific.
 */
public final class BatchClusterCache {

    /**
     * CacheFactory.getCache joins the cache of the same name on every member, so these names must
     * match across the cluster for members to see each other's entries.
     */
    public static final String JOB_SUBMISSION_CACHE = "JobSubmissionCache";
    public static final String SERVICE_INFO_CACHE = "ServiceInfoCache";
    public static final String MANAGEMENT_CACHE = "ManagementCache";
    public static final String JMX_URL_CACHE = "JMXUrlCache";
    public static final String BATCH_RUN_CACHE_MAP = "BatchRunMap";

    private static final Logger logger = LoggerFactory.getLogger(BatchClusterCache.class);

    private BatchClusterCache() {
    }

    /**
     * Add service member
     * 
     * @param serviceName
     * @param memberId
     * @param threadCount
     */
    protected static void addMember(String serviceName, int memberId, Integer threadCount) {
        // Registers the member's threads in the service pool and refreshes the submitter time on
        // multi-threaded submissions. It then records this JVM's JMX URL in the management cache
        // under memberId.
        NamedCache cache;

        cache = CacheFactory.getCache(SERVICE_INFO_CACHE);
        cache.invoke(serviceName, new AddMemberProcessor(serviceName, memberId, threadCount));

        // update the last submitter time of all job and thread submission entries
        // whose thread count is greater than 1
        cache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        ValueExtractor extractor = new ReflectionExtractor("getThreadCount");
        // filter by JobSubmissionEntry or ThreadSubmissionEntry objects
        ReflectionExtractor classChecker = new ReflectionExtractor("getClass");
        // getClass equality matches exact classes only. The validation, flush and notification
        // entries kept in this cache, and any other subclass, are left out.
        Filter jobsFilter = new EqualsFilter(classChecker, JobSubmissionEntry.class);
        Filter threadsFilter = new EqualsFilter(classChecker, ThreadSubmissionEntry.class);
        Filter typeFilter = new OrFilter(jobsFilter, threadsFilter);
        // Strictly greater than 1, so single-threaded submissions keep their old submitter time.
        Filter countFilter = new GreaterFilter(extractor, 1);
        Filter filter = new AndFilter(typeFilter, countFilter);
        // Every matching entry gets the same timestamp, taken once in milliseconds.
        cache.invokeAll(filter, new UpdateLastSubmitterTimeProcessor(new Date().getTime()));

        // For the Management Cache set the JMX remote url
        Set<String> urls = JMXConnectorServerContainer.getInstance().getConnectorURLs();
        // With no JMX connector URL, the management cache is left unchanged for this member.
        if (urls.isEmpty()) {
            return;
        }
        // Only the first URL of the set is used, and which one that is depends on the set's
        // iteration order.
        String jmxURL = urls.iterator().next();
        cache = CacheFactory.getCache(MANAGEMENT_CACHE);
        cache.invoke(memberId, new UpdateMgmtCacheProcessor(jmxURL));
    }

    /**
     * Remove work list for worker
     * 
     * @param submitterId
     * @param workerId
     * @param updateFinishedCount
     * @return the pending work for this submitter and member if it exists otherwise null
     */
    public synchronized static PendingWork removeWorkList(int submitterId, int workerId,
            boolean updateFinishedCount) {
        // Runs RemoveWorkListProcessor on every entry whose submitter is submitterId, but returns
        // only one of the results. When several entries match, which one is returned depends on
        // map iteration order. The class lock only orders callers within this JVM.
        NamedCache cache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        ValueExtractor extractor = new ReflectionExtractor("getSubmitterMemberId");
        Filter filter = new EqualsFilter(extractor, submitterId);
        Map results =
                cache.invokeAll(filter, new RemoveWorkListProcessor(workerId, updateFinishedCount));
        // If results is null no work was returned.
        if (results == null || results.isEmpty()) {
            return null;
        } else {
            return (PendingWork) results.values().iterator().next();
        }
    }

    /**
     * Remove member
     * 
     * @param memberId
     */
    public static void removeMember(int memberId) {
        // remove member from all service and thread pools
        NamedCache cache = CacheFactory.getCache(SERVICE_INFO_CACHE);
        // invokeAll over the whole key set applies the removal to every service in one call, so a
        // member in several pools is removed from each.
        cache.invokeAll(cache.keySet(), new RemoveMemberFromServiceProcessor(memberId));

        // remove member from management cache
        cache = CacheFactory.getCache(MANAGEMENT_CACHE);
        cache.invoke(memberId, new UpdateMgmtCacheProcessor());

        // remove member from JMX URL Cache
        cache = CacheFactory.getCache(JMX_URL_CACHE);
        cache.invoke(memberId, new UpdateJMXUrlCacheProcessor());
    }

    /**
     * Stop member
     * 
     * @param memberId
     */
    public static void stopMember(int memberId) {
        // stop member from processing any more entries
        NamedCache cache = CacheFactory.getCache(SERVICE_INFO_CACHE);
        // Applied to every service entry, so the member stops in all pools it belongs to.
        cache.invokeAll(cache.keySet(), new StopMemberInServiceProcessor(memberId));
    }

    /**
     * Reserve an available large batch thread
     * 
     * @param serviceName
     * @param batchWork
     * @return
     */
    protected static boolean reserveThread(String serviceName, AbstractBatchWork batchWork) {
        NamedCache cache = CacheFactory.getCache(SERVICE_INFO_CACHE);
        return (Boolean) cache.invoke(serviceName, new ReserveServiceThreadProcessor(batchWork));
    }

    /**
     * use thread for member
     * 
     * @param memberId
     * @param work
     */
    protected static void useThread(int memberId, ThreadWork work) {
        String serviceName = work.getServiceName();
        BatchThread_Id batchThreadId = ((AbstractBatchWork) work.getWork()).getBatchThreadId();
        NamedCache cache = CacheFactory.getCache(SERVICE_INFO_CACHE);
        // The pool records the thread as used before the submission entry is looked up. When the
        // entry is missing and the exception below is raised, that pool update has already taken
        // place.
        cache.invoke(serviceName, new UseServiceThreadProcessor(memberId, batchThreadId));

        // Update JobSubmissionCache entry when work item runs for first time.
        cache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        int key = work.getSubmissionKey();
        JobSubmissionEntry jobEntry = getJobSubmissionEntry(key);
        if (jobEntry != null) {
            cache.invoke(jobEntry.getSubmissionKey(),
                    new AddJobSubmissionThreadProcessor(memberId, batchThreadId));
        } else {
            // if entry is not found in JobSubmissionCache throw exception.
            throw LoggedException.raised(logger, "Could not find entry with key: " + key
                    + " batchThreadId: " + batchThreadId);
        }
    }

    /**
     * add work item to excess work item list
     * 
     * @param memberId
     * @param work
     */
    protected static void addExcessWork(int memberId, ThreadWork work) {
        String serviceName = work.getServiceName();
        BatchThread_Id batchThreadId = ((AbstractBatchWork) work.getWork()).getBatchThreadId();
        NamedCache cache = CacheFactory.getCache(SERVICE_INFO_CACHE);
        cache.invoke(serviceName, new AddExcessWorkItemProcessor(memberId, batchThreadId));
    }

    /**
     * Remove work item from excess work item list
     * 
     * @param serviceName
     * @param batchThreadId
     */
    protected static void RemoveExcessWork(String serviceName, BatchThread_Id batchThreadId) {
        NamedCache cache = CacheFactory.getCache(SERVICE_INFO_CACHE);
        cache.invoke(serviceName, new RemoveExcessWorkItemProcessor(batchThreadId));
    }

    /**
     * clear the excess work list
     * 
     * @param serviceName
     */
    protected static void clearExcessWorkList(String serviceName, int memberId) {
        NamedCache cache = CacheFactory.getCache(SERVICE_INFO_CACHE);
        cache.invoke(serviceName, new ClearExcessWorklistProcessor(memberId));
    }

    /**
     * clear the reserved list
     * 
     * @param serviceName
     */
    protected static void clearReservedList(String serviceName, int memberId) {
        NamedCache cache = CacheFactory.getCache(SERVICE_INFO_CACHE);
        cache.invoke(serviceName, new ClearReservedListProcessor(memberId));
    }

    /**
     * delete a thread from the reserved list for member
     * 
     * @param serviceName
     */
    protected static void DeleteReservedThread(String serviceName, int memberId,
            BatchThread_Id threadId) {
        NamedCache cache = CacheFactory.getCache(SERVICE_INFO_CACHE);
        cache.invoke(serviceName, new DeleteReservedThread(memberId, threadId));
    }

    /**
     * Release the large batch thread
     * 
     * @param work
     */
    protected static void releaseThread(ThreadWork work) {
        String serviceName = work.getServiceName();
        BatchThread_Id batchThreadId = ((AbstractBatchWork) work.getWork()).getBatchThreadId();

        logger.debug("releaseThread: " + batchThreadId);
        // Return thread to thread pool without checking if was
        // currently on excess or reserved list for member.
        NamedCache cache = CacheFactory.getCache(SERVICE_INFO_CACHE);
        // The processor reports which member held the thread, and that id is needed below to
        // remove the thread from the submission entry.
        Integer memberId =
                (Integer) cache.invoke(serviceName, new ReleaseServiceThreadProcessor(batchThreadId));

        // Update JobSubmissionCache entry when thread is released from it's
        // processing. If an exception occurred then record it before removing the thread.
        cache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        JobSubmissionEntry jobEntry = getJobSubmissionEntry(work.getSubmissionKey());
        logger.debug("found entry for threadId: " + batchThreadId + "  entry: \n" + jobEntry);
        if (jobEntry != null) {
            // The error is recorded before RemoveJobSubmissionThreadProcessor runs, so the entry
            // still holds it once the thread is gone.
            if (work.hasErrors()) {
                // set exception inside the entry.
                Exception exception = work.getException();
                // Thread submissions store the exception itself, while job submissions collect
                // per-thread error messages instead.
                if (jobEntry instanceof ThreadSubmissionEntry) {
                    setJobException(jobEntry.getSubmissionKey(), exception);
                } else {
                    // Non-scheduler jobs keep a message for every failed thread. Scheduler jobs
                    // keep only the first one, recorded while getThreadErrors() is still empty.
                    if (!jobEntry.isSubmittedByScheduler()) {
                        addThreadErrorMessage(jobEntry.getSubmissionKey(), batchThreadId,
                                exception);
                    } else {
                        if (jobEntry.isSubmittedByScheduler()
                                && jobEntry.getThreadErrors().length() == 0) {
                            addThreadErrorMessage(jobEntry.getSubmissionKey(), batchThreadId,
                                    exception);
                        }
                    }

                }
            }
            // Runs whether or not the thread failed. When no entry is found, the service thread
            // has still been released above.
            cache.invoke(jobEntry.getSubmissionKey(),
                    new RemoveJobSubmissionThreadProcessor(memberId, batchThreadId));
        }
    }

    /**
     * get number of available thread count
     * 
     * @param serviceName
     * @return
     */
    protected static int getAvailableThreads(String serviceName) {
        NamedCache cache = CacheFactory.getCache(SERVICE_INFO_CACHE);
        return (Integer) cache.invoke(serviceName, new GetAvailableServiceThreadsProcessor());
    }

    /**
     * Submit a job for processing
     * 
     * @param submitterMemberId
     * @param param
     * @param isSubmittedByScheduler
     */
    public static synchronized void submitJob(int submitterMemberId, SubmissionParameters param,
            boolean isSubmittedByScheduler) {
        submitJob(submitterMemberId, param, isSubmittedByScheduler, null);
    }

    public static synchronized void submitJob(int submitterMemberId, SubmissionParameters param,
            boolean isSubmittedByScheduler, BatchJobQueue_Id jobId) {
        int key = param.getSubmissionKey();
        NamedCache cache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        JobSubmissionEntry submissionEntry = (JobSubmissionEntry) cache.get(key);

        // if an entry with the same key and the entry does not show that all
        // workers have removed it then we have a duplicate submission
        if (submissionEntry != null) {
            // check if the member that submitted the job left the cluster
            // if member has left it is safe to submit the job again.
            boolean isSubmitterAlive =
                    getCurrentMemberList().contains(submissionEntry.getSubmitterMemberId());

            // remove existing job if all work was removed and submitter left memberList
            if (submissionEntry.allWorkersRemoved() && !isSubmitterAlive) {
                // A stale entry is dropped only when every worker has removed its work and the
                // submitter is no longer a cluster member. In every other case the existing entry
                // counts as a live duplicate.
                removeJob(key);
            } else {
                // For a scheduler submission this only logs a warning, so execution falls through
                // to the processor below while the existing entry is still under this key. For any
                // other submission it throws and nothing is written.
                handleDuplicateSubmission(param.getBatchControlId(), "job",
                        isSubmittedByScheduler, 0);
            }
        }
        // the processor adds an entry with the JobSubmissionEntry
        // that contains all of the information about the entry.
        logger.debug("submitJob submitterMemberId: " + submitterMemberId + "  key: " + key);
        cache.invoke(key, new JobSubmissionProcessor(submitterMemberId, param,
                isSubmittedByScheduler, jobId, key));
    }

    public synchronized static void submitThread(int submitterMemberId, SubmissionParameters param,
            boolean isSubmittedByScheduler) {
        submitThread(submitterMemberId, param, isSubmittedByScheduler, null);
    }

    public synchronized static void submitThread(int submitterMemberId, SubmissionParameters param,
            boolean isSubmittedByScheduler, BatchJobQueue_Id jobId) {
        int key = param.getSubmissionKey();
        NamedCache cache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        JobSubmissionEntry submissionEntry = (JobSubmissionEntry) cache.get(key);

        // if an entry with the same key and the entry does not show that all
        // workers have removed it then we have a duplicate submission
        if (submissionEntry != null) {
            // check if the member that submitted the job left the cluster
            // if member has left it is safe to submit the job again.
            boolean isSubmitterAlive =
                    getCurrentMemberList().contains(submissionEntry.getSubmitterMemberId());

            // remove existing job if all work was removed and submitter left memberList
            if (submissionEntry.allWorkersRemoved() && !isSubmitterAlive) {
                removeJob(key);
            } else {
                // The thread number only appears in the scheduler warning text.
                // getBatchThreadNumber must be non-null here, since intValue is called on it.
                handleDuplicateSubmission(param.getBatchControlId(), "thread", isSubmittedByScheduler,
                        param.getBatchThreadNumber().intValue());
            }
        }

        // the processor adds an entry with the ThreadSubmissionEntry
        // that contains all of the information about the entry.
        logger.debug("submitThread submitterMemberId: " + submitterMemberId + "  key: " + key);
        cache.invoke(key, new ThreadSubmissionProcessor(submitterMemberId, param,
                isSubmittedByScheduler, jobId, key));
    }

    /**
     * Jobs pass threadNumber 0, which only appears in the warning text. Scheduler duplicates are
     * tolerated with a warning, and any other duplicate aborts the submission with a
     * LoggedException.
     */
    private static void handleDuplicateSubmission(BatchControl_Id id, String type,
            boolean isSubmittedByScheduler, int threadNumber) {

        if (!isSubmittedByScheduler) {
            throw LoggedException.raised(logger, "\n\nDuplicate " + type + " submission for batch control "
                    + id + ".");
        } else {
            logger.warn("Duplicate " + type + " submission for batch control id: " + id + " threadNumber: "
                    + threadNumber + ". Ignoring duplicate.");
        }
    }

    /**
     * Request job for processing
     * 
     * @param key
     * @param workerMemberId
     * @return
     */
    protected synchronized static boolean requestJobForProcessing(int key, int workerMemberId) {
        // The class lock only serializes callers in this JVM. The processor runs atomically
        // against the single entry for key, which is what decides between members asking for the
        // same job.
        NamedCache cache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        // Request job for processing; the return value tells whether the job was
        // requested for this worker member.
        return (Boolean) cache.invoke(key, new RequestJobProcessor(workerMemberId));
    }

    /**
     * Is member a job submitter for i.e. does a JobSubmissionCache entry exist for which memberId
     * is the submitter member id
     * 
     * @param memberId
     * @return
     */
    protected static boolean isMemberSubmitter(int memberId) {
        // Scheduler-submitted entries are excluded, so a member whose only submissions came from
        // the scheduler is not counted as a submitter.
        NamedCache<Integer, JobSubmissionEntry> cache =
                CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        // entries submitted by this member and not by the scheduler
        Filter methodFilter =
                new EqualsFilter("getSubmitterMemberId", Integer.valueOf(memberId)).and(
                        new EqualsFilter("isSubmittedByScheduler", Boolean.valueOf(false)));
        // filter by JobSubmissionEntry or ThreadSubmissionEntry objects

        ReflectionExtractor classChecker = new ReflectionExtractor("getClass");
        Filter jobsFilter = new EqualsFilter(classChecker, JobSubmissionEntry.class);
        Filter threadsFilter = new EqualsFilter(classChecker, ThreadSubmissionEntry.class);
        Filter typeFilter = new OrFilter(jobsFilter, threadsFilter);
        Filter filter = new AndFilter(typeFilter, methodFilter);
        Set keys = cache.keySet(filter);
        return !keys.isEmpty();
    }

    /**
     * True when memberId is a worker on at least one job or thread entry submitted by myId. The
     * entries are fetched and checked on the calling member.
     */
    protected static boolean isMemberMyWorker(int myId, int memberId) {
        NamedCache cache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        ValueExtractor extractor = new ReflectionExtractor("getSubmitterMemberId");
        Filter submitterFilter = new EqualsFilter(extractor, myId);
        // filter by JobSubmissionEntry or ThreadSubmissionEntry objects
        ReflectionExtractor classChecker = new ReflectionExtractor("getClass");
        Filter jobsFilter = new EqualsFilter(classChecker, JobSubmissionEntry.class);
        Filter threadsFilter = new EqualsFilter(classChecker, ThreadSubmissionEntry.class);
        Filter typeFilter = new OrFilter(jobsFilter, threadsFilter);
        Filter filter = new AndFilter(typeFilter, submitterFilter);

        // return true if myId is the entry's submitter and memberId is a worker
        Set entries = cache.entrySet(filter);
        Iterator entriesIterator = entries.iterator();
        while (entriesIterator.hasNext()) {
            Map.Entry mapEntry = (Map.Entry) entriesIterator.next();
            JobSubmissionEntry jobEntry = (JobSubmissionEntry) mapEntry.getValue();
            if (jobEntry.isWorker(memberId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Is job processing complete
     * 
     * @param submissionParameters
     * @return
     */
    protected static boolean isJobComplete(SubmissionParameters submissionParameters) {
        int key = submissionParameters.getSubmissionKey();
        NamedCache cache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        JobSubmissionEntry jobEntry = (JobSubmissionEntry) cache.get(key);
        // A missing entry is raised as an error here rather than answered with null or false.
        if (jobEntry == null) {
            throw LoggedException.raised(logger, "Job submission key: " + key
                    + "  was not found in the submission cache.  Check Batch Run Tree for status");
        }

        boolean isMemberProcessAlive =
                getCurrentMemberList().contains(jobEntry.getWorkerProcessingMemberId());

        // if job has started and all of its work is removed and worker processing member
        // is not in member list then end the job.
        if (jobEntry.isJobStarted() && jobEntry.allWorkersRemoved() && !isMemberProcessAlive) {
            endJob(key);
            return true;
        }

        // if pool name has been removed then need to release job
        if (jobEntry.isPending()) {
            String serviceName = submissionParameters.getDistThreadPoolId().getValue();
            if (!isServiceAvailable(serviceName)) {
                endJob(key);
                logger.error("Invalid pool name: " + serviceName
                        + ". There is no member in  the cluster with that pool name.");
            }
        }
        return jobEntry.isJobComplete();
    }

    /**
     * Get the exception associated with this job submission
     * 
     * @param key
     * @return
     */
    public static Throwable getException(int key) {
        JobSubmissionEntry entry = getJobSubmissionEntry(key);
        // Null both when no entry exists and when the entry holds no exception.
        return (entry == null) ? null : entry.getException();
    }

    /**
     * Get the entire JobSubmission entry from the cluster cache
     * 
     * @param key
     * @return
     */
    public static JobSubmissionEntry getJobSubmissionEntry(int key) {
        NamedCache cache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        return (JobSubmissionEntry) cache.get(key);
    }

    /**
     * Set the exception of the job submission entry with the given key.
     * 
     * @param key
     * @param e
     */
    public static void setJobException(int key, Throwable e) {
        NamedCache<Integer, JobSubmissionEntry> cache =
                CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        // do not populate exceptions for jobs submitted by scheduler.
        JobSubmissionEntry jobEntry = cache.get(key);
        // Scheduler-submitted entries never get an exception recorded here. A missing entry does
        // not return early; the processor still runs, and a null result is only logged, not
        // thrown.
        if (jobEntry != null && jobEntry.isSubmittedByScheduler()) {
            return;
        }
        logger.debug("setJobException exception for  key: " + key + " exception: " + e);
        Object results = cache.invoke(key, new SetJobExceptionProcessor(ensureSerializableThrowable(e)));
        if (results == null) {
            String errorMessage = e.getMessage();
            if (errorMessage == null) {
                errorMessage = e.toString();
            }
            logger.error("Error setting exception for entry key: " + key + " exception: " + errorMessage);
        }
    }

    /**
     * Serializes the throwable into a throwaway in-memory buffer as a test, so that only values
     * that can be written out reach SetJobExceptionProcessor. On fallback only toString()
     * survives, and the cause chain and stack trace are lost. An Error stays an Error, and
     * anything else becomes a RuntimeException. Any IOException other than
     * NotSerializableException takes the same fallback, with the cause logged.
     */
    public static Throwable ensureSerializableThrowable(Throwable throwable) {
        // We will check to see if this Throwable is serializable. If it is, then use it as is
        // within SetJobExceptionProcessor. If not, then we will just use the "toString" of the
        // Throwable instead.
        try (ObjectOutputStream stream = new ObjectOutputStream(new ByteArrayOutputStream())) {
            stream.writeObject(throwable);
            return throwable;
        } catch (NotSerializableException nse) {
            logger.warn("Throwable " + throwable.getClass() + " (" + throwable.toString()
                    + ") is not serializable. Will use to-stringed version in SetJobExceptionProcessor");
        } catch (IOException ioex) {
            logger.warn("Unexpected error when validating if Throwable " + throwable.getClass() + " ("
                    + throwable.toString()
                    + ") is serializable. Will use to-stringed version in SetJobExceptionProcessor",
                    ioex);
        }
        if (throwable instanceof Error) {
            return new Error(throwable.toString());
        } else {
            return new RuntimeException(throwable.toString());
        }
    }

    /**
     * Remove job
     * 
     * @param key
     */
    public static void removeJob(int key) {
        NamedCache cache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        cache.invoke(key, new RemoveJobProcessor());
    }

    /**
     * End job
     * 
     * @param key
     */
    public static void endJob(int key) {
        NamedCache cache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        cache.invoke(key, new EndJobProcessor());
    }

    /**
     * Get completed jobs for scheduler
     * 
     * @return
     */
    public static List<JobSubmissionEntry> getCompletedJobsForScheduler() {
        List<JobSubmissionEntry> jobList = new ArrayList<JobSubmissionEntry>();
        NamedCache<?, ?> cache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);

        // if entry is submittedBySchedulers
        Filter submittedBySchedulerFilter =
                new EqualsFilter("isSubmittedByScheduler", Boolean.valueOf(true));
        // filter by JobSubmissionEntry or ThreadSubmissionEntry objects
        ReflectionExtractor classChecker = new ReflectionExtractor("getClass");
        Filter jobsFilter = new EqualsFilter(classChecker, JobSubmissionEntry.class);
        Filter threadsFilter = new EqualsFilter(classChecker, ThreadSubmissionEntry.class);
        Filter typeFilter = new OrFilter(jobsFilter, threadsFilter);
        Filter filter = new AndFilter(typeFilter, submittedBySchedulerFilter);

        Set entries = cache.entrySet(filter);
        Iterator entriesIterator = entries.iterator();
        while (entriesIterator.hasNext()) {
            Map.Entry mapEntry = (Map.Entry) entriesIterator.next();
            JobSubmissionEntry jobEntry = (JobSubmissionEntry) mapEntry.getValue();
            if (jobEntry.isJobComplete()) {
                jobList.add(jobEntry);
            }
        }
        return jobList;
    }

    /**
     * Get submission entries from Cluster
     * 
     * @return
     */
    public static List<JobSubmissionEntry> getSubmissionFromCluster() {
        List<JobSubmissionEntry> jobList = new ArrayList<JobSubmissionEntry>();
        NamedCache<?, ?> cache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);

        // only jobs created by scheduler
        Filter submittedBySchedulerFilter =
                new EqualsFilter("isSubmittedByScheduler", Boolean.valueOf(true));
        // filter by JobSubmissionEntry or ThreadSubmissionEntry objects
        ReflectionExtractor classChecker = new ReflectionExtractor("getClass");
        Filter jobsFilter = new EqualsFilter(classChecker, JobSubmissionEntry.class);
        Filter threadsFilter = new EqualsFilter(classChecker, ThreadSubmissionEntry.class);
        Filter typeFilter = new OrFilter(jobsFilter, threadsFilter);
        Filter filter = new AndFilter(typeFilter, submittedBySchedulerFilter);

        Set entries = cache.entrySet(filter);
        Iterator entriesIterator = entries.iterator();
        while (entriesIterator.hasNext()) {
            Map.Entry mapEntry = (Map.Entry) entriesIterator.next();
            JobSubmissionEntry jobEntry = (JobSubmissionEntry) mapEntry.getValue();
            if (jobEntry.isPending() || jobEntry.isJobStarted()) {
                jobList.add(jobEntry);
            }
        }
        return jobList;
    }

    /**
     * Is batch processing successful
     * 
     * @param key
     * @return
     */
    public static boolean isJobSuccessful(int key) {
        JobSubmissionEntry entry = BatchClusterCache.getJobSubmissionEntry(key);
        if (entry != null) {
            // Success needs both no stored exception and an empty thread-error string. A missing
            // entry counts as not successful.
            return (entry.getException() == null && entry.getThreadErrors().length() == 0);
        } else {
            return false;
        }
    }

    /**
     * Because we do not know the runId when we submit a job we have to go add it to the cache maps
     * on another pass.
     * 
     */
    public static void updateEntryWithRunInfo(int key, BatchRun_Id runId, BatchThread_Id threadId,
            int threadCount) {
        logger.info("updateEntryWithRunInfo key: " + key + " runId: " + runId + " threadId: " + threadId);
        NamedCache cache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        Object updatedEntry =
                cache.invoke(key, new UpdateEntryWithRunInfo(runId, threadId, threadCount));

        // A null result is taken to mean no entry exists under key, and it is raised as an error.
        if (updatedEntry == null) {
            throw LoggedException.raised(logger, "Unable to update entry with key: " + key
                    + ". Entry not found");
        }
    }

    /**
     * Determine distributed service member to process work
     */
    public static Member chooseServer(String serviceName, BatchThread_Id id) {
        NamedCache cache = CacheFactory.getCache(SERVICE_INFO_CACHE);
        int memberId = (Integer) cache.invoke(serviceName, new ChooseServerEntryProcessor(id));

        // 0 is the processor's answer for no eligible member, and it is never looked up as a
        // member id.
        if (memberId == 0) {
            throw LoggedException.raised(logger, "Unable to find a member to process work");
        } else {
            logger.debug("chose member: " + memberId);
        }
        // The member is resolved through the service info of serviceName, so the chosen id must
        // belong to a member running that service.
        return CacheFactory.getCluster().getServiceInfo(serviceName).getServiceMember(memberId);
    }

    /**
     * Describe the contents of the batch caches
     * 
     * @return
     */
    public static String displayCache() {
        StringBuilder sb = new StringBuilder();

        // display job submission cache
        sb.append("\nJob Submission Cache: {\n");
        NamedCache cache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        Iterator entryterator = cache.values().iterator();
        while (entryterator.hasNext()) {
            Object entryObject = entryterator.next();
            // Only these three types are printed. Other values in this cache, such as
            // SendNotificationEntry, are skipped.
            if (entryObject instanceof JobSubmissionEntry) {
                JobSubmissionEntry entry = (JobSubmissionEntry) entryObject;
                sb.append(entry.toString() + "\n");
            } else if (entryObject instanceof ClusterValidationEntry) {
                ClusterValidationEntry entry = (ClusterValidationEntry) entryObject;
                sb.append(entry.toString() + "\n");
            } else if (entryObject instanceof FlushEntry) {
                FlushEntry entry = (FlushEntry) entryObject;
                sb.append(entry.toString() + "\n");
            }
        }
        sb.append("  }\n\n");

        // display run map cache
        sb.append("\nBatch Run Map Cache: {\n");
        cache = CacheFactory.getCache(BATCH_RUN_CACHE_MAP);
        Iterator runIterator = cache.entrySet().iterator();
        while (runIterator.hasNext()) {
            Map.Entry mapEntry = (Map.Entry) runIterator.next();
            RunMapEntry runEntry = (RunMapEntry) mapEntry.getValue();
            sb.append(mapEntry.getKey() + " [ " + runEntry.toString());
            sb.append(" ]\n");
        }
        sb.append("  }\n\n");

        // display Service Info Cache
        sb.append("\nService Info Cache: {\n");
        cache = CacheFactory.getCache(SERVICE_INFO_CACHE);
        Iterator serviceIterator = cache.values().iterator();
        while (serviceIterator.hasNext()) {
            // Every value in the service info cache is cast to ServiceInfoCacheEntry.
            ServiceInfoCacheEntry entry = (ServiceInfoCacheEntry) serviceIterator.next();
            sb.append(entry.toString() + "\n");
        }
        sb.append("  }\n\n");

        // display management cache
        sb.append("\nManagement Cache: {\n");
        cache = CacheFactory.getCache(MANAGEMENT_CACHE);
        Iterator mgmtIterator = cache.entrySet().iterator();
        while (mgmtIterator.hasNext()) {
            Map.Entry mapEntry = (Map.Entry) mgmtIterator.next();
            sb.append("  memberId " + mapEntry.getKey() + " : " + mapEntry.getValue() + "\n");
        }
        sb.append("  }\n\n");

        // display jmxUrl cache
        sb.append("\nJMX URL Cache: {\n");
        cache = CacheFactory.getCache(JMX_URL_CACHE);
        Iterator jmxIterator = cache.entrySet().iterator();
        while (jmxIterator.hasNext()) {
            Map.Entry mapEntry = (Map.Entry) jmxIterator.next();
            sb.append(mapEntry.getValue() + "\n");
        }
        sb.append("  }\n\n");

        // display scheduler daemon member
        sb.append("\nScheduler Cache: {\n");
        // SchedulerDaemon is not one of the named constants above, and its values are printed as
        // member ids.
        cache = CacheFactory.getCache("SchedulerDaemon");
        Iterator schedulerIterator = cache.entrySet().iterator();
        while (schedulerIterator.hasNext()) {
            Map.Entry mapEntry = (Map.Entry) schedulerIterator.next();
            sb.append("  memberId: " + mapEntry.getValue() + "\n");
        }
        sb.append("  }\n\n");

        return sb.toString();
    }

    public static void addThreadErrorMessage(int key, BatchThread_Id threadId, String errorMessage) {
        NamedCache cache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        cache.invoke(key, new AddThreadErrorMessageProcessor(threadId, errorMessage));
    }

    private static void addThreadErrorMessage(int key, BatchThread_Id threadId, Exception e) {
        String errorMessage = e.getMessage();
        if (errorMessage == null) {
            errorMessage = e.toString();
        }
        addThreadErrorMessage(key, threadId, errorMessage);

    }

    public static String getThreadErrors(int key) {
        JobSubmissionEntry entry = getJobSubmissionEntry(key);
        // Returns an empty string, not null, when the entry is missing, the same value that means
        // no thread errors were recorded.
        return (entry == null) ? "" : entry.getThreadErrors();
    }

    /**
     * Submit a validation entry to cluster
     * 
     * @param entry
     */
    public static void submitValidationEntry(ClusterValidationEntry entry) {
        NamedCache cache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        EntryId id = entry.getEntryId();
        cache.invoke(id, new SubmitValidationEntryProcessor(entry));
    }

    /**
     * Remove validation entry from cluster cache
     * 
     * @param entry
     */
    public static void removeValidationEntryFromCache(ClusterValidationEntry entry) {
        NamedCache cache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        EntryId id = entry.getEntryId();
        cache.invoke(id, new RemoveValidationEntryProcessor(entry));
    }

    /**
     * Is cluster membership validation complete for entry
     * 
     * @param entryId
     * @return
     */
    public static boolean isValidationComplete(EntryId entryId) {
        NamedCache cache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        ClusterValidationEntry entry = (ClusterValidationEntry) cache.get(entryId);
        // A missing validation entry is raised as a membership validation failure rather than
        // answered as incomplete.
        if (entry == null) {
            throw LoggedException.raised(logger,
                    "Cluster membership validation failed. Could not find entry  "
                            + entryId);
        }
        return entry.isComplete();
    }

    /**
     * Validate cluster membership for entry
     * 
     * @param entryId
     * @return Boolean whether membership is valid
     */
    public static boolean membershipValid(EntryId entryId) {
        NamedCache cache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        return (Boolean) cache.invoke(entryId, new MembershipValidProcessor());
    }

    /**
     * Request to validate other member
     * 
     */
    public static boolean requestToValidateMember(int workerMemberId, EntryId entryId) {
        NamedCache cache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        return (Boolean) cache.invoke(entryId, new RequestValidationEntryProcessor(workerMemberId));
    }

    public static BatchRun_Id getBatchRunId(int key) {
        BatchRun_Id runId = null;
        JobSubmissionEntry entry = BatchClusterCache.getJobSubmissionEntry(key);
        if (entry != null) {
            runId = entry.getRunId();
        }
        return runId;
    }

    public static SubmissionParameters getSubmissionParameters(int submissionKey) {
        JobSubmissionEntry entry = getJobSubmissionEntry(submissionKey);
        return (entry == null) ? null : entry.getSubmissionParameters();
    }

    /**
     * Answers whether memberId is a worker on any job or thread entry that is not canceled. The
     * entry's submitter is not examined.
     */
    public static boolean isSubmitterStillAliveForMember(int memberId) {
        NamedCache cache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        // filter by JobSubmissionEntry or ThreadSubmissionEntry objects
        ReflectionExtractor classChecker = new ReflectionExtractor("getClass");
        Filter jobsFilter = new EqualsFilter(classChecker, JobSubmissionEntry.class);
        Filter threadsFilter = new EqualsFilter(classChecker, ThreadSubmissionEntry.class);
        Filter typeFilter = new OrFilter(jobsFilter, threadsFilter);
        // return true if memberId is a worker of an entry that is not canceled
        Set entries = cache.entrySet(typeFilter);
        Iterator entriesIterator = entries.iterator();
        while (entriesIterator.hasNext()) {
            Map.Entry mapEntry = (Map.Entry) entriesIterator.next();
            JobSubmissionEntry jobEntry = (JobSubmissionEntry) mapEntry.getValue();
            if (jobEntry.isWorker(memberId) && !jobEntry.isJobCanceled()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Canceled entries still count here, unlike in isSubmitterStillAliveForMember. Returns true
     * when the cache holds no job or thread entries.
     */
    public static boolean isAllWorkRemovedForMember(int memberId) {
        NamedCache cache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        // filter by JobSubmissionEntry or ThreadSubmissionEntry objects
        ReflectionExtractor classChecker = new ReflectionExtractor("getClass");
        Filter jobsFilter = new EqualsFilter(classChecker, JobSubmissionEntry.class);
        Filter threadsFilter = new EqualsFilter(classChecker, ThreadSubmissionEntry.class);
        Filter filter = new OrFilter(jobsFilter, threadsFilter);

        // return false if memberId is a worker of any entry
        Set entries = cache.entrySet(filter);
        Iterator entriesIterator = entries.iterator();
        while (entriesIterator.hasNext()) {
            Map.Entry mapEntry = (Map.Entry) entriesIterator.next();
            JobSubmissionEntry jobEntry = (JobSubmissionEntry) mapEntry.getValue();
            if (jobEntry.isWorker(memberId)) {
                return false;
            }
        }
        return true;
    }

    // Remove pending job entries when submitter leaves the member list
    public static boolean removedPendingJob(int submitterId) {
        // Removes this submitter's pending entries one at a time and stops at the first entry that
        // is not pending, returning false. Removals made before that stop stay in effect, and
        // iteration order decides how many there are. Returns true when every matching entry was
        // pending, including when none matched.
        NamedCache cache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        ValueExtractor extractor = new ReflectionExtractor("getSubmitterMemberId");
        Filter submitterFilter = new EqualsFilter(extractor, submitterId);
        // filter by JobSubmissionEntry or ThreadSubmissionEntry objects
        ReflectionExtractor classChecker = new ReflectionExtractor("getClass");
        Filter jobsFilter = new EqualsFilter(classChecker, JobSubmissionEntry.class);
        Filter threadsFilter = new EqualsFilter(classChecker, ThreadSubmissionEntry.class);
        Filter typeFilter = new OrFilter(jobsFilter, threadsFilter);
        Filter filter = new AndFilter(typeFilter, submitterFilter);

        // return false as soon as an entry of this submitter is not pending
        Set entries = cache.entrySet(filter);
        Iterator entriesIterator = entries.iterator();
        while (entriesIterator.hasNext()) {
            Map.Entry mapEntry = (Map.Entry) entriesIterator.next();
            JobSubmissionEntry jobEntry = (JobSubmissionEntry) mapEntry.getValue();
            if (jobEntry.isPending()) {
                logger.info("Removing pending job because submitter left. Entry:\n" + jobEntry);
                removeJob(jobEntry.getSubmissionKey());
            } else {
                return false;
            }
        }
        return true;
    }

    public static boolean requestToSendNotification(int myMemberId, int key) {
        NamedCache cache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        return (Boolean) cache.invoke(key, new RequestSendNotificationEntryProcessor(myMemberId));
    }

    /**
     * Submit entry to job submission cache where members can access and process
     * 
     * @param submissionKey
     * @param runId
     * @param submissionParameters
     * @param success
     * @param submitterMemberId
     */
    public static void submitNotificationEntry(int submissionKey, BatchRun_Id runId,
            SubmissionParameters submissionParameters, boolean success, int submitterMemberId) {
        SendNotificationEntry entry = new SendNotificationEntry(runId, submissionParameters, success,
                submitterMemberId);
        NamedCache cache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        // Notification entries share this cache and its integer submission keys with job entries.
        // The processor decides what happens to an entry already under that key.
        cache.invoke(submissionKey, new SubmitNotificationEntryProcessor(entry));
    }

    public static boolean isNotificationComplete(int key) {
        NamedCache cache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        // The value under key is cast to SendNotificationEntry, so this must only be called for
        // keys that hold a notification entry.
        SendNotificationEntry entry = (SendNotificationEntry) cache.get(key);
        if (entry == null) {
            throw LoggedException.raised(logger,
                    "Send notification failed. Could not find entry with key:  " + key);
        }
        return entry.isComplete();
    }

    public static void setNotificationComplete(int submissionKey) {
        NamedCache cache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        cache.invoke(submissionKey, new SetNotificationCompleteProcessor());
    }

    public static void cancelExpiredJob(int submissionKey) {
        NamedCache jobCache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        Object entry = jobCache.get(submissionKey);
        // instanceof also admits ThreadSubmissionEntry, and it skips notification, validation and
        // flush entries kept in the same cache.
        if (entry instanceof JobSubmissionEntry) {
            JobSubmissionEntry jobEntry = (JobSubmissionEntry) entry;
            // only cancel a job that is neither complete nor already canceled
            if (!jobEntry.isJobComplete() && !jobEntry.isJobCanceled()) {
                jobCache.invoke(submissionKey, new CancelJobProcessor());
            }
        }
    }

    public static void updateJobSubmissionToPendingCancel(int submissionKey) {
        NamedCache jobCache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        Object entry = jobCache.get(submissionKey);

        // Same type check as cancelExpiredJob. Complete or already canceled entries are left as
        // they are.
        if (entry instanceof JobSubmissionEntry) {
            JobSubmissionEntry jobEntry = (JobSubmissionEntry) entry;
            // Update submission entry to pending cancel if it is neither complete nor canceled
            if (!jobEntry.isJobComplete() && !jobEntry.isJobCanceled()) {
                jobCache.invoke(submissionKey, new PendingCancelJobSubmissionEntryProcessor());
            }
        }
    }

    /**
     * Get ids of the current cluster members
     * 
     * @return
     */
    public static List<Integer> getCurrentMemberList() {
        List<Integer> memberList = new ArrayList<Integer>();
        // A snapshot of the cluster member ids at call time. Members that join or leave afterwards
        // are not reflected.
        Iterator memberIterator = CacheFactory.getCluster().getMemberSet().iterator();
        while (memberIterator.hasNext()) {
            Member member = (Member) memberIterator.next();
            memberList.add(member.getId());
        }
        return memberList;
    }

    /**
     * Remove all entries from service and job submission cache
     * 
     * @param key
     */
    public static void removeEndedJob(int key) {
        // Threads are released before the entry is removed because the thread ids are read from
        // that entry. A missing entry means nothing is released.
        NamedCache cache = CacheFactory.getCache(SERVICE_INFO_CACHE);
        JobSubmissionEntry jobEntry = getJobSubmissionEntry(key);
        if (jobEntry == null) {
            return;
        }

        // release worker threads
        if (jobEntry instanceof ThreadSubmissionEntry) {
            ThreadSubmissionEntry threadEntry = (ThreadSubmissionEntry) jobEntry;
            cache.invoke(jobEntry.getServiceName(),
                    new ReleaseServiceThreadProcessor(threadEntry.getThreadId()));
        } else {
            // Each thread in the work list is released with its own invoke, one cache call per
            // thread.
            List<BatchThread_Id> threadList = jobEntry.getWorkList();
            for (BatchThread_Id threadId : threadList) {
                cache.invoke(jobEntry.getServiceName(), new ReleaseServiceThreadProcessor(threadId));
            }
        }

        // release job
        cache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        cache.invoke(key, new RemoveJobProcessor());
    }

    public static String getServiceNameForSubmitter(int submitterId) {
        NamedCache cache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        ValueExtractor extractor = new ReflectionExtractor("getSubmitterMemberId");
        // No class filter here. Matching entries of other types are skipped by the instanceof
        // check, and the first job entry in iteration order wins. Returns null when none matches.
        Filter filter = new EqualsFilter(extractor, submitterId);

        // return the service name for the first entry with this submitter id
        Set entries = cache.entrySet(filter);
        Iterator entriesIterator = entries.iterator();
        while (entriesIterator.hasNext()) {
            Map.Entry mapEntry = (Map.Entry) entriesIterator.next();
            Object entryValue = mapEntry.getValue();
            if (entryValue instanceof JobSubmissionEntry) {
                return ((JobSubmissionEntry) entryValue).getServiceName();
            }
        }
        return null;
    }

    public static boolean isServiceAvailable(String serviceName) {
        NamedCache cache = CacheFactory.getCache(SERVICE_INFO_CACHE);
        return (Boolean) cache.invoke(serviceName, new IsServiceAvailableEntryProcessor());
    }

    /**
     * Update thread count in JobSubmissionCache for job with given key
     * 
     * @param submissionKey
     * @param count
     */
    public static void updateFinishedCount(int submissionKey, int count) {
        NamedCache cache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        cache.invoke(submissionKey, new UpdateFinishedCountEntryProcessor(count));
    }

    /**
     * Update JMX URL Cache
     * 
     * @param myMemberId
     * @param myPID
     * @param myJVMName
     */
    public static void updateJMXUrl(int myMemberId, int myPID, String myJVMName) {
        NamedCache cache = CacheFactory.getCache(JMX_URL_CACHE);

        cache.invoke(myMemberId, new UpdateJMXUrlCacheProcessor(myMemberId,
                ManagementRegistrar.getInstance().getRemoteJMXUrl(), myPID, myJVMName));
    }

    protected static void addFlushEntry(int submissionKey, int myId, boolean flushAll) {
        NamedCache cache = CacheFactory.getCache("HousekeepingDaemon");
        // Key 0 of HousekeepingDaemon holds the id compared against myId. Only that member adds
        // flush entries through this method.
        Integer id = (Integer) cache.get(0);
        // if our memberId is not housekeepeing daemon do nothing
        if (id.intValue() != myId) {
            return;
        }

        cache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        cache.invoke(submissionKey, new AddFlushEntryProcessor(myId, flushAll));
    }

    /**
     * Unlike addFlushEntry, there is no housekeeping-daemon check here. The local member always
     * adds a flush-all entry.
     */
    public static void addFlushAllEntry(int submissionKey) {
        int myId = CacheFactory.getCluster().getLocalMember().getId();
        NamedCache cache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        cache.invoke(submissionKey, new AddFlushEntryProcessor(myId, true));
    }

    /**
     * Convenience method for Unit testing
     * 
     * @param serviceName
     * @return
     */
    protected static ServiceInfoCacheEntry getServiceEntry(String serviceName) {
        NamedCache cache = CacheFactory.getCache(SERVICE_INFO_CACHE);
        return (ServiceInfoCacheEntry) cache.get(serviceName);
    }

    /**
     * Convenience method for Unit testing
     * 
     * @param serviceName
     * @param memberId
     * @param threadCount
     */
    protected static void addDummyMember(String serviceName, int memberId, Integer threadCount) {
        addMember(serviceName, memberId, threadCount);
    }

    /**
     * This method is for Junit Testing only. Calls other methods in BatchCluster cache to:
     * <ul>
     * <li>Immediately put work in the queue</li>
     * <li>Make the job as pending (queued)</li>
     * <li>Execute the job work on the member beneath self</li>
     * </ul>
     * 
     * @param submissionParameters
     * @param jobId
     * @param key
     * @param node
     */
    public static void startTestJobSubmission(SubmissionParameters submissionParameters,
            BatchJobQueue_Id jobId, int key, ClusteredNode node) {
        // Insert an entry into the Job Submission Cache IMMEDIATELY and request the job
        NamedCache cache = CacheFactory.getCache(JOB_SUBMISSION_CACHE);
        // The entry is inserted under submissionParameters.getSubmissionKey(), but the run info
        // below is written under key. Unless the two match, updateEntryWithRunInfo finds no entry
        // and throws.
        cache.invoke(submissionParameters.getSubmissionKey(),
                new InsertAndRequestJobProcessor(submissionParameters, jobId));

        BatchJobExecuter batchJobExecuter = BatchJobExecuter.create(submissionParameters, true);
        BatchRun_Id runId = batchJobExecuter.submitForExecution(node);

        // Commits the session so the batch run written by submitForExecution is stored before its
        // id goes into the cache and the node processes the work.
        SessionHolder.getSession().commit();

        // Add the run-information to the job-submission cache
        updateEntryWithRunInfo(key, runId, null, 1);

        // Directly process the work using ClusteredNode.testProcessWork()
        node.testProcessWork(submissionParameters, runId,
                submissionParameters.getDistThreadPoolId(), jobId);
    }

    /**
     * This method will add the threadId to the RunMapCache
     * 
     * @param threadId
     */
    public static void addToRunMap(BatchThread_Id threadId) {
        logger.debug("adding " + threadId + " to batch run map");
        NamedCache cache = CacheFactory.getCache(BATCH_RUN_CACHE_MAP);
        BatchRun_Id runId = threadId.getBatchRunId();
        // Run map entries are keyed by runId.toString() and hold thread ids as strings. The remove
        // methods below use the same string forms, so they reach the same entry.
        cache.invoke(
                runId.toString(),
                new AddThreadToRunMapProcessor(threadId.toString(), runId.getBatchControlId()
                        .getIdValue(), runId.getBatchNumber(), runId.getBatchRerunNumber()));
    }

    /**
     * This method will remove the threadId from the RunMapCache.
     * 
     * @param threadId
     * @return the result of the remove processor for the given run-ID.
     */
    public static Object removeFromRunMap(BatchThread_Id threadId) {
        logger.debug("removing " + threadId + " from batch run map");
        NamedCache cache = CacheFactory.getCache(BATCH_RUN_CACHE_MAP);
        BatchRun_Id runId = threadId.getBatchRunId();

        return cache.invoke(runId.toString(), new RemoveThreadFromRunMapProcessor(threadId
                .toString()));
    }

    /**
     * This method will first remove the thread from the BatchRunMap and then tell whether the
     * final thread check can be skipped.
     * 
     * @param threadId
     * @return True if the Final Thread Check can be skipped, false otherwise.
     * @see com.norritec.base.support.cluster.entryProcessor.RemoveThreadFromRunMapProcessor
     */
    public static boolean canSkipFinalThreadCheck(BatchThread_Id threadId) {
        // The thread is removed even when the answer is false. Any non-null processor result means
        // the check can be skipped.
        Object obj = removeFromRunMap(threadId);
        return obj != null;
    }

    /**
     * This method will remove the threads from the RunMapCache but only if the cache is not null.
     * 
     * @param threadList
     */
    public static void removeThreadsFromRunMap(List<BatchThread_Id> threadList) {
        NamedCache cache = CacheFactory.getCache(BATCH_RUN_CACHE_MAP);
        if (cache == null) {
            // If the cache is null, we do not need to perform below operation.
            return;
        }
        // Each thread is removed under its own run's key, so one list may span several runs.
        for (BatchThread_Id threadId : threadList) {
            BatchRun_Id runId = threadId.getBatchRunId();
            logger.debug("Removing " + threadId + " from batch run map");
            cache.invoke(runId.toString(),
                    new RemoveThreadFromRunMapProcessor(threadId.toString()));
        }
    }

    /**
     * This method removes a BatchRun from the RunMap.
     */
    public static void removeRunFromRunMap(BatchRun_Id runId) {
        logger.debug("Removing batch run " + runId + " from batch run map");

        NamedCache runCache = CacheFactory.getCache(BATCH_RUN_CACHE_MAP);
        runCache.invoke(runId.toString(), new RemoveRunFromRunMapProcessor());
    }

    /**
     * Get the list of all the batchRun from the BatchRunMap.
     * 
     * @return
     */
    public static List<BatchRun_Id> getAllBatchRunFromRunMap() {
        List<BatchRun_Id> list = new ArrayList<BatchRun_Id>();
        NamedCache runCache = CacheFactory.getCache(BATCH_RUN_CACHE_MAP);
        Set keySet = runCache.keySet();
        Iterator itr = keySet.iterator();
        while (itr.hasNext()) {
            String key = (String) itr.next();
            // A separate get per key. An entry removed in the meantime, or a value of another
            // type, is skipped by the instanceof check.
            Object entry = runCache.get(key);
            if (entry instanceof RunMapEntry) {
                RunMapEntry runMapEntry = (RunMapEntry) entry;
                // The id is rebuilt from the entry's fields, not parsed from the string key.
                BatchRun_Id batchRun_Id =
                        new BatchRun_Id(new BatchControl_Id(runMapEntry.getBatchControlId()),
                                runMapEntry.getBatchNumber(), runMapEntry.getBatchRerunNumber());
                list.add(batchRun_Id);
            }
        }
        return list;
    }
}
