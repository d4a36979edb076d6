package com.norritec.base.support.batch;

import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.grid.node.GridWorkAdder;

/**
 * The executer of a submitter that has no full application context: it does not start the batch
 * run itself but hands the whole job, as {@link JobExecuterWork}, to the grid, where a node with a
 * full context executes it. The run is not known yet, so no run id is returned.
 */
public class DistributedJobExecuterStub extends BatchJobExecuter {

    public DistributedJobExecuterStub(SubmissionParameters parameters) {
        super(parameters);
    }

    @Override
    public BatchRun_Id submitForExecution(GridWorkAdder gridWorkAdder) {
        gridWorkAdder.addNewWork(new JobExecuterWork(SessionHolder.getSession().getSystemDateTime(),
            getSubmissionParameters()));
        return null;
    }
}
