/*
 * Holds the typed parameters for the copy-to-staging job and its workers. Setting the submission
 * parameters on the job or on a worker builds a parameter object over them. The getters read soft
 * parameters by name, and validateParameterTypes calls each one so that type errors and a missing
 * table id are reported.
 */
package com.norritec.base.domain.conversion.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.datatypes.Bool;

import java.math.BigInteger;

/**
 * Abstract base class for the CopyRecordsToStagingProcess, holding its job and
 * thread parameters.
 */
public abstract class CopyRecordsToStagingProcess_Gen
    extends AbstractBatchJob {

    private JobParameters jobParameters;

    @Override
    public final void setSubmissionParameters(
        SubmissionParameters submissionParameters) {
        super.setSubmissionParameters(submissionParameters);
        // A new parameter object is created each time submission parameters are set, so
        // getParameters returns null before the first call.
        jobParameters = new JobParameters(submissionParameters);
    }

    @Override
    protected final JobParameters getParameters() {
        return jobParameters;
    }

    /**
    * Get parameters for the CopyRecordsToStagingProcess - on either parent or child job.
    */
    protected static class JobParameters
        extends StandardJobParameters {

        private JobParameters(SubmissionParameters parms) {
            super(parms);
        }

        /** NOTES:
         *  Description: Table ID
         */
        public final String getTableId() {
            String result = privateGetSoftParameter("tableId");
            if (result == null) {
                // When tableId is absent, reportRequiredParameter is called and, unless that call
                // throws, null is returned.
                reportRequiredParameter("tableId");
            }
            return result;
        }

        /** NOTES:
         *  Description: Commit Frequency
         */
        public final BigInteger getCommitCount() {
            // May return null; the job's validation allows null and the worker turns it into one.
            BigInteger result = privateGetIntegerSoftParameter("commitCount");
            return result;
        }

        /** NOTES:
         *  Description: Override SQL Timeout
         */
        public final BigInteger getOverrideSqlTimeout() {
            BigInteger result = privateGetIntegerSoftParameter("overrideSqlTimeout");
            return result;
        }

        /** NOTES:
         *  Description: Allow Append to Table
         */
        public final Bool getAllowAppendTable() {
            Bool result = privateGetBooleanSoftParameter("allowAppendTable");
            return result;
        }

        /** 
         * Verify the required components of the parameters
         */
        @Override
        protected final void validateParameterTypes() {
            // The results are discarded; the calls only trigger each getter's conversion and
            // required check.
            getTableId();
            getCommitCount();
            getOverrideSqlTimeout();
            getAllowAppendTable();
        }
    }
    public abstract static class CopyRecordsToStagingProcessWorker_Gen
        extends AbstractThreadWorker {

        private ThreadParameters threadParameters;

        protected final ThreadParameters getParameters() {
            return threadParameters;
        }

        @Override
        public final void setSubmissionParameters(
            SubmissionParameters parms) {
            
            super.setSubmissionParameters(parms);
            // The worker builds its own parameter object from its submission parameters, with the
            // same getters as the job's.
            threadParameters = new ThreadParameters(parms);
        }

        /**
        * Get parameters for the CopyRecordsToStagingProcessWorker - on the Worker, used within the Worker.
        */
        protected static class ThreadParameters
            extends CopyRecordsToStagingProcess_Gen.JobParameters {

            private ThreadParameters(SubmissionParameters parms) {
                super(parms);
            }
        }
    }
}
