package com.norritec.base.support.program.sql;

import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;

import java.util.Iterator;
import java.util.List;

/**
 * Fetches the rows of a cursor from the session's cache of program queries, where an earlier
 * open with the same input values left them.
 */
class CachedResultsStrategy implements CursorStrategy {

    private final CachedCursorSQLResult cachedResult;

    private Iterator<List<String>> rows;

    CachedResultsStrategy(SQLCursorImpl cursor, CachedProgramSQLResults programCache, CachedCursorSQLResult cachedResult) {
        this.cachedResult = cachedResult;
    }

    @Override
    public void open() {
        ((FrameworkSession) SessionHolder.getSession()).addProgramSelectCacheHit();
        rows = cachedResult.getRows().iterator();
    }

    @Override
    public List<String> fetchRow() {
        return rows != null && rows.hasNext() ? rows.next() : null;
    }

    @Override
    public void close() {
        rows = null;
    }
}
