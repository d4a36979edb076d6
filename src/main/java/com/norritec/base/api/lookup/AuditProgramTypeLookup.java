/*
 * Declares the audit program type lookup with two values. Constants.initialize fetches them
 * through LookupHelper using the interface class and a four-character code.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface AuditProgramTypeLookup extends Lookup {

    public static final Constants constants = new Constants();

    public static class Constants {

        public void initialize() {
            // The code is padded with a trailing space to four characters, while JAVA fills all
            // four.
            COBOL = LookupHelper.getLookupInstance(AuditProgramTypeLookup.class, "CBL ");
            JAVA = LookupHelper.getLookupInstance(AuditProgramTypeLookup.class, "JAVA");
        }

        /**
         * Cobol
         */
        public AuditProgramTypeLookup COBOL;
        /**
         * Java
         */
        public AuditProgramTypeLookup JAVA;

    }

    public boolean isCobol();

    public boolean isJava();

}
