/*
 * Supplies the audit action column name, a field size of 2, and tests that compare the wrapped
 * lookup with equals against the shared AuditActionLookup constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class AuditActionLookup_Gen extends AbstractComponentLookup<AuditActionLookup> {

    private static final int FIELD_SIZE = 2;

    public String fieldName() {
        // The name is padded with spaces to a fixed 30 characters, so an unpadded AUDIT_ACTION_FLG
        // does not equal it.
        return "AUDIT_ACTION_FLG              ";
    }

    /** 
     * Add Row
     */
    public boolean isAddRow() {
        return this.getLookup().equals(AuditActionLookup.constants.ADD_ROW);
    }

    /** 
     * Change Row
     */
    public boolean isChangeRow() {
        return this.getLookup().equals(AuditActionLookup.constants.CHANGE_ROW);
    }

    /** 
     * Delete Row
     */
    public boolean isDeleteRow() {
        return this.getLookup().equals(AuditActionLookup.constants.DELETE_ROW);
    }

    /**
     * Returns the field size for this lookup.
     */
    public int getFieldSize() {
        return FIELD_SIZE;
    }

}
