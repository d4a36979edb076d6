package com.norritec.base.api.service;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;

/**
 * Runs one kind of search of a search service: it builds the query, and may add fields to each
 * result row that the query does not give.
 */
public interface SearchExecutionHelper {
  /**
   * @return the query of this search, or null to use the search service's own
   */
  Query<QueryResultRow> createQuery();

  void populateExtraResultFields(QueryResultRow rawRow, DataElement resultRow);
}
