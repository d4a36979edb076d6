/*
 * Runs cursor operations for generated Cobol code against one SQL process and reports each outcome
 * through the SQL area's common area. Each public operation asks the process for the cursor action
 * and copies row data into the area's output buffer only for the codes that allow it.
 * updateSQLStatus then records the code, the affected row count, and the state and message. A
 * failure while copying or recording is logged and written as code 99997 by logSQLError instead of
 * propagating.
 */
package com.norritec.base.support.cobol.host.sql;

import com.norritec.base.support.batch.CobolBatchCancelHelper;
import com.norritec.base.support.cobol.AbstractCobolSQLProcess;
import com.norritec.base.support.cobol.CobolSQLActionResult;
import com.norritec.base.support.cobol.host.CobolSQLCommonArea;
import com.norritec.base.support.cobol.host.NewCobolJavaSQLArea;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Client interface for the SQL-related system calls made from the Cobol generated Java code.
 * 
 */
public class CobolSQLClient {

    // mainly used during a fetch where multiple parms can have large data in them
    private final static int INITIAL_LOG_FETCH_BUFFER_SIZE = 2000;

    private final static Logger logger = LoggerFactory.getLogger(CobolSQLClient.class);

    private AbstractCobolSQLProcess processor;
    private NewCobolJavaSQLArea sqlArea;
    private boolean shouldDebug;

    /**
     * Both collaborators are required, so a null one is rejected here and later operations can
     * dereference them until close clears them.
     */
    protected CobolSQLClient(NewCobolJavaSQLArea aSQLArea, AbstractCobolSQLProcess aProcessor, boolean shouldDebugSQL) {
        this.shouldDebug = shouldDebugSQL;
        if (aSQLArea == null) {
            throw LoggedException.raised(logger, "The CobolJavaSQLArea must not be null");
        }
        if (aProcessor == null) {
            throw LoggedException.raised(logger, "The CobolSQLProcess must not be null");
        }
        this.sqlArea = aSQLArea;
        this.processor = aProcessor;
    }

    /**
     * A pending batch-cancel request comes first: the cancel helper handles the common area and no
     * SQL code is written here. Otherwise a zero code clears the state and message, and any other
     * code copies the process's state and error description, so the area does not keep a message
     * from an earlier call.
     */
    private void updateSQLStatus(int sqlCode) {
        CobolSQLCommonArea commonArea = sqlArea.getCommonArea();
        ThreadlocalStorage threadLocal = ThreadlocalStorage.getLinkedStorage();
        if (threadLocal.isCancelBatchThreadRequested()) {
            CobolBatchCancelHelper.cancelCobolBatchThread(commonArea, threadLocal);
            return;
        }
        commonArea.setSQLCode(sqlCode);
        commonArea.setNumberAffectedRows(processor.getNumberEffectedRows());
        if (sqlCode == 0) {
            commonArea.setSQLState(null);
            commonArea.setErrorMessage(null);
        } else {
            commonArea.setSQLState(processor.getSqlState());
            commonArea.setErrorMessage(processor.getSqlErrorDescription());
        }
    }

    /**
     * Close the cursor on the current associated {@link AbstractCobolSQLProcess SQL Process}.
     * The status is set on the common area.
     */
    public void close() {
        // This call is outside the try, so an exception from the process propagates and skips
        // release; only failures while recording the status are caught.
        int sqlCode = processor.doSQLCursorClose();
        try {
            this.updateSQLStatus(sqlCode);
        } catch (Throwable e) {
            logSQLError("Error closing cursor", e);
            return;
        } finally {
            // Runs even after the catch returns, so the client is detached whether or not the
            // status update succeeded.
            release();
        }
    }

    /**
     * fetch the next row of data from the curent associated {@link AbstractCobolSQLProcess
     * SQL Process}.
     * The status is set on the common area.
     */
    public void fetch() {
        int sqlCode = processor.doSQLCursorFetch();
        // Logging reads the values from the process rather than from the output buffer, so it does
        // not depend on populateOutputs having run.
        if (shouldDebug) {
            logFetch(sqlCode);
        }
        try {
            if (sqlCode == 0) {
                sqlArea.getMetadata().populateOutputs(processor, sqlArea.getOutBuffer());
            }
            this.updateSQLStatus(sqlCode);
        } catch (Throwable e) {
            logSQLError("Error fetching row", e);
        }
    }

    /**
     * Fetch the next set of array rows of data from the curent associated
     * {@link AbstractCobolSQLProcess
     * SQL Process}.
     * The status is set on the common area.
     */
    public void arrayFetch() {
        CobolSQLActionResult results = processor.doSQLCursorArrayFetch();
        // A missing result is reported as 99997, the same code logSQLError sets, and with no
        // result no rows are copied.
        int sqlCode = (results == null) ? 99997 : results.getSqlCode();
        if (shouldDebug) {
            logFetch(sqlCode);
        }
        try {
            // Rows are copied for 0 and also for 999999992, which logFetch reports as end of rows,
            // so rows that come back with that code still reach the buffer, using the row count
            // from the result.
            if (((sqlCode == 0) || (sqlCode == 999999992)) && (results != null)) {
                int returnedRows = results.getReturnedRowCount();
                sqlArea.getMetadata().populateArrayOutputs(processor, sqlArea.getOutBuffer(), returnedRows);
            }
            this.updateSQLStatus(sqlCode);
        } catch (Throwable e) {
            logSQLError("Error fetching array", e);
        }
    }

    private void logFetch(int sqlCode) {
        StringBuffer logBuffer = new StringBuffer(INITIAL_LOG_FETCH_BUFFER_SIZE);
        logBuffer.append("Fetch results for ");
        logBuffer.append(sqlArea.getProgramName());
        logBuffer.append(" SQL ");
        logBuffer.append(sqlArea.getSqlName());
        if (sqlCode == 0) {
            sqlArea.getMetadata().logOutputs(processor, logBuffer);
        } else if (sqlCode == 999999992) {
            logBuffer.append("\n  End of rows");
        } else {
            logBuffer.append("\n  SQL Error ");
            logBuffer.append(sqlCode);
        }
        logger.info(logBuffer);
    }

    private void logSQLError(String message, Throwable e) {
        logger.error("SQL Error from program "
            + sqlArea.getProgramName()
            + " and SQL "
            + sqlArea.getSqlName()
            + ": "
            + message, e);

        // Updating the area is guarded on its own so that a failure here is logged as fatal
        // instead of replacing the original error, which was already logged above.
        try {
            sqlArea.getCommonArea().setSQLCode(99997L);
            sqlArea.getCommonArea().setErrorMessage(message);
        } catch (Exception logException) {
            logger.fatal("Cannot update SQL common area with error '" + message + "'", logException);
        }
    }

    /**
     * Nulling both fields makes any later call on this client fail, so close must be the last call
     * made on it.
     */
    private void release() {
        this.sqlArea = null;
        this.processor = null;
    }
    
    public static void touch() {
    }

}
