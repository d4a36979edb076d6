/*
 * Keeps an open cursor's SQL area and SQL process between the helper that opened it and later
 * fetch and close calls. Each call runs the cursor step on the process and then writes the result
 * code, affected row count and, for a non-zero code, the SQL state and error text into the COBOL
 * common area. A fetch with code 0 also copies the row's columns into the output buffer through
 * the metadata. close drops both references in a finally block, so the client is not meant to be
 * used after close.
 */
package com.norritec.base.support.cobol.host;

import com.norritec.base.support.cobol.AbstractCobolSQLProcess;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class NewCobolSQLClient {
    private static final int INITIAL_LOG_FETCH_BUFFER_SIZE = 2000;

    private static final Logger logger = LoggerFactory.getLogger(NewCobolSQLClient.class);

    private AbstractCobolSQLProcess processor;
    private CobolJavaSQLArea sqlArea;
    private boolean shouldDebug;

    /**
     * Both arguments are required; a null raises a logged exception, and at that point only the
     * debug flag has been set.
     */
    protected NewCobolSQLClient(CobolJavaSQLArea aSQLArea, AbstractCobolSQLProcess aProcessor,
            boolean shouldDebugSQL) {
        shouldDebug = shouldDebugSQL;
        if (aSQLArea == null)
            throw LoggedException.raised(logger, "The CobolJavaSQLArea must not be null");
        if (aProcessor == null)
            throw LoggedException.raised(logger, "The CobolSQLProcess must not be null");

        this.sqlArea = aSQLArea;
        this.processor = aProcessor;
    }

    private void updateSQLStatus(int sqlCode) {
        CobolSQLCommonArea commonArea = sqlArea.getCommonArea();

        commonArea.setSQLCode(sqlCode);

        commonArea.setNumberAffectedRows(processor.getNumberEffectedRows());

        // A zero code clears state and message, so error text from an earlier call does not stay
        // in the common area.
        if (sqlCode == 0) {
            commonArea.setSQLState(null);
            commonArea.setErrorMessage(null);
        } else {
            commonArea.setSQLState(processor.getSqlState());
            commonArea.setErrorMessage(processor.getSqlErrorDescription());
        }
    }

    /**
     * Closes the cursor and releases the SQL area and process.
     */
    public void close() {

        // An exception from the close itself is not caught here; once the status step starts, a
        // failure there is logged and release runs either way.
        int sqlCode = processor.doSQLCursorClose();

        try {
            updateSQLStatus(sqlCode);
        } catch (Throwable e) {
            logSQLError("Error closing cursor", e);
        } finally {
            release();
        }
    }

    /**
     * Executes a fetch from the cursor for the current result.
     */
    public void fetch() {

        int sqlCode = processor.doSQLCursorFetch();

        // The debug log is written before the outputs are copied and reads column values from the
        // process, not from the COBOL buffer.
        if (shouldDebug)
            logFetch(sqlCode);

        try {
            // if we got a successful fetch, then extract the results into the output
            // buffer (for each field from this row).
            if (sqlCode == 0) {
                // Columns are copied only for code 0; any other code leaves the output buffer as
                // it was and only the status changes.
                sqlArea.getMetadata().populateOutputs(processor, sqlArea.getOutBuffer(),
                        sqlArea.getIndicators());
            }
            updateSQLStatus(sqlCode);
        } catch (Throwable e) {
            // Failures are not rethrown; the COBOL side sees the fixed code and message written by
            // logSQLError.
            logSQLError("Error fetching row", e);
        }
    }

    /**
     * Logs the fetch for debugging.
     *
     * @param sqlCode
     */
    private void logFetch(int sqlCode) {
        StringBuffer logBuffer = new StringBuffer(INITIAL_LOG_FETCH_BUFFER_SIZE);

        logBuffer
                .append("Fetch results for " + sqlArea.getProgramName() + " SQL " + sqlArea.getSqlName());

        if (sqlCode == 0) {
            sqlArea.getMetadata().logOutputs(processor, logBuffer);
        } else if (sqlCode == 999999992) {
            logBuffer.append("\n  End of rows");
        } else {
            logBuffer.append("\n  SQL Error " + sqlCode);
        }

        logger.info(logBuffer);

    }

    private void logSQLError(String string, Throwable e) {
        logger.error("SQL Error from program " + sqlArea.getProgramName() + " and SQL "
                + sqlArea.getSqlName() + ": " + string, e);
        try {
            // A failure while writing the error into the common area is logged as fatal and
            // swallowed, so the caller still returns normally.
            sqlArea.getCommonArea().setSQLCode(99997L);
            sqlArea.getCommonArea().setErrorMessage(string);
        } catch (Exception e2) {
            // log but do not propagate
            logger.fatal("Cannot update SQL common area with error '" + string + "'", e2);
        }
    }

    private void release() {
        sqlArea = null;
        processor = null;
    }

    /**
     * Class loading also creates the static logger.
     */
    public static void touch() {
        // does nothing; calling it loads the class.
    }
}
