/*
 * Runs a single data-changing statement for a program and reports the outcome through the
 * RecordCICZSQCA SQLCODE. execute clears the session's program select cache, creates the prepared
 * statement, binds the stored inputs and runs it. A duplicate-key failure sets DUPLICATE, success
 * stores the updated row count and sets OK, and any other exception sets SQL_ERROR via
 * handleSQLException. The finally block closes the statement on every path.
 */
package com.norritec.base.support.program.sql;

import com.norritec.base.api.program.sql.SQLUpdate;
import com.norritec.base.domain.common.data.RecordCICZSQCA;
import com.norritec.base.domain.common.data.RecordCICZSQCAFragment;
import com.norritec.base.support.api.FrameworkPreparedStatement;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;

import java.sql.SQLException;

/**
 * Represents a CICSQLUpdate instance from COBOL.
 * 
 */
public class SQLUpdateImpl extends AbstractSQLWrapper implements SQLUpdate {

    private boolean hadError;

    public SQLUpdateImpl(final String programName, final String sqlName, final String sql, final RecordCICZSQCA zsqca) {
        super(programName, sqlName, sql, zsqca);
    }

    @Override
    public void execute() {
        abortThreadIfCancelRequested();
        this.hadError = false;
        try {

            // ensure any existing cache for the program is cleared prior to executing the update
            ((FrameworkSession) SessionHolder.getSession()).clearProgramSelectCache("SQL update issued");

            final FrameworkPreparedStatement statement = createPreparedStatement();

            // Must follow createPreparedStatement, because bindInputs binds into the wrapper's
            // current statement.
            bindInputs();

            final int updated;

            try {
                updated = statement.executeUpdate();
            } catch (final Exception e) {
                // Check for duplicate insert error
                final Throwable cause = e.getCause();
                // Only the direct cause of the exception is checked; any other failure is rethrown
                // to the outer catch, which sets the error code.
                if (cause instanceof SQLException) {
                    final SQLException sqlE = (SQLException) cause;
                    if (sqlE.getErrorCode() == 1) { // error code 1 signals a duplicate key
                        setReturnCode(DUPLICATE);
                        // Returning here still runs the finally block, so the statement is closed.
                        return;
                    }
                }
                throw e;
            }

            // The updated row count is stored in the sqlerrd entry at index 3 of the collection.
            final RecordCICZSQCAFragment.Sqlca.SqlerrdCollection errCollection = (RecordCICZSQCAFragment.Sqlca.SqlerrdCollection) getSQCA()
                    .refSqlca().refSqlerrdCollection().get(3);
            errCollection.refSqlerrd().setValue(updated);
            setReturnCode(OK);
        } catch (final Exception e) {
            handleSQLException(e);
        } finally {
            closeStatement(this.hadError);
        }
    }

}
