/*
 * Fetches a cursor's rows straight from the database. Open prepares the cursor's statement, binds
 * its inputs and takes the result set from its iterator; each fetch advances one row; close
 * releases both. The prefetching strategy reads all rows through it. A fetch before open or after
 * close returns null.
 */
package com.norritec.base.support.program.sql;

import com.norritec.base.api.sql.SQLIterator;
import com.norritec.base.support.sql.AbstractSQLIteratorImpl;
import com.norritec.base.support.sql.PreparedStatementImpl;

import java.sql.ResultSet;
import java.util.List;

/**
 * Fetches the rows of a cursor from the database one by one.
 */
class NormalResultsStrategy implements CursorStrategy {

    private final SQLCursorImpl cursor;

    private SQLIterator iterator;

    private ResultSet resultSet;

    NormalResultsStrategy(SQLCursorImpl cursor) {
        this.cursor = cursor;
    }

    @Override
    public void open() throws Exception {
        cursor.createPreparedStatement();
        cursor.bindInputs();
        iterator = ((PreparedStatementImpl) cursor.getStatement()).iterate(false);
        resultSet = ((AbstractSQLIteratorImpl) iterator).getResultSet();
    }

    @Override
    public List<String> fetchRow() throws Exception {
        if (resultSet == null || !resultSet.next()) {
            return null;
        }
        return ProgramPreparedStatementImpl.readColumns(resultSet);
    }

    @Override
    public void close() throws Exception {
        try {
            if (iterator != null) {
                iterator.close();
            }
        } finally {
            // The fields are cleared and the statement closed in the finally block, so both happen
            // even when closing the iterator throws.
            iterator = null;
            resultSet = null;
            cursor.closeStatement(false);
        }
    }
}
