package com.norritec.base.api.service;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;

/**
 * A search execution helper that by default leaves the query to the search service and adds
 * nothing to the result rows.
 */
public abstract class AbstractSearchExecutionHelper extends GenericBusinessComponent implements
    SearchExecutionHelper {

  @Override
  public Query<QueryResultRow> createQuery() {
    return null;
  }

  @Override
  public void populateExtraResultFields(QueryResultRow rawRow, DataElement resultRow) {
  }
}
