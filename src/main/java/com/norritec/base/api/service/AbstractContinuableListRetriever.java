package com.norritec.base.api.service;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the page size of a continuable list retriever, and builds and runs its list queries: the
 * order given by {@link #addOrderBy} goes into the next query made by {@link #createListQuery}, and
 * {@link #processQuery} gives at most the page size of rows.
 */
public abstract class AbstractContinuableListRetriever extends GenericBusinessComponent implements
    ContinuableListRetriever {
  private int maxRows = Integer.MAX_VALUE;

  private final Map<String, Integer> orderBy = new LinkedHashMap<String, Integer>();

  @Override
  public void setMaxRows(int maxRows) {
    this.maxRows = maxRows;
  }

  @Override
  public int getMaxRows() {
    return maxRows;
  }

  /**
   * Orders the rows of the next list query by the result name or expression, after the ones added
   * before it.
   *
   * @param direction 1 for ascending, -1 for descending
   */
  protected void addOrderBy(String resultNameOrExpression, int direction) {
    orderBy.remove(resultNameOrExpression);
    orderBy.put(resultNameOrExpression, direction);
  }

  /**
   * @param queryText the query, from its "from" clause
   * @param ordered whether the order added by {@link #addOrderBy} goes into the query; the order is
   *        used up either way
   * @return the query for the list
   */
  protected Query<QueryResultRow> createListQuery(StringBuilder queryText, boolean ordered) {
    Query<QueryResultRow> query = createQuery(queryText.toString(), getClass().getSimpleName());
    if (ordered) {
      for (Map.Entry<String, Integer> each : orderBy.entrySet()) {
        query.orderBy(each.getKey(), each.getValue() < 0 ? Query.DESCENDING : Query.ASCENDING);
      }
    }
    orderBy.clear();
    return query;
  }

  /**
   * @return the rows of the query, at most the page size of them, in a list that may be changed
   */
  protected List<QueryResultRow> processQuery(Query<QueryResultRow> query) {
    if (maxRows < Integer.MAX_VALUE) {
      query.setMaxResults(maxRows);
    }
    return new ArrayList<QueryResultRow>(query.list());
  }
}
