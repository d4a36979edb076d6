package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Unlike the other interfaces here, the shared constants holder is declared after the nested
 * class. Interface fields are static, so the position does not change access.
 */
public interface AuditActionLookup extends Lookup {

    /**
     * Returns true if the lookup value corresponds to Change Row
     *
     */
    public boolean isChangeRow();

    /**
     * Returns true if the lookup value corresponds to Delete Row
     *
     */
    public boolean isDeleteRow();

    /**
     * Returns true if the lookup value corresponds to Add Row
     *
     */
    public boolean isAddRow();

    /**
     * Holds the lookup constants; they are set once initialize() is called.
     */
    public static class Constants {

        public AuditActionLookup CHANGE_ROW;
        public AuditActionLookup DELETE_ROW;
        public AuditActionLookup ADD_ROW;

        /**
         * This method initializes all of the constants in the class.
         */
        public void initialize() {

            // Each code is one letter padded with three spaces to four characters, for example "C
            // " for CHANGE_ROW.
            CHANGE_ROW = LookupHelper.getLookupInstance(AuditActionLookup.class, "C   ");
            DELETE_ROW = LookupHelper.getLookupInstance(AuditActionLookup.class, "D   ");
            ADD_ROW = LookupHelper.getLookupInstance(AuditActionLookup.class, "A   ");
        }

    }

    /**
     * Implicitly static and final; the reference is fixed, but its three fields stay null until
     * initialize is called.
     */
    public static AuditActionLookup.Constants constants = new AuditActionLookup.Constants();

}
