/*
 * Caches select results for one SQL statement of one COBOL program, keyed by the list of bind
 * parameter helpers used for the call. Results go in through putSingleSelect or putCursoredSelect
 * and come out through getSelectResult, which counts each hit on both the result and the attached
 * session. Cursored results are admitted only when the cursor closed under a row limit, and the
 * map is capped by an LRU size read from application properties.
 */
package com.norritec.base.support.cobol;

import com.norritec.base.support.cobol.helpers.CobolSQLHelper;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.LRUMap;

/**
 * CobolSQLProcessCache is a class that holds the results of a specific COBOL SQL
 * program and SQL execution.  The cache holds both the results of single select
 * actions and cursored SELECTs.
 */
public class CobolSQLProcessCache {

    public final static Logger logger = LoggerFactory.getLogger(CobolSQLProcessCache.class);

    private static final int DEFAULT_CURSORED_MAX_ROWS = 10;
    /**
     * Read once at class load; with the default of 10, a closed cursor returning 9 rows is cached
     * but one returning 10 is not.
     */
    private static final int CURSORED_MAX_ROWS =
        ApplicationProperties.getNumericPropertyValue("spl.runtime.cobol.sql.cursoredCache.maxRows",
                                                      "Max cobol cursored query cache rows",
                                                      DEFAULT_CURSORED_MAX_ROWS);

    private static final int DEFAULT_MAX_TOTAL_ENTRIES = 1000;
    /**
     * Size bound for the LRUMap below; once it is full, adding a new key evicts the least recently
     * used entry.
     */
    private static final int MAX_TOTAL_ENTRIES =
        ApplicationProperties.getNumericPropertyValue("spl.runtime.cobol.sql.cache.maxTotalEntries",
                                                      "COBOL query cache max entries",
                                                      DEFAULT_MAX_TOTAL_ENTRIES);

    private final String programName;
    private final String sqlName;
    /**
     * Keys are compared with List.equals, element by element in order, so a hit needs equal
     * helpers in the same order.
     */
    private Map<List<CobolSQLHelper>, CobolSQLActionResult> selectResults =
        new LRUMap(MAX_TOTAL_ENTRIES);
    /**
     * Must be set through setSession before any lookup that can hit, since a hit records itself on
     * this session.
     */
    private FrameworkSession session;

    /**
     * Creates a new SQL Process Cache for a particular SQL in a COBOL program.
     * 
     * @param programName the name of the program to cache results for.
     * @param sqlName the SQL name in the program
     */
    public CobolSQLProcessCache(String programName, String sqlName) {
        this.programName = programName;
        this.sqlName = sqlName;
    }

    public String getProgramName() {
        return programName;
    }

    public String getSqlName() {
        return sqlName;
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer(1024);
        buffer.append("Cobol SQL Process Cache {");
        addDetail(buffer);
        buffer.append("}");
        return buffer.toString();
    }

    public CobolSQLActionResult getSelectResult(List<CobolSQLHelper> bindParameterHelpers, boolean prefetchHint) {
        CobolSQLActionResult actionResult = (CobolSQLActionResult)selectResults.get(bindParameterHelpers);
        if (actionResult == null) {
            return null;
        }

        // A hit bumps the per-entry counter shown by addDetail, then the session counter, and
        // hands back whatever cacheCopy gives for the stored result.
        actionResult.addCacheHit();
        session.addCobolResultCacheHit();
        return actionResult.cacheCopy();
    }

    public void putSingleSelect(List<CobolSQLHelper> bindParameterHelpers, boolean prefetchHint,
                                CobolSQLActionResult results) {
        selectResults.put(bindParameterHelpers, results.cacheCopy());
    }

    public void putCursoredSelect(List<CobolSQLHelper> bindParameterHelpers, boolean prefetchHint,
                                  CobolSQLActionResult results) {
        // Results of a cursor that was not closed, or that reached the row limit, are not stored
        // here, so lookups for those inputs keep missing.
        if (results.wasClosed() && results.getReturnedRowCount() < CURSORED_MAX_ROWS) {
            selectResults.put(bindParameterHelpers, results.cacheCopy());
        }
    }

    public void setSession(FrameworkSession session) {
        this.session = session;
    }

    public void addDetail(StringBuffer detail) {
        detail.append(" Program " + programName);
        detail.append(", SQL Name " + sqlName);
        detail.append("\n");
        // Lists every cached entry with its hit count, input helpers and returned value helpers.
        for (Iterator iter = this.selectResults.entrySet().iterator(); iter.hasNext();) {
            Map.Entry entry = (Map.Entry)iter.next();
            List inputs = (List)entry.getKey();
            CobolSQLActionResult actionResult = (CobolSQLActionResult)entry.getValue();
            detail.append("  Cache hits ");
            detail.append(actionResult.getCacheHits());
            detail.append("\n  Inputs\n    ");
            detail.append(inputs);
            detail.append("\n  Outputs\n    ");
            detail.append(actionResult.getReturnValueHelpers());
        }
    }
}
