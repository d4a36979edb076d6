/*
 * Picks the next queued batch job the cluster can start and holds its submission parameters and
 * queue id. nextPendingJob runs three new sessions in order: a check that any jobs are pending,
 * workflow prerequisite processing, and the selection itself. Selection asks BatchJobStart for the
 * next job id through the given offer checker and builds parameters from the queue row. It
 * resolves variables, defaults the process date and thread pool, and marks the job started and
 * commits only when the pool has threads and no submission entry exists. Any failed condition
 * yields null.
 */
package com.norritec.base.support.cluster;

import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.batch.ThreadPoolWorker;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue_Id;
import com.norritec.base.domain.batch.batchJobQueue.WorkflowPrerequisiteProcessor;
import com.norritec.base.domain.common.grid.DistributedThreadPoolId;
import com.norritec.base.support.batch.AreThereBatchJobsToRun;
import com.norritec.base.support.batch.BatchJobStart;
import com.norritec.base.support.batch.scheduler.ThreadPoolOfferChecker;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * Immutable result of a selection: both fields are set once by the private constructor, so
 * instances come only from nextPendingJob.
 */
public final class ClusteredPendingBatchJob {

    private final SubmissionParameters submissionParameters;

    private final BatchJobQueue_Id batchJobQueueId;

    private ClusteredPendingBatchJob(SubmissionParameters submissionParameters,
            BatchJobQueue_Id batchJobQueueId) {
        this.submissionParameters = submissionParameters;
        this.batchJobQueueId = batchJobQueueId;
    }

    /**
     * Method return the next pending job. If no jobs are pending this method will return <b>null</b>. This method uses
     * its own transaction rather than a transaction within a service call.
     * 
     * @return the next pending job found.
     */
    public static ClusteredPendingBatchJob nextPendingJob(ThreadPoolOfferChecker threadPoolOfferChecker) {
        // Returning early skips prerequisite processing and selection when nothing is pending.
        if (!areThereBatchJobsToRun())
            return null;
        // Prerequisite processing runs in its own transaction
        performWorkflowPrerequisites();
        // Null from the executable, returned when no job id is found or the cluster cannot take
        // the job, passes straight through to the caller.
        return (ClusteredPendingBatchJob) new NextPendingJobExecutable(threadPoolOfferChecker)
                .doInNewSession(ClusteredPendingBatchJob.class.getSimpleName(), new RequestContext());
    }

    private static void performWorkflowPrerequisites() {
        SessionExecutable performPrerequisitesExecutable = new SessionExecutable() {
            public Object execute() throws Exception {
                WorkflowPrerequisiteProcessor processor = WorkflowPrerequisiteProcessor.Factory.newInstance();
                processor.execute();

                return null;
            }
        };
        performPrerequisitesExecutable.doInNewSession(
                ClusteredPendingBatchJob.class.getSimpleName(), new RequestContext());
    }

    private static boolean areThereBatchJobsToRun() {
        SessionExecutable testForJobsExecutable = new SessionExecutable() {
            public Object execute() throws Exception {
                AreThereBatchJobsToRun areThereBatchJobsToRun = new AreThereBatchJobsToRun();
                return areThereBatchJobsToRun.pendingJobsExist();
            }
        };

        return (Boolean) testForJobsExecutable.doInNewSession(ClusteredPendingBatchJob.class.getSimpleName());
    }

    private static class NextPendingJobExecutable extends SessionExecutable {

        private final ThreadPoolOfferChecker threadPoolOfferChecker;

        private final Logger logger = LoggerFactory.getLogger(NextPendingJobExecutable.class);

        public NextPendingJobExecutable(ThreadPoolOfferChecker threadPoolOfferChecker) {
            this.threadPoolOfferChecker = threadPoolOfferChecker;
        }

        @Override
        public Object execute() throws Exception {
            BatchJobQueue_Id batchJobQueueId = BatchJobStart
                    .nextJobId(threadPoolOfferChecker);

            if (batchJobQueueId == null) {
                return null;
            }

            BatchJobQueue queue = batchJobQueueId.getEntity();

            SubmissionParameters submissionParameters = queue.createParameters();
            replaceVariables(submissionParameters);
            
            // A missing process date takes the session's system date and is flagged as defaulted.
            if (isNull(submissionParameters.getProcessDate())) {
                submissionParameters.setProcessDate((getSession().getSystemDateTime()).getDate());
                logger.debug("Setting process date defaulted on submission parameters");
                submissionParameters.setIsProcessDateDefaulted();
            }
            
            // A non-blank DIST-THD-POOL extra parameter overrides the pool, and a blank or missing
            // one falls back to the default scheduled-job pool. Because variables were replaced
            // above, the override is already resolved. Example: DIST-THD-POOL=NIGHT selects pool
            // NIGHT.
            DistributedThreadPoolId threadPoolId = getOverrideThreadPoolId(submissionParameters);
            if (threadPoolId != null) {
                submissionParameters.setDistThreadPoolId(threadPoolId);
            } else {
                submissionParameters.setDistThreadPoolId(DistributedThreadPoolId.DEFAULT_SCHEDULED_JOB_THREAD_POOL);
            }

            // Repeats the cache checks at the moment of selection: the chosen pool must report a
            // nonzero thread count, and the job's submission key must have no entry.
            if (BatchClusterCache.getAvailableThreads(submissionParameters.getDistThreadPoolId().getValue()) != 0 
                    && BatchClusterCache.getJobSubmissionEntry(submissionParameters.getSubmissionKey()) == null) {
                    
                    ClusteredPendingBatchJob result = 
                            new ClusteredPendingBatchJob(submissionParameters, batchJobQueueId);
                    
                    // The started status is committed before returning, so only a job already
                    // marked started reaches the caller. When the checks fail, nothing is marked
                    // or committed here.
                    BatchJobStart.updateBatchJobAsStarted(batchJobQueueId);
                    getSession().commit();

                    return result;

            } else {
                logger.info("Either submission entry exists or threads are not available to serve request.");
            }

            
            return null;
        }



        /**
         * Runs each extra-parameter value through ThreadPoolWorker.evaluateStringWithVariables. A
         * failed evaluation keeps the original value, and only changed values are written back
         * under the same key in the same Properties object.
         */
        private void replaceVariables(
                SubmissionParameters submissionParameters) {
            Properties extraParms = submissionParameters.getExtraParameters();
            Iterator iter = extraParms.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                String propValue = (String) entry.getValue();

                String newValue = null;
                try {
                    newValue = ThreadPoolWorker.evaluateStringWithVariables(propValue, this.logger);
                } catch (Exception e) {
                    // Any exception is non-fatal; the parameter stays unchanged.
                    newValue = propValue;
                }

                // If anything changed, update it.
                if (!newValue.equals(propValue)) {
                    extraParms.setProperty((String) entry.getKey(), newValue);
                }

            }
        }
    } 
    
    /**
     * Returns null for a blank or missing DIST-THD-POOL value, so the caller applies the default
     * pool.
     */
    private static DistributedThreadPoolId getOverrideThreadPoolId(SubmissionParameters submissionParameters) {
        String overrideDistThreadPoolString = submissionParameters.getExtraParameters().getProperty("DIST-THD-POOL");
        if (StringUtilities.isBlankOrNull(overrideDistThreadPoolString)) {
            return null;
        } else {
            return new DistributedThreadPoolId(overrideDistThreadPoolString);
        }            
    }

    public SubmissionParameters getSubmissionParameters() {
        return submissionParameters;
    }

    public BatchJobQueue_Id getBatchJobQueueId() {
        return batchJobQueueId;
    }
}
