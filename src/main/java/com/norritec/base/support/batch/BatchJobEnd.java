/*
 * Reads one batch job id from standard input, sets that job's CI_BATCH_JOB status flag to 'ED',
 * and commits. Blank input or end of input ends the run with no update. When zero rows or more
 * than one row change, a message is printed, but the commit still happens.
 */
package com.norritec.base.support.batch;

import com.norritec.base.support.sql.PreparedStatementImpl;
import com.norritec.shared.common.StringUtilities;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Connects to the database and marks the batch_job_stat_flg as 'ED' for the row in CI_BATCH_JOB whose
 * BATCH_JOB_ID matches the value passed in from standard input.
 * 
 */
public class BatchJobEnd extends QuickConnect {

    /**
     * Null when the input line was missing or blank. endBatchJob treats null as a signal to do
     * nothing.
     */
    private String batchJobId;

    public static void main(String[] args) {
        // The object is constructed before the try, so an exception thrown by the constructor is
        // not caught by the handler below.
        BatchJobEnd newMe = new BatchJobEnd();
        try {
            newMe.endBatchJob();
        } catch (Throwable e) {
            System.err.println("Error finding whether there are batch jobs to end");
            e.printStackTrace();
        }
    }

    private void endBatchJob() {
        readBatchJobIdFromStandardInput();
        if (batchJobId == null) {
            return;
        }
        // updateBatchJobAsEnded returns the number of rows the UPDATE changed.
        int updated = updateBatchJobAsEnded();
        if (updated == 0) {
            System.out.println("No batch job with id " + batchJobId + " was updated");
        } else if (updated > 1) {
            System.out.println("More than one batch job with id " + batchJobId + " was updated!");
        }
        // The commit runs even when no row or several rows were updated. The messages above are
        // only informational.
        commit();
    }

    private void readBatchJobIdFromStandardInput() {

        System.out.print("Batch Job Id: ");
        BufferedReader standardInputReader = new BufferedReader(new InputStreamReader(System.in));

        batchJobId = promptForBatchJobId(standardInputReader);

    }

    private String promptForBatchJobId(BufferedReader standardInputReader) {
        String inputLine;
        try {
            // readLine returns null at end of stream, for example when input is piped from an
            // empty source. The blank check below treats that like an empty line.
            inputLine = standardInputReader.readLine();
        } catch (IOException e) {
            throw new RuntimeException("Unable to read input line from standard input.", e);
        }

        // A null, empty or whitespace-only line becomes null. Any other line is returned
        // unchanged, without trimming.
        if (StringUtilities.isBlankOrNull(inputLine)) {
            return null;
        }
        return inputLine;

    }

    private int updateBatchJobAsEnded() {
        String batchJobSQL = "UPDATE CI_BATCH_JOB ";
        batchJobSQL += " SET    BATCH_JOB_STAT_FLG = 'ED' ";
        batchJobSQL += "   WHERE BATCH_JOB_ID = :batchJobId ";

        PreparedStatementImpl statement = (PreparedStatementImpl) createPreparedStatement(batchJobSQL, getClass().getName());
        // The id is bound as a named parameter rather than concatenated into the SQL text.
        statement.bindString("batchJobId", batchJobId, 14, false);
        int result;
        try {
            result = statement.executeUpdate();
        } finally {
            // The statement is closed even when executeUpdate throws. The row count is returned
            // only on success.
            statement.close();
        }
        return result;

    }

}
