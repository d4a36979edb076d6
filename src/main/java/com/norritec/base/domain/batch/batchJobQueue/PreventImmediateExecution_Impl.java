package com.norritec.base.domain.batch.batchJobQueue;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.lookup.BatchJobStatusLookup;
import com.norritec.base.api.sql.PreparedStatement;

/**
 * A pending job does not start while another submission of its batch control is started: the
 * runs of one batch control go one after the other.
 */
public class PreventImmediateExecution_Impl extends GenericBusinessComponent implements PreventImmediateExecution {

    public boolean conditionsPreventImmediateExecution(BatchJobQueue_Id batchJobQueueId) {
        BatchJobQueue job = batchJobQueueId.getEntity();
        if (job == null) {
            return false;
        }
        PreparedStatement statement = createPreparedStatement(
            "SELECT BATCH_JOB_ID FROM CI_BATCH_JOB WHERE BATCH_CD = :batchCode AND BATCH_JOB_STAT_FLG = :started"
                + " AND BATCH_JOB_ID <> :batchJobId",
            PreventImmediateExecution_Impl.class.getSimpleName());
        try {
            statement.bindId("batchCode", job.getBatchControl().getId());
            statement.bindLookup("started", BatchJobStatusLookup.constants.STARTED);
            statement.bindId("batchJobId", batchJobQueueId);
            return statement.firstRow() != null;
        } finally {
            statement.close();
        }
    }
}
