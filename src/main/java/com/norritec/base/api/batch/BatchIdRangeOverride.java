package com.norritec.base.api.batch;

import java.math.BigInteger;

/**
 * A plug-in, named by the submission's id override class, that sets the range of ids a thread of
 * a thread-iteration job selects.
 */
public interface BatchIdRangeOverride {

    /**
     * @param submissionParameters the thread's submission (thread number and count)
     * @param jobLowId the lowest id value of the whole job
     * @param jobHighId the highest id value of the whole job
     * @return the lowest and highest id values of this thread, in that order
     */
    BigInteger[] getIdRange(SubmissionParameters submissionParameters, BigInteger jobLowId, BigInteger jobHighId);
}
