/*
 * Runs host-issued SQL operations (single-row select, insert, update, delete, batch, dynamic
 * execute and cursor opens) through an SQL process set up from the SQL area's program and SQL
 * names. Each operation follows the same order: create the process, capture its logging flag and
 * switch off its own logging, then bind the SQL text and input values from the area's input buffer
 * through the area's metadata. It then optionally logs the statement, issues it, and writes the
 * resulting code, state and message back into the area's common area. Non-cursor operations call
 * close on the process before reporting, while cursor opens return the process wrapped in a
 * CobolSQLClient. Command subclasses receive the metadata and debug flag through initialize before
 * issueCommand runs.
 */
package com.norritec.base.support.cobol.host.sql;

import com.norritec.base.support.batch.CobolBatchCancelHelper;
import com.norritec.base.support.cobol.AbstractCobolSQLProcess;
import com.norritec.base.support.cobol.CobolByteBuffer;
import com.norritec.base.support.cobol.host.CobolSQLCommonArea;
import com.norritec.base.support.cobol.host.CobolToJavaClient;
import com.norritec.base.support.cobol.host.NewCobolJavaSQLArea;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public final class CobolSQLHelper {

    /**
     * Starting capacity of the select-results log buffer; longer output just makes the buffer
     * grow.
     */
    private static final int INITIAL_LOG_SQL_OUTPUT_BUFFER_SIZE = 2000;

    private static final Logger logger = LoggerFactory.getLogger(CobolSQLHelper.class);

    private CobolSQLHelper() {
    }

    /**
     * Runs a SQL select that should return 0 or 1 rows.
     * 
     * @param sqlArea The SQL area describing the select to perform.
     */
    public static void unsafeSelectSingleRow(final NewCobolJavaSQLArea sqlArea) {
        // The output buffer is fetched once and captured by the anonymous command, which copies
        // the selected columns into it.
        final CobolByteBuffer outBuffer = sqlArea.getOutBuffer();

        SQLCommand command = new SQLCommand() {
            public int issueCommand(AbstractCobolSQLProcess process) {
                int sqlCode = process.doSQLSelect();
                if (shouldDebugSQL()) {
                    logSelectResults(sqlArea, process, sqlCode);
                }
                // 999999994: more than one row was selected
                if ((sqlCode == 0) || (sqlCode == 999999994)) {
                    // Outputs are copied both on success and when more rows exist, so the first
                    // row still reaches the caller along with the non-unique code; an end-of-rows
                    // or error code leaves the buffer as it was.
                    getMetadata().populateOutputs(process, outBuffer);
                }
                return sqlCode;
            }
        };

        processSQLCommand(command, sqlArea, "select single row");
    }

    /**
     * Builds one log entry: a header naming the program and SQL, then either the column values
     * (code 0 or the more-rows code) or a single line for end of rows or the error, so a code of
     * -803 gives "SQL Error -803".
     */
    private static void logSelectResults(NewCobolJavaSQLArea sqlArea, AbstractCobolSQLProcess process, int sqlCode) {
        StringBuffer logBuffer = new StringBuffer(INITIAL_LOG_SQL_OUTPUT_BUFFER_SIZE);
        boolean hasMore = (sqlCode == 999999994);
        logBuffer.append("Single row select results for " + sqlArea.getProgramName() + " SQL " + sqlArea.getSqlName()
                + (hasMore ? " (non-unique selected result- more rows exist)" : ""));
        if ((sqlCode != 0) && !hasMore) {
            // 999999992: end of rows
            if (sqlCode == 999999992) {
                logBuffer.append("\n  End of rows");
            } else {
                logBuffer.append("\n  SQL Error " + sqlCode);
            }
        } else {
            sqlArea.getMetadata().logOutputs(process, logBuffer);
        }
        logger.info(logBuffer);
    }

    public static void sqlExecuteDynamic(NewCobolJavaSQLArea sqlArea) {
        CobolByteBuffer inBuffer = sqlArea.getInBuffer();
        CobolSQLCommonArea commonArea = sqlArea.getCommonArea();
        CobolSQLMetaData metadata = sqlArea.getMetadata();

        AbstractCobolSQLProcess process = newSQLProcess(sqlArea);
        // The flag is read before the process's own logging is disabled, and this captured value
        // then decides whether this helper logs the statement itself.
        boolean shouldDebugSQL = process.shouldLog();
        process.disableSQLLogging();
        // Dynamic binding uses the SQL text as held in the area and binds every input in metadata
        // order, without the cached indexed SQL that static statements use.
        metadata.bindDynamicInputsAndSQL(process, sqlArea, inBuffer);
        if (shouldDebugSQL) {
            debugSQL(sqlArea, "execute dynamic SQL");
        }

        int sqlCode = process.doSQLDynamic();
        // On success the affected-row count is stored and the close result becomes the reported
        // code; on failure close still runs, but its code is dropped so the original error is what
        // gets reported.
        if (sqlCode == 0) {
            commonArea.setNumberAffectedRows(process.getNumberEffectedRows());
            sqlCode = process.doSQLClose();
        } else {
            process.doSQLClose();
        }

        updateSQLStatus(commonArea, process, sqlCode);
    }

    public static void sqlUpdate(NewCobolJavaSQLArea sqlArea) {
        SQLCommand command = new SQLCommand() {
            public int issueCommand(AbstractCobolSQLProcess process) {
                return process.doSQLUpdate();
            }
        };

        processSQLCommand(command, sqlArea, "update");
    }

    public static void sqlInsert(NewCobolJavaSQLArea sqlArea) {
        SQLCommand command = new SQLCommand() {
            public int issueCommand(AbstractCobolSQLProcess process) {
                return process.doSQLInsert();
            }
        };

        processSQLCommand(command, sqlArea, "insert");
    }

    public static void sqlDelete(NewCobolJavaSQLArea sqlArea) {
        SQLCommand command = new SQLCommand() {
            public int issueCommand(AbstractCobolSQLProcess process) {
                return process.doSQLDelete();
            }
        };

        processSQLCommand(command, sqlArea, "delete");
    }

    public static CobolSQLClient sqlOpenCursor(NewCobolJavaSQLArea sqlArea) {
        CobolByteBuffer inBuffer = sqlArea.getInBuffer();
        CobolSQLCommonArea commonArea = sqlArea.getCommonArea();
        CobolSQLMetaData metadata = sqlArea.getMetadata();

        AbstractCobolSQLProcess process = newSQLProcess(sqlArea);
        boolean shouldDebugSQL = process.shouldLog();
        process.disableSQLLogging();

        // The fetch size comes from the optional trailing field of the output metadata and stays
        // zero when that field is absent.
        process.setFetchSize(metadata.getFetchSize());
        metadata.bindInputsAndSQL(process, sqlArea, inBuffer);
        if (shouldDebugSQL) {
            debugSQL(sqlArea, "open cursor");
        }
        int sqlCode = process.doSQLCursorOpen();
        // The row count is stored whatever the open returned, and the process is not closed here
        // but handed to the returned client.
        commonArea.setNumberAffectedRows(process.getNumberEffectedRows());

        updateSQLStatus(commonArea, process, sqlCode);
        return new CobolSQLClient(sqlArea, process, shouldDebugSQL);
    }

    public static CobolSQLClient sqlOpenDynamicCursor(NewCobolJavaSQLArea sqlArea) {
        CobolByteBuffer inBuffer = sqlArea.getInBuffer();
        CobolSQLCommonArea commonArea = sqlArea.getCommonArea();
        CobolSQLMetaData metadata = sqlArea.getMetadata();

        AbstractCobolSQLProcess process = newSQLProcess(sqlArea);
        boolean shouldDebugSQL = process.shouldLog();
        process.disableSQLLogging();

        metadata.bindDynamicInputsAndSQL(process, sqlArea, inBuffer);
        if (shouldDebugSQL) {
            debugSQL(sqlArea, "open dynamic cursor");
        }
        int sqlCode = process.doSQLDynamic();
        commonArea.setNumberAffectedRows(process.getNumberEffectedRows());

        updateSQLStatus(commonArea, process, sqlCode);
        return new CobolSQLClient(sqlArea, process, shouldDebugSQL);
    }

    public static void sqlExecuteBatch(final NewCobolJavaSQLArea sqlArea) {
        SQLCommand command = new SQLCommand() {
            public int issueCommand(AbstractCobolSQLProcess process) {
                return process.doSQLExecuteBatch();
            }
        };

        processSQLBatchCommand(command, sqlArea, "executeBatch");
    }

    /**
     * Issues the same delete call as sqlDelete through the single-statement path, binding inputs
     * once from the whole input buffer.
     */
    public static void sqlArrayDelete(NewCobolJavaSQLArea sqlArea) {
        SQLCommand command = new SQLCommand() {

            public int issueCommand(AbstractCobolSQLProcess process) {
                return process.doSQLDelete();
            }
        };

        processSQLCommand(command, sqlArea, "delete");
    }

    /**
     * Shared path for single statements: the command supplies only the statement call, while
     * binding, closing and status reporting stay here.
     */
    private static void processSQLCommand(SQLCommand command, NewCobolJavaSQLArea sqlArea, String action) {
        CobolByteBuffer inBuffer = sqlArea.getInBuffer();
        CobolSQLCommonArea commonArea = sqlArea.getCommonArea();
        CobolSQLMetaData metadata = sqlArea.getMetadata();

        AbstractCobolSQLProcess process = newSQLProcess(sqlArea);
        boolean shouldDebugSQL = process.shouldLog();
        process.disableSQLLogging();

        // initialize must run before issueCommand, because the select command reads the metadata
        // and the debug flag through it.
        command.initialize(metadata, shouldDebugSQL);
        metadata.bindInputsAndSQL(process, sqlArea, inBuffer);
        if (shouldDebugSQL) {
            debugSQL(sqlArea, action);
        }
        int sqlCode = command.issueCommand(process);
        if (sqlCode == 0) {
            commonArea.setNumberAffectedRows(process.getNumberEffectedRows());
            sqlCode = process.doSQLClose();
        } else {
            process.doSQLClose();
        }

        updateSQLStatus(commonArea, process, sqlCode);
    }

    private static void processSQLBatchCommand(SQLCommand command, NewCobolJavaSQLArea sqlArea, String action) {
        CobolByteBuffer inBuffer = sqlArea.getInBuffer();
        CobolSQLCommonArea commonArea = sqlArea.getCommonArea();
        CobolSQLMetaData metadata = sqlArea.getMetadata();

        AbstractCobolSQLProcess process = newSQLProcess(sqlArea);
        boolean shouldDebugSQL = process.shouldLog();
        process.disableSQLLogging();

        command.initialize(metadata, shouldDebugSQL);

        // The scratch buffer repeats the input buffer's layout for one row, the 4-byte parameter
        // count followed by a single entry, so the metadata reads it with the same offsets it uses
        // for a normal input buffer.
        int len = metadata.getInBufferEntryLength();
        int size = CobolSQLMetaData.PARAMETER_COUNT_BYTE_SIZE + len;
        char[] bytes = new char[size];
        CobolByteBuffer oneInBuffer = CobolByteBuffer.create(bytes);

        char[] countBytes = inBuffer.getBytes(CobolSQLMetaData.PARAMETER_COUNT_BYTE_SIZE);
        oneInBuffer.put(countBytes);
        inBuffer.position(CobolSQLMetaData.PARAMETER_COUNT_BYTE_SIZE);
        // The common area's affected-row field is read here as the number of entries to add, and
        // it is overwritten with the result count after execution.
        for (int i = 0; i < commonArea.getNumberAffectedRows(); i++) {
            // Each pass copies entry i from offset 4 + i * len into the scratch buffer after its
            // count prefix; with len 20 and three rows, the entries start at 4, 24 and 44. The
            // position is then set to pos + len so the next read does not depend on how far
            // getBytes moved it.
            long pos = inBuffer.position();
            oneInBuffer.position(CobolSQLMetaData.PARAMETER_COUNT_BYTE_SIZE);
            oneInBuffer.put(inBuffer.getBytes(len));
            inBuffer.position(pos + len);

            // Inputs are bound again for every row before it is added, and the statement itself is
            // issued once, after all rows are added.
            metadata.bindInputsAndSQL(process, sqlArea, oneInBuffer);
            if (shouldDebugSQL) {
                debugSQL(sqlArea, action, oneInBuffer);
            }
            process.doSQLAddBatch();
        }

        int sqlCode = command.issueCommand(process);
        if (sqlCode == 0) {
            commonArea.setNumberAffectedRows(process.getNumberEffectedRows());
            sqlCode = process.doSQLClose();
        } else {
            process.doSQLClose();
        }

        updateSQLStatus(commonArea, process, sqlCode);
    }

    private static void debugSQL(NewCobolJavaSQLArea sqlArea, String action) {
        logger.info(sqlArea.logString(action));

    }

    private static void debugSQL(NewCobolJavaSQLArea sqlArea, String action, CobolByteBuffer byteBuffer) {
        logger.info(sqlArea.logString(action, byteBuffer));

    }

    /**
     * When a cancel is pending for this thread, the cancel helper handles the common area and no
     * code, state or message is written here; otherwise a zero code clears state and message, and
     * any other code copies both from the process.
     */
    private static void updateSQLStatus(CobolSQLCommonArea commonArea, AbstractCobolSQLProcess process, int sqlCode) {
        ThreadlocalStorage threadLocal = ThreadlocalStorage.getLinkedStorage();
        if (threadLocal.isCancelBatchThreadRequested()) {
            CobolBatchCancelHelper.cancelCobolBatchThread(commonArea, threadLocal);
        } else {
            commonArea.setSQLCode(sqlCode);

            if (sqlCode == 0) {
                commonArea.setSQLState(null);
                commonArea.setErrorMessage(null);
            } else {
                commonArea.setSQLState(process.getSqlState());
                commonArea.setErrorMessage(process.getSqlErrorDescription());
            }
        }
    }

    private static AbstractCobolSQLProcess newSQLProcess(NewCobolJavaSQLArea sqlArea) {
        AbstractCobolSQLProcess process = CobolToJavaClient.newCobolSQLProcess();
        process.setProgramSQLName(sqlArea.getProgramName(), sqlArea.getSqlName(), sqlArea.getInternalSQLName());
        return process;
    }

    /**
     * Holds the per-operation metadata and debug flag so anonymous subclasses can reach them from
     * issueCommand without extra parameters.
     */
    abstract static class SQLCommand {
        private CobolSQLMetaData metadata;
        private boolean shouldDebugSQL;

        protected boolean shouldDebugSQL() {
            return this.shouldDebugSQL;
        }

        // package level method that is invoked by processSQLCommand and processSQLBatchCommand to set values after the command is created
        void initialize(CobolSQLMetaData theMetadata, boolean debugSQL) {
            this.metadata = theMetadata;
            this.shouldDebugSQL = debugSQL;
        }

        /**
         * Returns the SQL code of the issued statement; the callers treat zero as success, which
         * decides the affected-row update and which close result is reported.
         */
        abstract int issueCommand(AbstractCobolSQLProcess process);

        /**
         * @return The metadata that was assigned via initialize() .
         */
        protected CobolSQLMetaData getMetadata() {
            return this.metadata;
        }
    }
}
