package com.norritec.base.support.batch.management;

import com.norritec.base.api.batch.SubmissionParameters;

/**
 * A running batch job (the submission that hands the threads out) as a managed resource.
 */
public class ActiveBatchJob extends ActiveBatchResource {

    public ActiveBatchJob(SubmissionParameters submissionParameters) {
        super(submissionParameters);
    }

    /**
     * @return the id of the MBean of the submission's job: its batch code and run
     */
    public static String getMBeanId(SubmissionParameters submissionParameters) {
        return "service=BatchJob,batchCd=" + submissionParameters.getBatchControlId().getTrimmedValue()
                + ",rerun=" + submissionParameters.getBatchRerunNumber();
    }

    @Override
    protected String getParameters() {
        return getMBeanId();
    }
}
