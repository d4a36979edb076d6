/*
 * Declares the AccessTypeLookup value type with three checks and a shared holder whose fields stay
 * null until initialize fetches each instance from LookupHelper by class and code.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface AccessTypeLookup extends Lookup {

    public static final AccessTypeLookup.Constants constants = new AccessTypeLookup.Constants();

    public boolean isPrivate();

    public boolean isPublic();

    public boolean isShared();

    static class Constants {

        public AccessTypeLookup PRIVATE;

        public AccessTypeLookup PUBLIC;

        public AccessTypeLookup SHARED;

        /**
         * F1PR is also used by AccessModeLookup; passing AccessTypeLookup.class keeps this request
         * distinct.
         */
        public void initialize() {
            PRIVATE = LookupHelper.getLookupInstance(AccessTypeLookup.class, "F1PR");
            PUBLIC = LookupHelper.getLookupInstance(AccessTypeLookup.class, "F1PU");
            SHARED = LookupHelper.getLookupInstance(AccessTypeLookup.class, "F1SH");
        }
    }
}
