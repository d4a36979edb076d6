/*
 * Declares the audit action lookup type and its three values, held in one shared Constants object
 * whose fields stay null until initialize fills them through LookupHelper. The is* predicates let
 * callers test a value without comparing codes.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface AuditActionLookup extends Lookup {

    public static final Constants constants = new Constants();

    public static class Constants {

        /**
         * Must run before any field is read. Each call fetches all three instances again and
         * reassigns the fields.
         */
        public void initialize() {
            ADD_ROW = LookupHelper.getLookupInstance(AuditActionLookup.class, "A   ");
            CHANGE_ROW = LookupHelper.getLookupInstance(AuditActionLookup.class, "C   ");
            DELETE_ROW = LookupHelper.getLookupInstance(AuditActionLookup.class, "D   ");
        }

        /**
         * Add Row
         */
        public AuditActionLookup ADD_ROW;
        /**
         * Change Row
         */
        public AuditActionLookup CHANGE_ROW;
        /**
         * Delete Row
         */
        public AuditActionLookup DELETE_ROW;

    }

    public boolean isAddRow();

    public boolean isChangeRow();

    public boolean isDeleteRow();

}
