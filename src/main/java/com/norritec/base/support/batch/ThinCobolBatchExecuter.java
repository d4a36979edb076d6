package com.norritec.base.support.batch;

import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.support.grid.node.GridWorkAdder;

/**
 * Runs a batch helper program (a COBOL program named in the submission) at once, in the
 * submitting node, without a batch run and without grid work.
 */
public class ThinCobolBatchExecuter extends BatchJobExecuter {

    public ThinCobolBatchExecuter(SubmissionParameters parameters) {
        super(parameters);
    }

    @Override
    public BatchRun_Id submitForExecution(GridWorkAdder gridWorkAdder) {
        new GenericCobolBatchProgram().execute(getSubmissionParameters());
        return null;
    }
}
