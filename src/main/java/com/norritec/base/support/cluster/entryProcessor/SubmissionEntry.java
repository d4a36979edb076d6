package com.norritec.base.support.cluster.entryProcessor;

import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue_Id;

/**
 * A submission held in the job submission cache.
 */
public interface SubmissionEntry {

    int getSubmissionKey();

    SubmissionParameters getSubmissionParameters();

    BatchJobQueue_Id getJobId();

    /**
     * @return the cluster member id of the node that submitted the request
     */
    int getSubmitterMemberId();
}
