package com.norritec.base.api;

import java.util.Iterator;

/**
 * Iterates over the rows of a query, reading them as they are needed. It holds database
 * resources, so it must be closed.
 */
public interface QueryIterator<E> extends Iterator<E> {

  /**
   * The next row; same as next().
   */
  QueryResultRow nextRow();

  /**
   * Releases the database resources; the session reports iterators left open.
   */
  void close();

  /**
   * The text of the query run by this iterator.
   */
  String getQueryText();
}
