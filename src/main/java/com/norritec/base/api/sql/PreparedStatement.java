package com.norritec.base.api.sql;

import com.norritec.base.api.SimpleBindableQuery;

/**
 * Instances of this interface are used to programmatically construct and execute SQL queries.
 * 
 */
public interface PreparedStatement extends PreparedStatementQuery, SimpleBindableQuery<SQLResultRow> {

    /**
     * Execute a DML Statement that returns an update count
     */
    public int executeUpdate();

    /**
     * Unlike executeUpdate, this gives no update count, only a boolean result.
     */
    public boolean execute();

    /**
     * Close this PreparedStatement.
     */
    public void close();

    /**
     * Sets the close on Clear flag
     */
    public void setAutoclose(boolean autoclose);

    /**
     * Bind a string value to a marked field.
     */
    public void bindString(String marker, String value, String fieldname);

    /**
     * Bind a likable string value to a marked field.
     */
    public void bindLikableString(String marker, String value, String fieldname);

    /**
     * Bind a betweenable string value to a marked field.
     */
    public void bindBetweenableString(String marker, String value, String fieldname);

    /**
     * Gets the number of seconds to wait for the result.
     */
    public int getQueryTimeout();

    /**
     * Sets the number of seconds to wait for the result.
     */
    public void setQueryTimeout(int paramInt);

    /**
     * Gives a hint to the driver to set the number of rows to cache for the current ResultSet.
     */
    public void setFetchSize(int paramInt);

    /**
     * Returns the SQL text this statement holds.
     */
    public String getQueryText();

}
