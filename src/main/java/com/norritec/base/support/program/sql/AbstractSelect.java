package com.norritec.base.support.program.sql;

import com.norritec.base.domain.common.data.RecordCICZSQCA;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;

import java.util.Locale;

/**
 * A query of a program's SQL. A query that reads without locking rows (no FOR UPDATE) may have
 * its rows kept in the session's cache of program queries, keyed by program, SQL name and input
 * values, until data changes.
 */
public abstract class AbstractSelect extends AbstractSQLWrapper {

    public AbstractSelect(final String programName, final String sqlName, final String sql, final RecordCICZSQCA zsqca) {
        super(programName, sqlName, sql, zsqca);
    }

    /**
     * Whether the rows of the query may be cached: a SELECT that locks no rows, in a session.
     */
    protected boolean isSelectCacheEligible() {
        String text = getSQL().trim().replaceAll("\\s+", " ").toUpperCase(Locale.ENGLISH);
        return SessionHolder.getSession() != null && text.startsWith("SELECT") && !text.contains(" FOR UPDATE");
    }

    /**
     * The session's cache of this query's rows, made on first use.
     */
    protected CachedProgramSQLResults getCachedSQLResults() {
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        String key = getProgramName() + "/" + getSQLName();
        CachedProgramSQLResults results = session.getProgramSelectCache(key);
        if (results == null) {
            results = new CachedProgramSQLResults(key);
            session.putProgramSelectCache(key, results);
        }
        return results;
    }
}
