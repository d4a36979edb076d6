package com.norritec.base.support.cluster;

import com.norritec.base.api.batch.GridNodeConfiguration;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.service.RequestContextHelper;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.cluster.entryProcessor.ClusterValidationEntry;
import com.norritec.base.support.cluster.entryProcessor.JobSubmissionEntry;
import com.norritec.base.support.cluster.entryProcessor.ServiceInfoCacheEntry;
import com.norritec.base.support.grid.space.EntryId;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.tangosol.net.CacheFactory;
import com.tangosol.net.NamedCache;
import com.tangosol.net.messaging.ConnectionException;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * This class serves as a client node that submits batch jobs into a worker cluster. It uses Tangosol Extend,
 * which allows a remote computer to connect to a Coherence cluster without actually joining that cluster.
 */
public final class ExtendClientNode {
    private static final Logger logger = LoggerFactory.getLogger(ExtendClientNode.class);

    private final GridNodeConfiguration nodeConfiguration;
    private final ClusteredSpaceJDBC spaceJDBC;

    /**
     * Constructs and starts up the Extend Client Node.
     * 
     * @param configuration The configuration for this node.
     * @return The started node.
     */
    public static ExtendClientNode newInstance(final GridNodeConfiguration configuration) {
        final ExtendClientNode newExtendClientNode = new ExtendClientNode(configuration);
        newExtendClientNode.startup();

        return newExtendClientNode;
    }

    /**
     * Only prepares fields. Connecting and validating happen in startup, which newInstance always
     * runs before returning.
     */
    private ExtendClientNode(final GridNodeConfiguration configuration) {
        logger.info("Starting up an extend client node");

        nodeConfiguration = configuration;
        spaceJDBC = new ClusteredSpaceJDBC(configuration.getSpaceName());
    }

    private void startup() {
        if (!nodeConfiguration.isJobSubmitter()) {
            // The ExtendClientNode is just that, a client ... not a server.
            return;
        }

        final String name = nodeConfiguration.getSpaceName();
        // Fails fast when the ServiceInfoCache has no entry for the pool. Any error reading that
        // cache also counts as no service.
        if (!isServiceAvailable(name)) {
            throw LoggedException.raised(
                    logger, "Invalid pool name: " + name + ". There is no member in  the cluster with that pool name.");
        }

        // Runs before any job is submitted, so a client that cannot prove membership fails at
        // startup.
        validateClusterMembership(-1);
        logger.info("Extend client node has been initialized.");
    }

    /**
     * Validate cluster membership by executing a series of space calls to validate that membership.
     * 
     * @param memberId a temporary id used to send the validation call
     */
    private final void validateClusterMembership(final int memberId) {
        // A fresh random id per call means the value a member reads back can match only this
        // attempt's write.
        final String uniqueId = UUID.randomUUID().toString();

        logger.debug("Validating cluster membership with key: " + uniqueId);
        final ClusterValidationEntry entry = new ClusterValidationEntry(uniqueId, memberId);

        // send entry to grid
        doValidation(entry, "add");

        // Send to queue so someone in the member list can pick it up
        BatchClusterCache.submitValidationEntry(entry);

        // busy wait until a member has completed the validation
        EntryId id = entry.getEntryId();
        // There is no timeout, so this waits until some member completes the validation.
        // Interrupts are ignored and the loop keeps waiting.
        while (!BatchClusterCache.isValidationComplete(id)) {
            try {
                TimeUnit.SECONDS.sleep(1);
            } catch (InterruptedException e) {
                // ignore
            }
        }

        // check for validation
        boolean membershipValid = false;
        // If adding the row failed, the membership check and the delete are skipped. The stored
        // exception is then reported below.
        if (entry.getException() == null) {
            membershipValid = BatchClusterCache.membershipValid(id);

            // Remove from the entry from the grid
            doValidation(entry, "delete");
        }

        // check if validate failed
        if (!membershipValid) {
            // need to fail - everything is bad!
            final Exception e = entry.getException();
            if (e == null) {
                throw LoggedException.raised(logger, "\n\nError validating cluster membership. Terminating...\n\n");
            } else {
                throw LoggedException.wrap(logger, "\n\nError validating cluster membership. Terminating...\n\n", e);
            }
        }
    }

    /**
     * Add or delete the Unique ID that will validate the membership.
     * 
     * @param entry The cluster validation entry.
     * @param action The name of the action: add or delete.
     */
    private void doValidation(final ClusterValidationEntry entry, final String action) {
        // Errors are stored on the entry instead of being thrown, so callers decide about failure
        // through entry.getException().
        final TSpaceSessionExecutable validationEntry = new TSpaceSessionExecutable(entry, spaceJDBC, action);
        try {
            validationEntry.doInNewSession(ExtendClientNode.class.getSimpleName(), new RequestContext());
        } catch (Exception e) {
            entry.setException(e);
        }
    }

    /**
     * Check if there is a service available in the cluster to post the job/thread.
     * 
     * @param name the name of the grid pool we need to submit the job to
     * @return whether there is an available service in the cluster
     */
    private boolean isServiceAvailable(String name) {
        ServiceInfoCacheEntry entry = null;
        try {
            NamedCache cache = CacheFactory.getCache("ServiceInfoCache");
            entry = (ServiceInfoCacheEntry) cache.get(name);
        } catch (Exception e) {
            logger.error("Error connecting to proxy", e);
        }
        return entry != null;
    }

    /**
     * Submit a job to the cluster
     * 
     * @param submissionParameters the submission parameters for this job
     */
    public void submitJob(final SubmissionParameters submissionParameters) {
        // Blocks until the job completes. Any error, whether from the cluster, the cache or
        // threads still in progress, is thrown from checkResults.
        BatchRun_Id runId = null;
        boolean isClusterDown = false;

        final int submissionKey = submissionParameters.getSubmissionKey();
        final int threadNumber = submissionParameters.getBatchThreadNumber().intValue();
        final int pollTimeInSeconds = nodeConfiguration.getPollTimeInSeconds();

        logger.debug("submitJob threadNumber: " + threadNumber + " checking status every " + pollTimeInSeconds
                + " second(s)");
        if (threadNumber == 0) {
            // thread 0 submits the whole job
            BatchClusterCache.submitJob(submissionKey, submissionParameters, false);
        } else {
            // other thread numbers submit a single thread
            BatchClusterCache.submitThread(submissionKey, submissionParameters, false);
        }
        try {
            // The run id is read only after a sleep. If the job is already complete at the first
            // check, runId stays null and checkResults sends no notification.
            while (!BatchClusterCache.isJobComplete(submissionParameters)) {
                TimeUnit.SECONDS.sleep(pollTimeInSeconds);

                // Read back runId from the cache once it becomes available
                if (runId == null) {
                    runId = BatchClusterCache.getBatchRunId(submissionKey);
                }
            }
        } catch (final Exception e) {
            Exception hiddenThreadException = e;

            // a lost connection means the cluster is down; other errors are recorded on the job
            if (hiddenThreadException instanceof ConnectionException) {
                isClusterDown = true;
            } else {
                BatchClusterCache.setJobException(submissionKey, hiddenThreadException);
            }
        }

        // Records in cache can be checked using the batch run id obtained above
        checkResults(runId, submissionParameters, isClusterDown);
    }

    /**
     * Check the cache for errors from the job/threads run.
     * 
     * @param runId The batch run id associated with the job.
     * @param submissionParameters The submission parameters associated with the job.
     * @param isClusterDown whether the cluster is down
     */
    private void checkResults(final BatchRun_Id runId, final SubmissionParameters submissionParameters, final boolean isClusterDown) {
        final int key = submissionParameters.getSubmissionKey();
        Throwable batchError = null;
        String threadErrors = "";
        List<BatchThread_Id> inprogressList;

        // While the cluster is reachable, the cache holds the job's errors and work list.
        // Otherwise the database is the only source.
        if (!isClusterDown) {
            // Check the cache for errors
            batchError = BatchClusterCache.getException(key);
            threadErrors = BatchClusterCache.getThreadErrors(key);
            boolean success = batchError == null && threadErrors.length() == 0;

            // if job has completed (normal or abnormal), submitter is responsible
            // for removing the job from the cache
            logger.debug("  Submitter  removing job  submissionKey: " + key);
            // The work list must be read before removeJob(key) discards the job.
            JobSubmissionEntry jobEntry = BatchClusterCache.getJobSubmissionEntry(key);
            inprogressList = jobEntry.getWorkList();
            BatchClusterCache.removeJob(key);

            if (runId != null) {
                //send the notification to the cluster
                BatchClusterCache.submitNotificationEntry(submissionParameters.getSubmissionKey(), runId, submissionParameters, success, -1);

                // Spin off busy wait to wait for notification to be sent
                while (!BatchClusterCache.isNotificationComplete(key)) {
                    try {
                        TimeUnit.SECONDS.sleep(1);
                    } catch (InterruptedException e) {
                        // ignore
                    }
                }

                BatchClusterCache.removeJob(key);
            }
        } else {
            // Grid is down; use SQL to check for in-progress threads
            inprogressList = getInProgressThreadsBySQL(runId, submissionParameters);
            // This error is reported only after any in-progress threads have been handled.
            batchError = new Exception("Worker node unexpectedly left the cluster");
        }

        // Threads still in progress after the job ended are reported as errors.
        if (inprogressList != null && !inprogressList.isEmpty()) {
            // Record these threads in the database as being in Error status.
            updateStatus(new PendingWork(key, inprogressList), submissionParameters, false);

            throw LoggedException.raised(logger, "\n\nError submitting job: worker node unexpectedly left\n\n");
        }
        if (batchError != null) {
            throw LoggedException.raised(logger, "Error submitting job "
                    + submissionParameters.getBatchControlId().getIdValue() + ":\n\n" + batchError.getMessage() + "\n\n");
        }
        if (threadErrors.length() > 0) {
            throw LoggedException.raised(logger, "\n\nThreads with errors:\n\n" + threadErrors + "\n");
        }
    }

    /**
     * Gets the list of in progress threads from an SQL query.
     * 
     * @param runId the batch run id
     * @param submissionParameters the submission parameters for the job we are processing
     * @return the list of threads in progress
     */
    @SuppressWarnings("unchecked")
    private List<BatchThread_Id> getInProgressThreadsBySQL(final BatchRun_Id runId,
            final SubmissionParameters submissionParameters) {
        // checkResults treats a null list as no threads in progress.
        if (runId == null) {
            // no run id was obtained, so there are no threads to look up
            return null;
        }

        GetInProgressThreadsExecutable getInProgressThreads = new GetInProgressThreadsExecutable(runId);
        RequestContext requestContext = createRequestContext(submissionParameters);
        return (List<BatchThread_Id>) getInProgressThreads.doInNewSession(
                RequestContextHelper.getConnectionName(submissionParameters), requestContext);

    }

    /**
     * Sets the status on a list of threads to either Canceled or Error depending on isCancelled.
     * 
     * @param myPendingWork to be canceled
     * @param submissionParameters the submission parameters for the job we are processing
     * @param isCancelled describes what the status should be
     */
    public void updateStatus(final PendingWork myPendingWork, final SubmissionParameters submissionParameters,
            final boolean isCancelled) {
        final UpdateStatusExecutable executeUpdateStatus = new UpdateStatusExecutable(myPendingWork.getThreadList(),
                isCancelled);
        RequestContext requestContext = createRequestContext(submissionParameters);
        executeUpdateStatus.doInNewSession(RequestContextHelper.getConnectionName(submissionParameters),
                requestContext);
    }

    /**
     * Create the request context using the submission parameters.
     * 
     * @param submissionParameters the submission parameters for the job we are processing
     * @return the request context that contains the user and language information
     */
    private RequestContext createRequestContext(final SubmissionParameters submissionParameters) {
        final RequestContext requestContext = new RequestContext();
        // A null parameter set, language or user leaves that field of the new context unset.
        if (submissionParameters != null) {
            final Language_Id languageId = submissionParameters.getLanguageId();
            if (languageId != null) {
                requestContext.setLanguageCode(languageId.getIdValue());
            }
            final User_Id userId = submissionParameters.getUserId();
            if (userId != null) {
                requestContext.setUserId(userId.getIdValue());
            }
        }
        return requestContext;
    }
}
