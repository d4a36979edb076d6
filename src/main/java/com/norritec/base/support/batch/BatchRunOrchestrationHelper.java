package com.norritec.base.support.batch;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;

/**
 * Finds the batch runs a submission starts from, and serializes the submissions of one batch
 * control, in the current session.
 */
public final class BatchRunOrchestrationHelper {

    private BatchRunOrchestrationHelper() {
    }

    /**
     * Locks the batch control's row until the current transaction ends, so that only one
     * submission at a time reads and updates the batch control's runs.
     */
    public static void holdBatchControl(BatchControl_Id batchControlId) {
        PreparedStatement statement = SessionHolder.getSession().createPreparedStatement(
            "SELECT BATCH_CD FROM CI_BATCH_CTRL WHERE BATCH_CD = :batchCode FOR UPDATE",
            BatchRunOrchestrationHelper.class.getName());
        try {
            statement.bindString("batchCode", batchControlId.getIdValue(), "BATCH_CD");
            statement.list();
        } finally {
            statement.close();
        }
    }

    /**
     * @return the initial run (rerun number 0) with the highest batch number, or null
     */
    public static BatchRun getLastInitialRun(BatchControl_Id batchControlId) {
        PreparedStatement statement = SessionHolder.getSession().createPreparedStatement(
            "SELECT MAX(BATCH_NBR) AS BATCH_NBR FROM CI_BATCH_RUN WHERE BATCH_CD = :batchCode AND BATCH_RERUN_NBR = 0",
            BatchRunOrchestrationHelper.class.getName());
        try {
            statement.bindString("batchCode", batchControlId.getIdValue(), "BATCH_CD");
            SQLResultRow row = statement.firstRow();
            if (row == null || row.getBigDecimal("BATCH_NBR") == null) {
                return null;
            }
            return new BatchRun_Id(batchControlId, row.getBigDecimal("BATCH_NBR").toBigInteger(), BigInteger.ZERO)
                .getEntity();
        } finally {
            statement.close();
        }
    }

    /**
     * @return the run of the batch number with the highest rerun number, or null when the batch
     *         number has no run
     */
    public static BatchRun getLastRerun(BatchControl_Id batchControlId, BigInteger batchNumber) {
        PreparedStatement statement = SessionHolder.getSession().createPreparedStatement(
            "SELECT MAX(BATCH_RERUN_NBR) AS BATCH_RERUN_NBR FROM CI_BATCH_RUN WHERE BATCH_CD = :batchCode"
                + " AND BATCH_NBR = :batchNumber",
            BatchRunOrchestrationHelper.class.getName());
        try {
            statement.bindString("batchCode", batchControlId.getIdValue(), "BATCH_CD");
            statement.bindBigInteger("batchNumber", batchNumber);
            SQLResultRow row = statement.firstRow();
            if (row == null || row.getBigDecimal("BATCH_RERUN_NBR") == null) {
                return null;
            }
            return new BatchRun_Id(batchControlId, batchNumber, row.getBigDecimal("BATCH_RERUN_NBR").toBigInteger())
                .getEntity();
        } finally {
            statement.close();
        }
    }
}
