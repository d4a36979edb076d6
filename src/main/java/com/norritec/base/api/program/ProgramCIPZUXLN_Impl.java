package com.norritec.base.api.program;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.domain.common.data.RecordCICZUXLN;

/**
 * The program CIPZUXLN as it runs: its generated logic, with the user exits of the template.
 */
public class ProgramCIPZUXLN_Impl extends ProgramCIPZUXLN {

    public ProgramCIPZUXLN_Impl(StandardRecords standardParameters, RecordCICZUXLN zuxln) {
        super(standardParameters, zuxln);
    }
}
