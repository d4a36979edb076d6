package com.norritec.base.support.program.sql;

import com.norritec.base.api.program.sql.SQLBindableType;
import com.norritec.base.api.program.types.NullIndicator;
import com.norritec.base.domain.common.data.RecordCICZSQCA;
import com.norritec.base.support.api.FrameworkPreparedStatement;
import com.norritec.base.support.batch.CobolBatchCancelHelper;
import com.norritec.base.support.cobol.DBRegEx;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract base class for SQL wrappers and associated classes.
 * 
 * @see AbstractSelect
 */
public abstract class AbstractSQLWrapper {

    private static final Logger logger = LoggerFactory.getLogger(AbstractSQLWrapper.class);

    /**
     * Return codes written into the SQCA sqlcode through setReturnCode, which callers compare
     * against. OK is 0; the others are distinct sentinels.
     */
    public static final int OK = 0;
    public static final int MORE = 999999994;
    public static final int END = 999999992;
    public static final int DUPLICATE = 999999993;
    public static final int APPLICATION = 999999997;
    public static final int SQL_ERROR = 99997;

    /**
     * Property name checked by abortThreadIfCancelRequested. Only an explicit true skips the
     * check; an unset property leaves it active.
     */
    private static final String SKIP_BATCH_CANCELLATION = "com.oracle.ouaf.skipBatchCancellation";

    private final String programName;
    private final String sql;
    private final String sqlName;
    private final RecordCICZSQCA zsqca;
    /**
     * Keyed by SQL parameter name, so binding the same name twice keeps only the last binding.
     */
    private final Map<String, SQLBinding> inputBindings = new HashMap<String, SQLBinding>();
    /**
     * Null until createPreparedStatement runs; closeStatement tolerates null.
     */
    private FrameworkPreparedStatement statement;

    /**
     * 
     * Creates a wrapper instance for a program SQL statement.
     * 
     * @param programName The user program involved.
     * @param sqlName The name of the SQL used within the program.
     * @param sql The SQL to use for execution
     * @param zsqca The sqlca related to the program's execution and the sql; must not be null.
     */
    public AbstractSQLWrapper(final String programName, final String sqlName, final String sql, final RecordCICZSQCA zsqca) {
        // Rejected here because setReturnCode and the other accessors dereference zsqca without a
        // check.
        if (zsqca == null) {
            throw new IllegalArgumentException("RecordCICZSQCA must NOT be null");
        }
        this.programName = programName;
        this.sql = sql;
        this.sqlName = sqlName;
        this.zsqca = zsqca;
    }

    /**
     * The name of the program
     */
    protected String getProgramName() {
        return this.programName;
    }

    /**
     * The comment to add to the SQL statement, naming the program and the SQL, for logging and tracing purposes.
     */
    protected String getSQLComment() {
        return "SQL for program '" + getProgramName() + "', SQL name '" + this.sqlName + "'";
    }

    /**
     * A snapshot of the bindings of a SQL statement, for purposes of equality.
     */
    public static class BindingSnapshot {
        private final String string;

        /**
         * Equality rests only on this string, so two snapshots built from the same text are equal
         * and two null strings are equal.
         */
        public BindingSnapshot(final String string) {
            this.string = string;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            // Consistent with equals: a null string hashes to 31, any other to 31 plus the
            // string's hash.
            result = prime * result + ((this.string == null) ? 0 : this.string.hashCode());
            return result;
        }

        @Override
        public boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            // Exact class match, so a subclass instance never equals a base BindingSnapshot.
            if (getClass() != obj.getClass()) {
                return false;
            }
            final BindingSnapshot other = (BindingSnapshot) obj;
            if (this.string == null) {
                if (other.string != null) {
                    return false;
                }
            } else if (!this.string.equals(other.string)) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "BindableSnapshot('" + this.string + "')";
        }
    }

    /**
     * A simple static class for storing a bindable and its possible null indicator together.
     * 
     */
    protected static class SQLBinding {
        private final SQLBindableType bindable;
        private final NullIndicator nullIndicator;

        /**
         * Create a binding for the argument without a supporting null indicator.
         * 
         * @param field The field to bind.
         */
        public SQLBinding(final SQLBindableType field) {
            this.bindable = field;
            // The bindable then receives null as its indicator in bindInto and getSnapshot.
            this.nullIndicator = null;
        }

        /**
         * Create a binding for the arguments with a supporting null indicator.
         * 
         * @param field The field to bind.
         * @param nullIndicator The NullIndicator for the field.
         */
        public SQLBinding(final SQLBindableType field, final NullIndicator nullIndicator) {
            this.bindable = field;
            this.nullIndicator = nullIndicator;
        }

        /**
         * Bind the supplied Bindable into the sql, using the bindParameter as the key.
         * 
         * @param statement The statement to bind fields into.
         * @param bindParameter The parameter name for the bindable
         * @see SQLBindableType
         */
        public void bindInto(final FrameworkPreparedStatement statement, final String bindParameter) {
            this.bindable.bindInto(statement, bindParameter, this.nullIndicator);
        }

        public BindingSnapshot getSnapshot() {
            return this.bindable.getSnapshot(this.nullIndicator);
        }

        @Override
        public String toString() {
            return "SQLBinding(" + this.bindable.toString() + ", "
                    + (this.nullIndicator == null ? "no null indicator" : this.nullIndicator.toString()) + ")";
        }
    }

    /**
     * Bind the supplied Bindable into the sql, using the bindParameter as the key.
     * 
     * @param bindParameter The parameter name for the bindable
     * @param bindable The field to bind.
     */
    public void bind(final String bindParameter, final SQLBindableType bindable) {
        // Replaces any earlier binding for the same parameter name.
        this.inputBindings.put(bindParameter, new SQLBinding(bindable));
    }

    /**
     * Bind the supplied Bindable into the sql, using the bindParameter as the key.
     * 
     * @param bindParameter The parameter name for the bindable
     * @param bindable The field to bind.
     * @param nullIndicator The NullIndicator for the field.
     */
    public void bind(final String bindParameter, final SQLBindableType bindable, final NullIndicator nullIndicator) {
        this.inputBindings.put(bindParameter, new SQLBinding(bindable, nullIndicator));
    }

    /**
     * 
     * @return The actual SQL to execute.
     */
    public String getSQL() {
        return this.sql;
    }

    /**
     * Return the {@link RecordCICZSQCA}
     * 
     * @return The {@link RecordCICZSQCA}
     */
    protected RecordCICZSQCA getSQCA() {
        return this.zsqca;
    }

    /**
     * Set the return code, Host-compatible. Sets the RecordCICZSQCA refSqlca().refSqlcode() value.
     * 
     * @param value
     */
    protected void setReturnCode(final int value) {
        getSQCA().refSqlca().refSqlcode().setValue(value);
    }

    /**
     * Traverse the input bindings and bind them by name to the current PreparedStatement
     */
    protected void bindInputs() {
        // HashMap order is unspecified, so binding must work purely by name.
        // createPreparedStatement must have run first, because this uses the current statement.
        for (final Map.Entry<String, SQLBinding> entry : this.inputBindings.entrySet()) {
            final String name = entry.getKey();
            final SQLBinding field = entry.getValue();
            field.bindInto(this.statement, name);
        }
    }

    /**
     * Return the inputbindings of the sql, map is keyed on SQL parameter names
     * 
     * @return the current inputBindings
     */
    protected Map<String, SQLBinding> getInputBindings() {
        // Returns the live map, not a copy. SQLCursorImpl passes it as the lookup key for cached
        // cursor results.
        return this.inputBindings;
    }

    /**
     * Put the internal SQLCODE into the "in error" state.
     */
    protected void putInError() {
        setReturnCode(SQL_ERROR);
    }

    /**
     * Handle SQLExceptions in a uniform way: put the wrapper in error and log the exception.
     */
    protected void handleSQLException(final Exception e) {
        // The error code is set before logging, so the SQCA reflects the failure even if logging
        // fails.
        putInError();
        logger.error("Error in sql '" + this.sqlName + "' in Program " + this.programName, e);
    }

    protected String getSQLName() {
        return this.sqlName;
    }

    protected FrameworkPreparedStatement createPreparedStatement() {

        // Each call overwrites the field, so getStatement and closeStatement always refer to the
        // latest statement.
        this.statement = ((FrameworkSession) SessionHolder.getSession()).createProgramPreparedStatement(getSQL(),
                getSQLComment());

        return this.statement;
    }

    protected FrameworkPreparedStatement getStatement() {
        return this.statement;
    }

    protected void closeStatement(final boolean hadError) {
        if (this.statement != null) {
            try {
                this.statement.close();
            } catch (final Exception e) {
                final String message = "Error closing update statement";
                // With no earlier error, a close failure is rethrown. Otherwise it is only logged,
                // so the first failure stays the one reported.
                if (!hadError) {
                    throw new RuntimeException(message, e);
                } else {
                    // Don't stomp on original error message.
                    logger.error(message, e);
                }
            }
        }
    }

    protected static String replaceCOBOLDBRegex(final String sql) {
        return DBRegEx.applyChanges(((FrameworkSession) SessionHolder.getSession()).getDatabaseHelper(), sql);
    }

    /**
     * If a cancellation request has been issued for the current COBOL batch thread, let the cancel helper act on it.
     * Skipped when batch cancellation is disabled, when there is no session, or for online connections.
     */
    protected void abortThreadIfCancelRequested() {
        final Boolean skipBatchCancellation = ApplicationProperties
                .getNullableBooleanProperty(SKIP_BATCH_CANCELLATION);
        // Boolean.TRUE.equals treats a null property the same as false.
        if (Boolean.TRUE.equals(skipBatchCancellation)) {
            return;
        }

        final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        if (session == null) {
            return; // Haven't got a session yet so not possible to have a cancel request
        }
        // ONLINE threads cannot be cancelled (no such thing as online batch) so skip
        if (session.isOnlineConnection()) {
            return;
        }

        // only COBOL batch threads can be cancelled
        final ThreadlocalStorage threadLocal = ThreadlocalStorage.getLinkedStorage();
        // The helper decides from the linked thread-local storage whether a cancel request
        // applies. This method only filters out the cases above.
        CobolBatchCancelHelper.cancelCobolBatchThread(threadLocal);

    }

}
