/*
 * Sets BATCH_JOB_STAT_FLG of the CI_BATCH_JOB row with the given job id to the ended status, in
 * the current session's transaction.
 */
package com.norritec.base.support.cluster;

import com.norritec.base.api.lookup.BatchJobStatusLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue_Id;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;

/**
 * Sets a batch job submission to ended.
 */
public class UpdateJobStatusToEnded extends SessionExecutable<Void> {

    private final BatchJobQueue_Id jobId;

    public UpdateJobStatusToEnded(BatchJobQueue_Id jobId) {
        this.jobId = jobId;
    }

    @Override
    public Void execute() throws Exception {
        PreparedStatement statement = SessionHolder.getSession().createPreparedStatement(
            "UPDATE CI_BATCH_JOB SET BATCH_JOB_STAT_FLG = :status WHERE BATCH_JOB_ID = :batchJobId",
            UpdateJobStatusToEnded.class.getName());
        try {
            statement.bindLookup("status", BatchJobStatusLookup.constants.ENDED);
            statement.bindId("batchJobId", jobId);
            // The updated row count is not checked, so an id with no row changes nothing and
            // raises nothing.
            statement.executeUpdate();
        } finally {
            // Closed in finally so that a failed update does not leave the statement open.
            statement.close();
        }
        return null;
    }
}
