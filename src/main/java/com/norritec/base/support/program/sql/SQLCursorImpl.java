/*
 * Implements a program cursor over a SQL select and reports every outcome through the SQLCODE of
 * the shared RecordCICZSQCA instead of throwing. Each open picks a CursorStrategy: cached results
 * if the select is cache-eligible and a cached result matches the current input bindings, else
 * prefetching for a remote runner or when the test switch is on, else the normal strategy.
 * fetchRow and close then delegate to that strategy. Each fetched row is held as a list of column
 * strings, which getColumn reads by one-based index.
 */
package com.norritec.base.support.program.sql;

import com.norritec.base.api.program.sql.SQLBindableType;
import com.norritec.base.api.program.sql.SQLCursor;
import com.norritec.base.api.program.types.NullIndicator;
import com.norritec.base.domain.common.data.RecordCICZSQCA;
import com.norritec.base.support.cobol.host.CommandRunnerHolder;

import java.util.List;

/**
 * Represents a CICSQLCursor instance from COBOL.
 * 
 */
public class SQLCursorImpl extends AbstractSelect implements SQLCursor {

    /**
     * The possible states a Cursor could be in: not open (CLOSED), opened (OPEN) or failed (ERROR).
     */
    enum Status {
        CLOSED, OPEN, ERROR
    }

    private CursorStrategy strategy;
    /**
     * Becomes OPEN only after the strategy opens without error, CLOSED after a clean close, and
     * ERROR whenever putInError runs, which includes every exception passed to handleSQLException.
     */
    private Status status = Status.CLOSED;
    /**
     * Set once fetchRow receives a null row; together with a null columnValues it tells getColumn
     * that no row was ever fetched.
     */
    private boolean atEnd = false;
    private List<String> columnValues;

    public SQLCursorImpl(final String programName, final String sqlName, final String sql, final RecordCICZSQCA zsqca) {
        super(programName, sqlName, sql, zsqca);
    }

    /**
     * Called from a cursor
     * 
     */
    @Override
    public void open() {
        // Runs before the SQLCODE is reset, so a pending cancellation is handled before any
        // database work.
        abortThreadIfCancelRequested();
        setReturnCode(0);

        // Stays null unless the select is cache-eligible, in which case the prefetching strategy
        // receives null.
        CachedProgramSQLResults programCache = null;
        this.strategy = null;
        if (isSelectCacheEligible()) {
            programCache = getCachedSQLResults();
            // The lookup is keyed on the current input bindings, so the same cursor bound to
            // different values can miss the cache.
            final CachedCursorSQLResult cache = programCache.getCursorResultFor(getInputBindings());
            if (cache != null) {
                this.strategy = new CachedResultsStrategy(this, programCache, cache);
            }
        }

        // The strategy is chosen afresh on every open, so a reopened cursor uses the strategy
        // that suits its current bindings.
        if (this.strategy == null) {
            if (shouldPrefetch()) {
                this.strategy = new PrefetchingResultsStrategy(this, programCache);
            } else {
                this.strategy = new NormalResultsStrategy(this);
            }
        }

        try {
            // If the strategy fails to open, atEnd and status are not set here; handleSQLException
            // calls putInError, which sets ERROR.
            this.strategy.open();
            this.atEnd = false;
            this.status = Status.OPEN;
        } catch (final Exception e) {
            handleSQLException(e);
        }

    }

    /**
     * Called from a cursor.
     * 
     */
    @Override
    public void close() {
        try {
            setReturnCode(0);
            this.strategy.close();
            this.status = Status.CLOSED;
        } catch (final Exception e) {
            handleSQLException(e);
        }

    }

    /**
     * Called from a cursor.
     */
    @Override
    public void fetchRow() {
        abortThreadIfCancelRequested();
        // Fetching before open, after close or after an error sets the error code and ERROR status
        // and does not touch the strategy.
        if (this.status != Status.OPEN) {
            putInError();
            return;
        }
        setReturnCode(0);
        try {
            // A null row means there are no more rows: the SQLCODE becomes END and the previously
            // stored columnValues are kept.
            final List<String> fetchRow = this.strategy.fetchRow();
            if (fetchRow != null) {
                this.columnValues = fetchRow;
            } else {
                this.atEnd = true;
                setReturnCode(END);
            }
        } catch (final Exception e) {
            handleSQLException(e);
        }
    }

    /**
     * Called from a cursor.
     * 
     * @param oneBasedIndex
     * @param field
     * @param nullIndicator
     */
    @Override
    public void getColumn(final int oneBasedIndex, final SQLBindableType field, final NullIndicator nullIndicator) {
        // Once the cursor is in ERROR, reading a column keeps the error code set and leaves the
        // field unchanged.
        if (this.status == Status.ERROR) {
            putInError();
        } else if (this.atEnd && (this.columnValues == null)) {
            // means no row data
            field.initialize();
            if (nullIndicator != null) {
                nullIndicator.initialize();
            }
        } else {
            // The one-based index becomes zero-based, so column 1 reads element 0 of the stored
            // row.
            field.setFrom(this.columnValues, oneBasedIndex - 1, nullIndicator);
        }
    }

    @Override
    protected void putInError() {
        // Also marks the cursor ERROR, so later fetchRow and getColumn calls keep reporting the
        // error.
        super.putInError();
        this.status = Status.ERROR;
    }

    public static boolean enablePrefetchForJunit(final boolean b) {
        // Returns the previous setting so a test can restore it afterwards.
        final boolean existing = junitPrefetch;
        junitPrefetch = b;
        return existing;
    }

    private static boolean junitPrefetch = false;

    private static boolean shouldPrefetch() {
        // Prefetching applies when the command runner is remote or the test switch is set.
        return CommandRunnerHolder.isRemoteRunner() || junitPrefetch;
    }

}
