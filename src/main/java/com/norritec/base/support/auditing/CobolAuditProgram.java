package com.norritec.base.support.auditing;

import com.norritec.base.api.cobol.CICZSTATHelper;
import com.norritec.base.cobol.zz.CobolCopybookCICZADTN;
import com.norritec.base.cobol.zz.CobolCopybookCICZADTN_Impl;
import com.norritec.base.cobol.zz.CobolCopybookCICZMSGN_Impl;
import com.norritec.base.cobol.zz.CobolCopybookCICZSTAT_Impl;
import com.norritec.base.support.cobol.CobolProgram;

/**
 * Structure for interfacing classes to input Cobol programs to be used in cobol
 * audit programs. This includes a status copybook, an input copybook for the
 * audit information and a message copybook.
 */
public class CobolAuditProgram extends CobolProgram
{
    private static final String CICZADTN = "CICZADTN";

    /**
     * Constructs the class
     */
    CobolAuditProgram(String programName)
    {
        // Pass areas are added in this order: status, audit, message. The status area is
        // initialized before the other two are added.
        super(programName);

        // Add Status Copybook
        addPassArea(new CobolCopybookCICZSTAT_Impl());
        CICZSTATHelper.initialize(getStatusCopybook());

        // Add Audit and Message Copybooks
        addPassArea(new CobolCopybookCICZADTN_Impl());
        addPassArea(new CobolCopybookCICZMSGN_Impl());
    }

    /**
     * @return the audit copybook
     */
    public CobolCopybookCICZADTN getCobolCopybookCICZADTN()
    {
        // The cast relies on the audit area added in the constructor under this name.
        return (CobolCopybookCICZADTN) getCobolCopybook(CICZADTN);
    }
}
