package com.norritec.base.support.program.sql;

import java.util.List;

/**
 * How a cursor gets its rows: from the database as it fetches, all at once on open, or from the
 * session's cache of program queries.
 */
interface CursorStrategy {

    void open() throws Exception;

    /**
     * The column values of the next row; null when there are no more rows.
     */
    List<String> fetchRow() throws Exception;

    void close() throws Exception;
}
