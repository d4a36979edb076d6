/*
 * Walks a Hibernate forward-only scroll one row at a time for QueryImpl.iterate and shapes each
 * row through the owning QueryImpl. Once the rows run out, or close is called, it closes the
 * scroll and removes itself from the session's open iterators.
 */
package com.norritec.base.support.impl;

import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.support.context.FrameworkSession;

import java.util.NoSuchElementException;

import org.hibernate.ScrollableResults;

/**
 * Reads the rows of a query as they are asked for. It closes itself after the last row.
 */
class QueryIteratorImpl<T> implements QueryIterator<T> {

  private final FrameworkSession session;
  private final QueryImpl<T> query;
  private final ScrollableResults scroll;
  private final String queryText;
  private boolean closed;
  /**
   * Null means the scroll has not moved since the last row was handed out. hasNext advances it
   * once and keeps the answer, so repeated hasNext calls do not skip rows.
   */
  private Boolean hasNext;

  QueryIteratorImpl(FrameworkSession session, QueryImpl<T> query, ScrollableResults scroll, String queryText) {
    this.session = session;
    this.query = query;
    this.scroll = scroll;
    this.queryText = queryText;
  }

  @Override
  public boolean hasNext() {
    if (closed) {
      return false;
    }
    if (hasNext == null) {
      hasNext = Boolean.valueOf(scroll.next());
      if (!hasNext.booleanValue()) {
        close();
      }
    }
    return hasNext.booleanValue();
  }

  @Override
  public T next() {
    if (!hasNext()) {
      throw new NoSuchElementException("No more rows for " + queryText);
    }
    hasNext = null;
    Object[] row = scroll.get();
    // A one-column row is unwrapped, so the query shapes the bare value rather than an array.
    return query.toRow(row.length == 1 ? row[0] : row);
  }

  @Override
  public QueryResultRow nextRow() {
    if (!hasNext()) {
      throw new NoSuchElementException("No more rows for " + queryText);
    }
    hasNext = null;
    Object[] row = scroll.get();
    return query.toResultRow(row.length == 1 ? row[0] : row);
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException("Query rows cannot be removed");
  }

  @Override
  public void close() {
    // Closing runs at most once, whether hasNext triggers it at the end or the caller does.
    if (closed) {
      return;
    }
    closed = true;
    scroll.close();
    session.removeOpenedQueryIterator(this);
  }

  @Override
  public String getQueryText() {
    return queryText;
  }
}
