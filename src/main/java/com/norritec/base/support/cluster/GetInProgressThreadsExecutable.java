/*
 * Looks up, in one query on CI_BATCH_THD, the numbers of a batch run's threads whose status is in
 * progress, and returns them as thread ids of that run in the order the rows arrive. The run is
 * matched by the batch code, batch number and rerun number taken from the run id. The query runs
 * in the session set up for this SessionExecutable.
 */
package com.norritec.base.support.cluster;

import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.lookup.ThreadStatusLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds, by SQL, the threads of a batch run that are still in progress.
 */
public class GetInProgressThreadsExecutable extends SessionExecutable<List<BatchThread_Id>> {

    private final BatchRun_Id runId;

    public GetInProgressThreadsExecutable(BatchRun_Id runId) {
        this.runId = runId;
    }

    @Override
    public List<BatchThread_Id> execute() throws Exception {
        PreparedStatement statement = SessionHolder.getSession().createPreparedStatement(
            "SELECT BATCH_THREAD_NBR FROM CI_BATCH_THD WHERE BATCH_CD = :batchCode AND BATCH_NBR = :batchNumber"
                + " AND BATCH_RERUN_NBR = :rerunNumber AND THREAD_STATUS = :status",
            GetInProgressThreadsExecutable.class.getName());
        // An empty list, not null, is returned when no thread is in progress.
        List<BatchThread_Id> threads = new ArrayList<BatchThread_Id>();
        try {
            statement.bindString("batchCode", runId.getBatchControlId().getIdValue(), "BATCH_CD");
            statement.bindBigInteger("batchNumber", runId.getBatchNumber());
            statement.bindBigInteger("rerunNumber", runId.getBatchRerunNumber());
            statement.bindLookup("status", ThreadStatusLookup.constants.IN_PROGRESS);
            QueryIterator<SQLResultRow> rows = statement.iterate();
            while (rows.hasNext()) {
                // The number column is read as a BigDecimal and turned into the BigInteger the
                // thread id needs; toBigInteger drops any fraction, so 3.0 gives 3.
                threads.add(new BatchThread_Id(runId, rows.next().getBigDecimal("BATCH_THREAD_NBR").toBigInteger()));
            }
        } finally {
            // The statement is closed even when the iteration throws.
            statement.close();
        }
        return threads;
    }
}
