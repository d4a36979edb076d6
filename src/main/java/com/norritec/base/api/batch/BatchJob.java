package com.norritec.base.api.batch;

import com.norritec.base.domain.batch.batchRun.BatchRun_Id;

/**
 * A batch job: it validates its parameters and splits its work over the threads of a run, which
 * workers of its thread worker class then execute.
 */
public interface BatchJob {

    void setBatchRunId(BatchRun_Id batchRunId);

    void setSubmissionParameters(SubmissionParameters submissionParameters);

    /**
     * Checks the soft parameters beyond their types.
     *
     * @param isNewRun whether the job work is still to be made (false on a restart that needs none)
     */
    void validateSoftParameters(boolean isNewRun);

    JobWork getJobWork();

    Class<? extends ThreadWorker> getThreadWorkerClass();
}
