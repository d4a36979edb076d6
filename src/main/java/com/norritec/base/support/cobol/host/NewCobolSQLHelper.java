/*
 * Runs each kind of SQL statement a COBOL program issues on a new SQL process and writes the
 * outcome back into the COBOL common area. Each entry point follows the same order: create a
 * process tagged with the program and SQL name, note whether it wants SQL logging and turn its own
 * logging off, bind the SQL text and input values through the statement metadata, log if asked,
 * execute, and record the code, state and error text. Single statements run through
 * processSQLCommand, where a small SQLCommand subclass supplies just the execute step, and the
 * process is closed afterwards. The cursor openers skip the close and return a NewCobolSQLClient
 * that keeps the process for fetch and close.
 */
package com.norritec.base.support.cobol.host;

import com.norritec.base.support.cobol.AbstractCobolSQLProcess;
import com.norritec.base.support.cobol.CobolByteBuffer;
import com.norritec.base.support.cobol.helpers.CobolSQLMetaData;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Static helpers that execute SQL issued from COBOL.
 */
public final class NewCobolSQLHelper {
    private static final int INITIAL_LOG_SQL_OUTPUT_BUFFER_SIZE = 2000;

    private static final Logger logger = LoggerFactory.getLogger(NewCobolSQLHelper.class);

    private NewCobolSQLHelper() {

    }

    /**
     * Runs inside processSQLCommand, so binding, close and status are shared with update, insert
     * and delete; the command only adds result logging and output copying.
     */
    public static void unsafeSelectSingleRow(final CobolJavaSQLArea sqlArea) {

        final CobolByteBuffer outBuffer = sqlArea.getOutBuffer();

        SQLCommand command = new SQLCommand() {
            @Override
            public int issueCommand(AbstractCobolSQLProcess process) {
                // getMetadata and getIndicators return what processSQLCommand passed to
                // initialize, so this runs only after that call.
                int sqlCode = process.doSQLSelect();
                if (shouldDebugSQL())
                    logSelectResults(sqlArea, process, sqlCode);

                // If the select succeeded or found more than one row,
                // then we have a result
                if (sqlCode == 0
                        || sqlCode == 999999994)
                    getMetadata().populateOutputs(process, outBuffer, getIndicators());

                // The raw code is returned even when outputs were copied; for 999999994 the
                // outputs are filled, but since the code is not 0 the row count is not stored and
                // the code, with the process's state and error text, goes to the common area.
                return sqlCode;
            }

        };
        processSQLCommand(command, sqlArea, "select single row");
    }

    /**
     * Builds one info entry: the header notes extra rows for 999999994, then column values when
     * outputs exist, or a short closing line for other codes.
     */
    private static void logSelectResults(CobolJavaSQLArea sqlArea, AbstractCobolSQLProcess process, int sqlCode) {
        StringBuffer logBuffer = new StringBuffer(INITIAL_LOG_SQL_OUTPUT_BUFFER_SIZE);

        boolean hasMore = sqlCode == 999999994;

        logBuffer.append("Single row select results for " + sqlArea.getProgramName()
                + " SQL " + sqlArea.getSqlName() + (hasMore ? " (non-unique selected result- more rows exist)" : ""));

        if (sqlCode == 0 || hasMore) {
            sqlArea.getMetadata().logOutputs(process, logBuffer);
        } else if (sqlCode == 999999992) {
            logBuffer.append("\n  End of rows");
        } else {
            logBuffer.append("\n  SQL Error " + sqlCode);
        }

        logger.info(logBuffer);
    }

    /**
     * Unlike processSQLCommand, the SQL text is read here as a string and bound with the area's
     * dynamic SQL info, and the statement runs through doSQLDynamic without a SQLCommand.
     */
    public static void sqlExecuteDynamic(CobolJavaSQLArea sqlArea) {

        CobolByteBuffer inBuffer = sqlArea.getInBuffer();
        CobolSQLCommonArea commonArea = sqlArea.getCommonArea();
        CobolSQLMetaData metadata = sqlArea.getMetadata();
        AbstractCobolSQLProcess process = newSQLProcess(sqlArea);

        // The flag is read before the process's logging is turned off, and this captured value
        // alone decides whether the helper logs.
        boolean shouldDebugSQL = process.shouldLog();

        // Disable the process's own SQL logging; this helper logs the SQL itself.
        process.disableSQLLogging();

        CobolByteBuffer sqlBuffer = sqlArea.getSqlByteBuffer();
        String sql = sqlBuffer.readTrimmedString(sqlBuffer.limit());

        // bind sql and binding variables, null indicators and field types
        metadata.bindDynamicInputsAndSQL(process, sql, inBuffer, sqlArea.getIndicators(), sqlArea.getDynamicSQLInfo());

        if (shouldDebugSQL)
            debugSQL(sqlArea, "execute dynamic SQL");

        int sqlCode = process.doSQLDynamic();

        // ensure process close is called and update the SQL status
        if (sqlCode == 0) {
            commonArea.setNumberAffectedRows(process.getNumberEffectedRows());
            sqlCode = process.doSQLClose();
        } else {
            // close but keep original sqlCode
            process.doSQLClose();
        }

        updateSQLStatus(commonArea, process, sqlCode);
    }

    public static void sqlUpdate(CobolJavaSQLArea sqlArea) {

        SQLCommand command = new SQLCommand() {
            @Override
            public int issueCommand(AbstractCobolSQLProcess process) {
                return process.doSQLUpdate();
            }
        };
        processSQLCommand(command, sqlArea, "update");
    }

    public static void sqlInsert(CobolJavaSQLArea sqlArea) {

        SQLCommand command = new SQLCommand() {
            @Override
            public int issueCommand(AbstractCobolSQLProcess process) {
                return process.doSQLInsert();
            }
        };
        processSQLCommand(command, sqlArea, "insert");
    }

    public static void sqlDelete(CobolJavaSQLArea sqlArea) {

        SQLCommand command = new SQLCommand() {
            @Override
            public int issueCommand(AbstractCobolSQLProcess process) {
                return process.doSQLDelete();
            }
        };
        processSQLCommand(command, sqlArea, "delete");
    }

    /**
     * Opens a cursor and hands the open process to the returned client without closing it, so
     * closing is left to the client's close. Status is written at once, and a client is returned
     * even when the open code is non-zero.
     */
    public static NewCobolSQLClient sqlOpenCursor(CobolJavaSQLArea sqlArea) {

        CobolByteBuffer inBuffer = sqlArea.getInBuffer();
        CobolSQLCommonArea commonArea = sqlArea.getCommonArea();
        CobolSQLMetaData metadata = sqlArea.getMetadata();
        AbstractCobolSQLProcess process = newSQLProcess(sqlArea);

        boolean shouldDebugSQL = process.shouldLog();

        // Disable the process's own SQL logging; this helper logs the SQL itself.
        process.disableSQLLogging();

        // bind sql and binding variables, null indicators and field types
        metadata.bindInputsAndSQL(process, sqlArea.getSqlByteBuffer(), inBuffer, sqlArea.getIndicators());

        if (shouldDebugSQL)
            debugSQL(sqlArea, "open cursor");

        int sqlCode = process.doSQLCursorOpen();

        // The row count is stored whatever the open code, while the single-statement path stores
        // it only for code 0.
        commonArea.setNumberAffectedRows(process.getNumberEffectedRows());
        updateSQLStatus(commonArea, process, sqlCode);

        return new NewCobolSQLClient(sqlArea, process, shouldDebugSQL);
    }

    /**
     * Same steps as sqlOpenCursor, but the SQL is bound as a string with the dynamic SQL info and
     * opened through doSQLDynamic.
     */
    public static NewCobolSQLClient sqlOpenDynamicCursor(CobolJavaSQLArea sqlArea) {

        CobolByteBuffer inBuffer = sqlArea.getInBuffer();
        CobolSQLCommonArea commonArea = sqlArea.getCommonArea();
        CobolSQLMetaData metadata = sqlArea.getMetadata();
        AbstractCobolSQLProcess process = newSQLProcess(sqlArea);

        boolean shouldDebugSQL = process.shouldLog();

        // Disable the process's own SQL logging; this helper logs the SQL itself.
        process.disableSQLLogging();

        CobolByteBuffer sqlBuffer = sqlArea.getSqlByteBuffer();
        String sql = sqlBuffer.readTrimmedString(sqlBuffer.limit());

        // bind sql and binding variables, null indicators and field types
        metadata.bindDynamicInputsAndSQL(process, sql, inBuffer, sqlArea.getIndicators(), sqlArea.getDynamicSQLInfo());

        if (shouldDebugSQL)
            debugSQL(sqlArea, "open dynamic cursor");

        int sqlCode = process.doSQLDynamic();

        commonArea.setNumberAffectedRows(process.getNumberEffectedRows());
        updateSQLStatus(commonArea, process, sqlCode);

        return new NewCobolSQLClient(sqlArea, process, shouldDebugSQL);
    }

    /**
     * Shared driver for non-cursor statements. initialize must run before issueCommand so the
     * command can see the metadata, indicators and debug flag.
     */
    private static void processSQLCommand(SQLCommand command, CobolJavaSQLArea sqlArea, String action) {

        CobolByteBuffer inBuffer = sqlArea.getInBuffer();
        CobolSQLCommonArea commonArea = sqlArea.getCommonArea();
        CobolSQLMetaData metadata = sqlArea.getMetadata();
        AbstractCobolSQLProcess process = newSQLProcess(sqlArea);
        boolean shouldDebugSQL = process.shouldLog();

        // Disable the process's own SQL logging; this helper logs the SQL itself.
        process.disableSQLLogging();

        command.initialize(metadata, sqlArea.getIndicators(), shouldDebugSQL);

        // bind sql and binding variables, null indicators and field types
        metadata.bindInputsAndSQL(process, sqlArea.getSqlByteBuffer(), inBuffer, sqlArea.getIndicators());

        // Log the SQL being executed from cobol if SQL logging is enabled for the process
        if (shouldDebugSQL)
            debugSQL(sqlArea, action);

        int sqlCode = command.issueCommand(process);

        // ensure process close is called and update the SQL status
        if (sqlCode == 0) {
            commonArea.setNumberAffectedRows(process.getNumberEffectedRows());
            sqlCode = process.doSQLClose();
        } else {
            // close but keep original sqlCode
            process.doSQLClose();
        }

        updateSQLStatus(commonArea, process, sqlCode);
    }

    private static void debugSQL(CobolJavaSQLArea sqlArea, String action) {
        // logString also resolves the metadata and appends its entries, so debug logging can
        // trigger the metadata load before execution.
        logger.info(sqlArea.logString(action));
    }

    /**
     * This version never sets the row count; callers store it before calling where they need it.
     */
    private static void updateSQLStatus(CobolSQLCommonArea commonArea, AbstractCobolSQLProcess process, int sqlCode) {
        commonArea.setSQLCode(sqlCode);

        if (sqlCode == 0) {
            commonArea.setSQLState(null);
            commonArea.setErrorMessage(null);
        } else {
            commonArea.setSQLState(process.getSqlState());
            commonArea.setErrorMessage(process.getSqlErrorDescription());
        }
    }

    /**
     * Returns a new SQL Process tagged with the program and SQL name.
     */
    private static AbstractCobolSQLProcess newSQLProcess(CobolJavaSQLArea sqlArea) {
        AbstractCobolSQLProcess process = CobolToJavaClient.newCobolSQLProcess();

        // The program and SQL names are attached before any binding, so they are set when the
        // process runs.
        process.setProgramSQLName(sqlArea.getProgramName(), sqlArea.getSqlName());
        return process;

    }

    /**
     * Holds the per-statement context a command may need; processSQLCommand fills it through
     * initialize, and a subclass only implements issueCommand and returns the SQL code.
     */
    abstract static class SQLCommand {
        private CobolSQLMetaData metadata;
        private CobolSQLNullIndicators indicators;
        private boolean shouldDebugSQL;

        protected boolean shouldDebugSQL() {
            return shouldDebugSQL;
        }

        void initialize(CobolSQLMetaData theMetadata, CobolSQLNullIndicators theIndicators, boolean debugSQL) {
            this.metadata = theMetadata;
            this.indicators = theIndicators;
            this.shouldDebugSQL = debugSQL;
        }

        abstract int issueCommand(AbstractCobolSQLProcess process);

        protected CobolSQLNullIndicators getIndicators() {
            return indicators;
        }

        protected CobolSQLMetaData getMetadata() {
            return metadata;
        }

    }

}
