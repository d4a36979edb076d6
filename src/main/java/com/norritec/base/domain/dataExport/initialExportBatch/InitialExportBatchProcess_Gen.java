/*
 * Base job class that turns raw submission parameters into typed accessors.
 * setSubmissionParameters wraps them in a JobParameters object that getParameters returns
 * afterwards. The nested worker base does the same with ThreadParameters, which adds nothing to
 * JobParameters, so job and workers read the same soft parameters by the same names.
 * validateParameterTypes calls each accessor once so their conversions and checks run up front.
 */
package com.norritec.base.domain.dataExport.initialExportBatch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

import java.math.BigInteger;

/*
 Initial Export Batch Process
 */
public abstract class InitialExportBatchProcess_Gen extends AbstractBatchJob {

    private JobParameters jobParameters;

    @Override
    public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
        super.setSubmissionParameters(submissionParameters);
        // Each call replaces the parameters object; before the first call getParameters returns
        // null.
        this.jobParameters = new JobParameters(submissionParameters);
    }

    @Override
    protected final JobParameters getParameters() {
        return jobParameters;
    }

    /**
     * Type-safe accessors for the job parameters.
     */
    protected static class JobParameters extends StandardJobParameters {

        private JobParameters(SubmissionParameters parms) {
            super(parms);
        }

        /**
         * Accessor for the parameter &lsquo;Maintenance Object&rsquo;.
         */
        public final MaintenanceObject getMaintenanceObject() {
            // The MO ID comes from a soft parameter, and the loaded entity is passed with that ID
            // to validateSoftEntityExists under the parameter name.
            String idValue = privateGetSoftParameter("maintenanceObject");
            MaintenanceObject_Id id = new MaintenanceObject_Id(idValue);
            MaintenanceObject maintenanceObject = id.getEntity();
            validateSoftEntityExists("maintenanceObject", id, maintenanceObject);
            return maintenanceObject;
        }

        /**
         * Accessor for the parameter &lsquo;File Name Prefix&rsquo;.
         */
        public final String getFileNamePrefix() {
            String result = privateGetSoftParameter("fileNamePrefix");
            return result;
        }

        /**
         * Accessor for the parameter &lsquo;File Path Location&rsquo;.
         */
        public final String getFilePath() {
            String result = privateGetSoftParameter("filePath");
            // Only filePath is reported as required, and only when null; the other accessors hand
            // null back to their callers.
            if (result == null) reportRequiredParameter("filePath");
            return result;
        }

        /**
         * Accessor for the parameter &lsquo;Records per File&rsquo;.
         */
        public final java.math.BigInteger getRecordsFile() {
            // Read as an integer soft parameter and returned as BigInteger; callers treat null as
            // "not given".
            java.math.BigInteger result = privateGetIntegerSoftParameter("recordsFile");
            return result;
        }

        /**
         * Accessor for the parameter &lsquo;Restrict to Date&rsquo;.
         */
        public final String getRestrictToDate() {
            // Free text in the form "<field> <days>", parsed and checked by
            // InitialExportBatchProcess.validateRestrictToDate.
            String result = privateGetSoftParameter("restrictToDate");
            return result;
        }

        /**
         * Accessor for the parameter &lsquo;Manifest Option&rsquo;.
         */
        public final String getManifestOption() {
            String result = privateGetSoftParameter("manifestOption");
            return result;
        }

        /**
         * Accessor for the parameter &lsquo;Encryption Key Ring&rsquo;.
         */
        public final String getEncryptExternalKey() {
            String result = privateGetSoftParameter("encryptExternalKey");
            return result;
        }

        /**
         * Accessor for the parameter &lsquo;Signature Key Ring&rsquo;.
         */
        public final String getEncryptSignatureKey() {
            String result = privateGetSoftParameter("encryptSignatureKey");
            return result;
        }

        @Override
        protected final void validateParameterTypes() {
            // Each accessor is called only for its checks, and the results are discarded.
            getMaintenanceObject();
            getFileNamePrefix();
            getFilePath();
            getRecordsFile();
            getRestrictToDate();
            getManifestOption();
            getEncryptExternalKey();
            getEncryptSignatureKey();
        }
    }

    /**
     * Generated base implementation of the thread worker for the job Initial Export Batch Process.
     */
    public static abstract class InitialExportBatchProcessWorker_Gen extends AbstractThreadWorker {

        private ThreadParameters threadParameters;

        protected final ThreadParameters getParameters() {
            return threadParameters;
        }

        @Override
        public final void setSubmissionParameters(SubmissionParameters parms) {
            super.setSubmissionParameters(parms);
            // Workers build their own parameters object from the same submission parameters as the
            // job.
            this.threadParameters = new ThreadParameters(parms);
        }

        /**
         * Adds no members, so workers get exactly the job's accessors.
         */
        protected static class ThreadParameters extends JobParameters {

            private ThreadParameters(SubmissionParameters parms) {
                super(parms);
            }
        }
    }
}
