/*
 * Reports the AUDIT_PGM_TYPE_FLG column name and tests the wrapped lookup against the two shared
 * constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class AuditProgramTypeLookup_Gen extends AbstractComponentLookup<AuditProgramTypeLookup> {

    public String fieldName() {
        return "AUDIT_PGM_TYPE_FLG            ";
    }

    /** 
     * Cobol
     */
    public boolean isCobol() {
        // Until constants.initialize has run, the constant is null, so by the equals contract this
        // returns false.
        return this.getLookup().equals(AuditProgramTypeLookup.constants.COBOL);
    }

    /** 
     * Java
     */
    public boolean isJava() {
        return this.getLookup().equals(AuditProgramTypeLookup.constants.JAVA);
    }

}
