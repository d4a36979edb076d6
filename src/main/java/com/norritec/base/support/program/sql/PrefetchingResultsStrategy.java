package com.norritec.base.support.program.sql;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Reads all rows of a cursor on open, so the statement is closed at once; the rows are then
 * fetched from memory. When the query may be cached, the rows go into the session's cache of
 * program queries for the cursor's input values.
 */
class PrefetchingResultsStrategy implements CursorStrategy {

    private final SQLCursorImpl cursor;

    private final CachedProgramSQLResults programCache;

    private Iterator<List<String>> rows;

    PrefetchingResultsStrategy(SQLCursorImpl cursor, CachedProgramSQLResults programCache) {
        this.cursor = cursor;
        this.programCache = programCache;
    }

    @Override
    public void open() throws Exception {
        List<List<String>> read = new ArrayList<List<String>>();
        NormalResultsStrategy reader = new NormalResultsStrategy(cursor);
        reader.open();
        try {
            for (List<String> row = reader.fetchRow(); row != null; row = reader.fetchRow()) {
                read.add(row);
            }
        } finally {
            reader.close();
        }
        if (programCache != null) {
            programCache.putCursorResult(cursor.getInputBindings(), new CachedCursorSQLResult(read));
        }
        rows = read.iterator();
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
