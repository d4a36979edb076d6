package com.norritec.base.support.program.sql;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The rows a cursor of a program's SQL returned for one set of input values.
 */
public class CachedCursorSQLResult {

    private final List<List<String>> rows;

    public CachedCursorSQLResult(List<List<String>> rows) {
        List<List<String>> copy = new ArrayList<List<String>>(rows.size());
        for (List<String> each : rows) {
            copy.add(Collections.unmodifiableList(new ArrayList<String>(each)));
        }
        this.rows = Collections.unmodifiableList(copy);
    }

    public List<List<String>> getRows() {
        return rows;
    }

    @Override
    public String toString() {
        return "CachedCursorSQLResult(" + rows.size() + " rows)";
    }
}
