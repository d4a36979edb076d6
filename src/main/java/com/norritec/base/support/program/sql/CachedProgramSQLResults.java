package com.norritec.base.support.program.sql;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The rows one query of a program returned in the session, for each set of input values it was
 * run with. The session drops them when data changes.
 */
public class CachedProgramSQLResults {

    private final String key;

    private final Map<Map<String, AbstractSQLWrapper.BindingSnapshot>, CachedCursorSQLResult> results = new HashMap<Map<String, AbstractSQLWrapper.BindingSnapshot>, CachedCursorSQLResult>();

    public CachedProgramSQLResults(String key) {
        this.key = key;
    }

    private static Map<String, AbstractSQLWrapper.BindingSnapshot> snapshotOf(
            Map<String, AbstractSQLWrapper.SQLBinding> inputBindings) {
        Map<String, AbstractSQLWrapper.BindingSnapshot> snapshot = new TreeMap<String, AbstractSQLWrapper.BindingSnapshot>();
        for (Map.Entry<String, AbstractSQLWrapper.SQLBinding> each : inputBindings.entrySet()) {
            snapshot.put(each.getKey(), each.getValue().getSnapshot());
        }
        return snapshot;
    }

    /**
     * The rows of an earlier run with the same input values; null when there was none.
     */
    public CachedCursorSQLResult getCursorResultFor(Map<String, AbstractSQLWrapper.SQLBinding> inputBindings) {
        return results.get(snapshotOf(inputBindings));
    }

    public void putCursorResult(Map<String, AbstractSQLWrapper.SQLBinding> inputBindings, CachedCursorSQLResult result) {
        results.put(snapshotOf(inputBindings), result);
    }

    @Override
    public String toString() {
        return "CachedProgramSQLResults(" + key + ", " + results.size() + " input sets)";
    }
}
