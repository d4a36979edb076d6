package com.norritec.base.api.sql;

import com.norritec.base.api.QueryIterator;

/**
 * Iterates the rows of an executed {@link PreparedStatement}. Reaching the end closes the
 * iterator; an iterator left before its end must be closed by the caller.
 */
public interface SQLIterator extends QueryIterator<SQLResultRow> {

  /**
   * Releases the result set. Closing again does nothing.
   */
  void close();

  boolean isClosed();

  /**
   * Returns the next row; the same as next().
   */
  SQLResultRow nextRow();

  /**
   * Returns the SQL text that is iterated, for messages.
   */
  String getQueryText();

  /**
   * Closes the statement that backs this iterator.
   */
  void closeParentStatement();
}
