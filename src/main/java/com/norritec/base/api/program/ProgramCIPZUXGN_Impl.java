package com.norritec.base.api.program;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.domain.common.data.RecordCICZUXGN;
import com.norritec.base.domain.common.data.RecordCICZUXLN;

/**
 * The program CIPZUXGN as it runs: its generated logic, with no section changed.
 */
public class ProgramCIPZUXGN_Impl extends ProgramCIPZUXGN {

    public ProgramCIPZUXGN_Impl(StandardRecords standardParameters, RecordCICZUXLN zuxln, RecordCICZUXGN zuxgn) {
        super(standardParameters, zuxln, zuxgn);
    }
}
