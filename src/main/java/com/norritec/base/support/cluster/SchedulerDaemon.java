package com.norritec.base.support.cluster;

import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue_Id;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.support.batch.TimerBatchJobSchedulerIteration;
import com.norritec.base.support.cluster.entryProcessor.JobSubmissionEntry;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.tangosol.net.NamedCache;

import java.util.Iterator;
import java.util.List;

/**
 * This class is a background thread that queries for pending BatchJobs and send to Cache
 * 
 * If a job has 0 threads it submits the job to a new partitioned executor, else it submits the
 * threads to any available excecutor
 */
public class SchedulerDaemon extends AbstractDaemon {

    public static final String NAME = "SchedulerDaemon";
    public static final int KEY = 0;

    private final static Logger logger = LoggerFactory.getLogger(SchedulerDaemon.class);
    private final ClusterBasedThreadPoolChecker threadPoolChecker = new ClusterBasedThreadPoolChecker();
    private boolean inRecovery = false; // indicates if an error occured on previous iteration

    public SchedulerDaemon(ClusteredNode node) {
        // The poll interval comes from the node's setting and is in seconds.
        super(NAME, node, node.getPollTimeInSec(), NAME, KEY);
    }

    /**
     * Drains every pending job in one iteration. Only the first query goes through the error
     * handling in nextPendingJob; an exception from a later query leaves this method.
     */
    protected void executeIteration() {

        ClusteredPendingBatchJob pendingBatchJob = nextPendingJob(threadPoolChecker);

        while (pendingBatchJob != null) {

            SubmissionParameters submissionParameters = pendingBatchJob.getSubmissionParameters();
            int threadNumber = submissionParameters.getBatchThreadNumber().intValue();

            logger.info("Found pending job with jobId: " + pendingBatchJob.getBatchJobQueueId()
                    + ", now submitting threadNumder: " + threadNumber);

            // Thread number 0 submits the whole job; any other number submits that single thread.
            if (threadNumber == 0) {
                BatchClusterCache.submitJob(getMemberId(),
                        submissionParameters,
                        true,
                        pendingBatchJob.getBatchJobQueueId());
            } else {
                BatchClusterCache.submitThread(getMemberId(),
                        submissionParameters,
                        true,
                        pendingBatchJob.getBatchJobQueueId());
            }

            // get the next pending job. Null will exit loop
            pendingBatchJob = ClusteredPendingBatchJob.nextPendingJob(threadPoolChecker);
        }

        // check for status changes on job requests. This happens when a request for threads
        // completes, times out or cancelled
        if (getNode().shouldPollForCancelledJobs()) {
            getNode().checkForCanceledJobs();
        }
    }

    /**
     * Completed scheduler jobs are fetched each time, but notifications are sent only when the
     * list is not empty.
     */
    protected void allButFirstPreIteration() {
        // check for status changes on scheduler jobs that are not thread 0
        List<JobSubmissionEntry> completedJobList = BatchClusterCache.getCompletedJobsForScheduler();
        if (!completedJobList.isEmpty()){
            sendNotification(completedJobList);
        }
    }

    /**
     * Returns null both when nothing is pending and after a query error. The error sets
     * inRecovery, so the next successful query logs the recovery once.
     */
    public ClusteredPendingBatchJob nextPendingJob(ClusterBasedThreadPoolChecker threadPoolChecker) {
        ClusteredPendingBatchJob pendingBatchJob = null;

        try {
            // this will update the next run time for all one time job we reached the run time. This
            // is a convenience to operations so they don't have to use a script to update, its also
            // a little safer
            TimerBatchJobSchedulerIteration.execute(true);

            pendingBatchJob = ClusteredPendingBatchJob.nextPendingJob(threadPoolChecker);
            if (this.inRecovery) {
                this.inRecovery = false;
                logger.info("Successfully recovered from pending job query errors");
            }
        } catch (Exception e) {
            String error =
                    "Error querying database for pending jobs (inRecovery=" + this.inRecovery
                            + "), will stop this scheduler iteration, but will continue on next iteration";
            this.inRecovery = true;
            logger.error(error + ": " + e.getLocalizedMessage(), e);
        }
        return pendingBatchJob;
    }

    
    private void sendNotification(List<JobSubmissionEntry> jobList) {
        Iterator<JobSubmissionEntry> entryIterator = jobList.iterator();
        while (entryIterator.hasNext()) {
            JobSubmissionEntry entry = entryIterator.next();
            SubmissionParameters submissionParameters = entry.getSubmissionParameters();
            // Success must be read before the finally block removes the ended job from the cache.
            boolean success = BatchClusterCache.isJobSuccessful(submissionParameters.getSubmissionKey());
            BatchRun_Id runId = entry.getRunId();

            try {
                if (entry.isJobPendingCancelled()) {
                    getNode().updateJobStatusToCancelled(entry.getJobId(), runId, submissionParameters);
                } else {
                    getNode().updateJobStatusToEnded(entry.getJobId());
                }
            } catch (Exception e) {
                //Add to Abandoned job queue to abandon the job if never resolved manally
                logger.error("Error updating status of job: " + entry.getJobId(), e);
                // A job whose status could not be updated is queued for abandonment. putIfAbsent
                // keeps an existing entry.
                NamedCache<BatchJobQueue_Id, Boolean> abandonedJobs =
                        CacheFactoryHelper.getAbandonedBatchJobQueue();
                abandonedJobs.putIfAbsent(entry.getJobId(), true);
            } finally {
                // The ended job is removed whether or not the status update failed, so it is not
                // reported again.
                BatchClusterCache.removeEndedJob(submissionParameters.getSubmissionKey());
            }

            // A notification is sent even when the status update failed, but only when the entry
            // has a run id.
            if (runId != null) {
                getNode().sendNotification(runId, submissionParameters, success);
            }
            
        }

    }
}
