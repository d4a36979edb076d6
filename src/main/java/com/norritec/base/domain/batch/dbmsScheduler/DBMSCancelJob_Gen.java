package com.norritec.base.domain.batch.dbmsScheduler;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class DBMSCancelJob_Gen extends AbstractPageMaintenance {

    public interface DEFAULTS {

    }

    /**
     * This structure consists of all of the data fields that comprise the service page.
     */
    public interface STRUCTURE {

        /**
         * Service field holding the qualified name of the DBMS job to cancel.
         */
        StringField JOB_NAME = new StringField("JOB_NAME");

        public interface HEADER {

            /**
             * Header key read by read() to choose the job.
             */
            StringHeaderField JOB_NAME = new StringHeaderField("JOB_NAME");

        }

    }

}
