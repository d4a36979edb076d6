/*
 * Decides whether a queued job may be offered a thread from a distributed thread pool, consulting
 * only the cluster cache. A job is refused when a submission entry already exists for its
 * submission key. Otherwise it is accepted only when the named pool reports more than zero
 * available threads.
 */
package com.norritec.base.support.cluster;

import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue_Id;
import com.norritec.base.domain.common.grid.DistributedThreadPoolId;
import com.norritec.base.support.batch.scheduler.ThreadPoolOfferChecker;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class ClusterBasedThreadPoolChecker implements
        ThreadPoolOfferChecker {

    
    private static final Logger logger = LoggerFactory
            .getLogger(ClusterBasedThreadPoolChecker.class);

    @Override
    public boolean checkThreadPoolHasThreadOffers(BatchJobQueue_Id batchJobQueueId,
            DistributedThreadPoolId distThreadPoolId) {
        BatchJobQueue_Id jobQueueId = batchJobQueueId;
        
        BatchJobQueue queue = 
            jobQueueId.getEntity();
        SubmissionParameters submissionParameters = queue.createParameters();
        // An existing entry blocks the offer whatever state it is in.
        if (BatchClusterCache.getJobSubmissionEntry(submissionParameters.getSubmissionKey()) != null) {
            logger.info("Not offerring thread to job "+ batchJobQueueId +
                    " since a previous submission is already running");
            return false;
        }
           
        String serviceName = distThreadPoolId.getValue();
        int noOfAvailableThread = BatchClusterCache.getAvailableThreads(serviceName);
        // Only a count of exactly zero is logged; the return below refuses any count below one.
        if(noOfAvailableThread == 0) {
            logger.info("Skipping job " + jobQueueId + " because no thread is available on "
            			+ serviceName + " TPW.");
        }
        return noOfAvailableThread > 0;
    }
 
}
