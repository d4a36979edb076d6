/*
 * Declares the field keys DBMSJob works with: STRUCTURE lists the element fields that change reads
 * and privateRead writes, HEADER the single key read takes, and DEFAULTS declares none. It extends
 * AbstractPageMaintenance, the base whose change and read methods DBMSJob overrides.
 */
package com.norritec.base.domain.batch.dbmsScheduler;

import com.norritec.base.api.lookup.DbmsActionLookup;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class DBMSJob_Gen extends AbstractPageMaintenance {

    /**
     * Structure fields accessors for DBMSJob.
     *
     */
    public interface STRUCTURE {

        public static final StringField CHAIN_NAME =
                new StringField("CHAIN_NAME");

        /**
         * Typed as DbmsActionLookup so change can take the flag and read its trimmed value
         * directly.
         */
        public static final LookupField<DbmsActionLookup, DbmsActionLookup> DBMS_ACTION_FLG =
                new LookupField<DbmsActionLookup, DbmsActionLookup>("DBMS_ACTION_FLG");

        public static final StringField DESCR254 =
                new StringField("DESCR254");

        public static final StringField JOB_NAME =
                new StringField("JOB_NAME");

        public static final StringField PROGRAM_NAME =
                new StringField("PROGRAM_NAME");

        public static final StringField SCHEDULE_NAME =
                new StringField("SCHEDULE_NAME");

        /**
         * Header key DBMSJob.read uses to find the job to load; it shares the name JOB_NAME with
         * the element field.
         */
        interface HEADER {

            public static final StringHeaderField JOB_NAME =
                    new StringHeaderField("JOB_NAME");

        }
    }

    /**
     * Default Values accessors for DBMSJob.
     *
     */
    public interface DEFAULTS {

    }

    /**
     * Default constructor for DBMSJob.
     *
     */
    DBMSJob_Gen() {
        // default constructor
    }
}
