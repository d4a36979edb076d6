/*
 * Declares the log status lookup with three shared values. initialize fills each from LookupHelper
 * using this interface's class and a one-letter code padded with spaces to four characters, and
 * the fields stay null until it is called.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface LogStatusLookup extends Lookup {
    public static class Constants {
        public LogStatusLookup PENDING;
        public LogStatusLookup APPROVED;
        public LogStatusLookup REJECTED;

        /**
         * Must run before LogStatusLookup_Gen's checks compare against these fields.
         */
        public void initialize() {
            PENDING = LookupHelper.getLookupInstance(LogStatusLookup.class,
                    "P   ");
            APPROVED = LookupHelper.getLookupInstance(LogStatusLookup.class,
                    "A   ");
            REJECTED = LookupHelper.getLookupInstance(LogStatusLookup.class,
                    "R   ");
        }
    }

    public static final Constants constants = new Constants();

    public boolean isPending();

    public boolean isApproved();

    public boolean isRejected();
}
