package com.norritec.base.api.program.sql;

import com.norritec.base.api.program.types.NullIndicator;

/**
 * A cursor of a program's SQL: opened with its bound inputs, fetched row by row, closed. The
 * outcome of each step is left in the program's SQL communication area.
 */
public interface SQLCursor {

    void open();

    /**
     * Fetches the next row; at the end the return code tells there are no more rows.
     */
    void fetchRow();

    /**
     * Sets the field from the (1-based) column of the row fetched last.
     */
    void getColumn(int oneBasedIndex, SQLBindableType field, NullIndicator nullIndicator);

    void close();
}
