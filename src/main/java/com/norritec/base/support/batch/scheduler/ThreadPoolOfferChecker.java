package com.norritec.base.support.batch.scheduler;

import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue_Id;
import com.norritec.base.domain.common.grid.DistributedThreadPoolId;

/**
 * Tells the job scheduler whether a thread pool can take a pending batch job now.
 */
public interface ThreadPoolOfferChecker {

    /**
     * @return whether the thread pool has a thread to offer to the job
     */
    boolean checkThreadPoolHasThreadOffers(BatchJobQueue_Id batchJobQueueId, DistributedThreadPoolId distThreadPoolId);
}
