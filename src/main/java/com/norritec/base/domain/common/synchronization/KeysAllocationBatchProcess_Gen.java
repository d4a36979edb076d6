/*
 * Base of a batch job and its thread worker that read the job's soft parameters from the
 * submission parameters as typed values. Both the job and the worker build their parameter object
 * in setSubmissionParameters, so getParameters returns null until that has been called. Entity
 * parameters are given as id strings, turned into entities and checked with
 * validateSoftEntityExists. validateParameterTypes calls every getter once, so these lookups and
 * checks run when the parameters are validated.
 */
package com.norritec.base.domain.common.synchronization;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

public abstract class KeysAllocationBatchProcess_Gen extends AbstractBatchJob {

    private JobParameters jobParameters;

    @Override
    public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
        super.setSubmissionParameters(submissionParameters);

        // Built after the superclass has taken the submission parameters, so the getters below
        // read the values just submitted.
        this.jobParameters = new JobParameters(submissionParameters);
    }

    @Override
    protected final JobParameters getParameters() {
        return this.jobParameters;
    }

    protected static class JobParameters extends StandardJobParameters {
        private JobParameters(SubmissionParameters parms) {
            super(parms);
        }

        /**
         * Maintenance Object
         */
        public final MaintenanceObject getMaintenanceObject() {
            // Absent means no maintenance object was given, and null is returned with no lookup or
            // existence check.
            String idValue = privateGetSoftParameter("maintenanceObject");
            if (idValue == null) {
                return null;
            }
            // The id string becomes an entity, which validateSoftEntityExists checks under the
            // parameter's name before it is returned.
            MaintenanceObject_Id id = new MaintenanceObject_Id(idValue);
            MaintenanceObject maintenanceObject = id.getEntity();
            validateSoftEntityExists("maintenanceObject", id, maintenanceObject);
            return maintenanceObject;
        }

        /**
         * Restrict by Batch Code
         */
        public final Bool getIsRestrictedByBatchCode() {
            // Read as a Bool through the boolean soft parameter reader rather than as a plain
            // string.
            Bool result = privateGetBooleanSoftParameter("isRestrictedByBatchCode");
            return result;
        }

        /**
         * Restrict to Type
         */
        public final String getRestrictToType() {
            String result = privateGetSoftParameter("restrictToType");
            return result;
        }

        /**
         * Restrict to Business Object
         */
        public final BusinessObject getRestrictToBusinessObject() {
            // Handled like the maintenance object: null when absent, otherwise the business object
            // is looked up and checked.
            String idValue = privateGetSoftParameter("restrictToBusinessObject");
            if (idValue == null) {
                return null;
            }
            BusinessObject_Id id = new BusinessObject_Id(idValue);
            BusinessObject restrictToBusinessObject = id.getEntity();
            validateSoftEntityExists("restrictToBusinessObject", id, restrictToBusinessObject);
            return restrictToBusinessObject;
        }

        /**
         * Restrict to Business Object Status
         */
        public final String getRestrictToBOStatus() {
            String result = privateGetSoftParameter("restrictToBOStatus");
            return result;
        }

        /**
         * Sample Record Number
         */

        /**
         * Restrict to Date
         */

        @Override
        protected final void validateParameterTypes() {
            // The results are discarded and only the reading and entity checks inside each getter
            // matter here.
            getMaintenanceObject();
            getIsRestrictedByBatchCode();
            getRestrictToType();
            getRestrictToBusinessObject();
            getRestrictToBOStatus();
        }
    }

    public static abstract class KeysAllocationBatchProcessWorker_Gen extends AbstractThreadWorker {

        private ThreadParameters threadParameters;

        protected final ThreadParameters getParameters() {
            return this.threadParameters;
        }

        @Override
        public final void setSubmissionParameters(SubmissionParameters parms) {
            super.setSubmissionParameters(parms);
            // Each worker builds its own parameters from the submission parameters it receives,
            // independent of the job's.
            this.threadParameters = new ThreadParameters(parms);
        }

        /**
         * Adds nothing of its own, so a worker reads exactly the same soft parameters through the
         * inherited getters.
         */
        protected static class ThreadParameters extends JobParameters {
            private ThreadParameters(SubmissionParameters parms) {
                super(parms);
            }

        }

    }
}
