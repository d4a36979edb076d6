/*
 * Combines the rows of several QueryImpl objects in memory: each query runs on its own, and the
 * rows are concatenated in the order the queries were added. The result is then sorted by the
 * union's order and cut to its limit. Results and bindings given to the union are forwarded at
 * once to the queries already added, which store them as their own, so addQuery must come first.
 * iterate, firstRow and listSize all work from the fully loaded list.
 */
package com.norritec.base.support.impl;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.UnionQuery;
import com.norritec.base.api.changehandling.ConstraintBasedProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.DayInMonth;
import com.norritec.base.api.datatypes.IntegerId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.MonthInYear;
import com.norritec.base.api.datatypes.SingleFieldId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * The rows of several queries together. Results and bindings go to every query (a binding only to
 * the queries that use the parameter); the order applies to the combined rows, by result name.
 */
class UnionQueryImpl<T> implements UnionQuery<T> {

  private static final Logger logger = LoggerFactory.getLogger(UnionQueryImpl.class);

  /**
   * The shared QueryImpl objects themselves, in the order their rows appear before sorting.
   */
  private final List<QueryImpl<T>> queries = new ArrayList<QueryImpl<T>>();
  /**
   * Parallel lists: the name and direction of each order key sit at the same index.
   */
  private final List<String> orderNames = new ArrayList<String>();
  private final List<Integer> orderDirections = new ArrayList<Integer>();
  /**
   * Applied to the combined rows; each query still applies its own maxResults when it runs.
   */
  private long maxResults;

  void addQuery(QueryImpl<T> query) {
    queries.add(query);
  }

  @Override
  public void addResult(String resultName, String expression) {
    for (QueryImpl<T> each : queries) {
      // Each query gets the same name and expression, so the rows of all queries carry the same
      // result names.
      each.addResult(resultName, expression);
    }
  }

  @Override
  public void orderBy(String resultName) {
    orderBy(resultName, ASCENDING);
  }

  @Override
  public void orderBy(String resultName, int direction) {
    // Unlike QueryImpl.orderBy, the name is kept as given and looked up in each row while sorting,
    // so it must be a result name whenever the rows are result rows.
    orderNames.add(resultName);
    orderDirections.add(Integer.valueOf(direction));
  }

  @Override
  public void setMaxResults(long max) {
    maxResults = max;
  }

  @Override
  public long getMaxResults() {
    return maxResults;
  }

  @Override
  public List<T> list() {
    List<T> rows = new ArrayList<T>();
    for (QueryImpl<T> each : queries) {
      // Rows are concatenated as they come, and duplicates between queries are kept.
      rows.addAll(each.list());
    }
    if (!orderNames.isEmpty()) {
      // Collections.sort is stable, so rows with equal keys keep their query order.
      Collections.sort(rows, new Comparator<T>() {
        @Override
        public int compare(T first, T second) {
          for (int i = 0; i < orderNames.size(); i++) {
            int result = compareValues(valueOf(first, orderNames.get(i)), valueOf(second, orderNames.get(i)));
            if (result != 0) {
              // Only the sign of the direction counts. A negative one reverses the comparison,
              // which also moves nulls last.
              return orderDirections.get(i).intValue() < 0 ? -result : result;
            }
          }
          return 0;
        }
      });
    }
    if (maxResults > 0 && rows.size() > maxResults) {
      // A limit of 10 over two queries of 8 rows each gives the first 10 of the 16 sorted rows,
      // copied into a new list.
      return new ArrayList<T>(rows.subList(0, (int) maxResults));
    }
    return rows;
  }

  private static Object valueOf(Object row, String name) {
    // Rows that are entities or single values are compared whole, whatever the name.
    if (row instanceof QueryResultRow) {
      return ((QueryResultRow) row).get(name);
    }
    return row;
  }

  /**
   * Nulls sort first; comparable values by their order; others by their text.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private static int compareValues(Object first, Object second) {
    if (first == null || second == null) {
      // In ascending order a null comes before any value; two nulls are equal.
      return first == null ? (second == null ? 0 : -1) : 1;
    }
    // Values are compared natively only when the second is an instance of the first's class;
    // otherwise the text decides. So Integer 10 against Long 9 compares "10" with "9" and puts 10
    // first.
    if (first instanceof Comparable && first.getClass().isInstance(second)) {
      return ((Comparable) first).compareTo(second);
    }
    return first.toString().compareTo(second.toString());
  }

  @Override
  public T firstRow() {
    // Loads every row of every query to check the count; QueryImpl.firstRow's limit of two is not
    // used here.
    List<T> rows = list();
    if (rows.size() > 1) {
      throw LoggedException.raised(logger, "Union query returned more than one row");
    }
    return rows.isEmpty() ? null : rows.get(0);
  }

  @Override
  public <R> List<R> list(String resultName, Class<R> resultClass) {
    List<T> rows = list();
    List<R> values = new ArrayList<R>(rows.size());
    for (T each : rows) {
      Object value = each instanceof QueryResultRow ? ((QueryResultRow) each).get(resultName) : each;
      values.add(resultClass.cast(value));
    }
    return values;
  }

  @Override
  public long listSize() {
    // Counts by loading and combining all rows.
    return list().size();
  }

  /**
   * The combined rows are read first, then iterated.
   */
  @Override
  public QueryIterator<T> iterate() {
    // The list is read when iterate is called, so the rows are fixed at that point.
    final Iterator<T> rows = list().iterator();
    return new QueryIterator<T>() {
      @Override
      public boolean hasNext() {
        return rows.hasNext();
      }

      @Override
      public T next() {
        return rows.next();
      }

      @Override
      public QueryResultRow nextRow() {
        // Rows are turned into result rows with the first query's result names and constants; rows
        // that already are result rows pass through.
        return queries.get(0).toResultRow(rows.next());
      }

      // Nothing to release, since all rows are already in memory.
      @Override
      public void close() {
      }

      @Override
      public String getQueryText() {
        // The query texts joined with " union ", without select lists or bindings.
        StringBuilder builder = new StringBuilder();
        for (QueryImpl<T> each : queries) {
          if (builder.length() > 0) {
            builder.append(" union ");
          }
          builder.append(each.getQueryString());
        }
        return builder.toString();
      }
    };
  }

  @Override
  public void bindBoolean(String name, Bool value) {
    // Only queries already added get the value, and each stores it even if its text does not use
    // the name.
    for (QueryImpl<T> each : queries) {
      each.bindBoolean(name, value);
    }
  }

  @Override
  public void bindDate(String name, Date value) {
    for (QueryImpl<T> each : queries) {
      each.bindDate(name, value);
    }
  }

  @Override
  public void bindDateTime(String name, DateTime value) {
    for (QueryImpl<T> each : queries) {
      each.bindDateTime(name, value);
    }
  }

  @Override
  public void bindDayInMonth(String name, DayInMonth value) {
    for (QueryImpl<T> each : queries) {
      each.bindDayInMonth(name, value);
    }
  }

  @Override
  public void bindLookup(String name, Lookup value) {
    for (QueryImpl<T> each : queries) {
      each.bindLookup(name, value);
    }
  }

  @Override
  public void bindMoney(String name, Money value) {
    for (QueryImpl<T> each : queries) {
      each.bindMoney(name, value);
    }
  }

  @Override
  public void bindMonthInYear(String name, MonthInYear value) {
    for (QueryImpl<T> each : queries) {
      each.bindMonthInYear(name, value);
    }
  }

  @Override
  public void bindTime(String name, Time value) {
    for (QueryImpl<T> each : queries) {
      each.bindTime(name, value);
    }
  }

  @Override
  public void bindTimeInterval(String name, TimeInterval value) {
    for (QueryImpl<T> each : queries) {
      each.bindTimeInterval(name, value);
    }
  }

  @Override
  public void bindBigDecimal(String name, BigDecimal value) {
    // Each query converts the ICU decimal itself.
    for (QueryImpl<T> each : queries) {
      each.bindBigDecimal(name, value);
    }
  }

  @Override
  public void bindBigInteger(String name, BigInteger value) {
    for (QueryImpl<T> each : queries) {
      each.bindBigInteger(name, value);
    }
  }

  @Override
  public void bindStringProperty(String name, StringProperty property, String value) {
    for (QueryImpl<T> each : queries) {
      each.bindStringProperty(name, property, value);
    }
  }

  @Override
  public void bindLikableStringProperty(String name, ConstraintBasedProperty<?> property, String value) {
    for (QueryImpl<T> each : queries) {
      // Each query applies its own trimming and wildcard, so all get the same text.
      each.bindLikableStringProperty(name, property, value);
    }
  }

  @Override
  public void bindLikableStringProperty(String name, StringProperty property, String value) {
    for (QueryImpl<T> each : queries) {
      each.bindLikableStringProperty(name, property, value);
    }
  }

  @Override
  public void bindLikableStringProperty(String name, IdProperty<?> property, String value) {
    for (QueryImpl<T> each : queries) {
      each.bindLikableStringProperty(name, property, value);
    }
  }

  @Override
  public void bindBetweenableStringProperty(String name, StringProperty property, String value) {
    for (QueryImpl<T> each : queries) {
      each.bindBetweenableStringProperty(name, property, value);
    }
  }

  @Override
  public void bindEntity(String name, SimpleKeyedBusinessEntity<?> entity) {
    for (QueryImpl<T> each : queries) {
      each.bindEntity(name, entity);
    }
  }

  @Override
  public void bindEntity(String name, BusinessEntity<?> entity) {
    for (QueryImpl<T> each : queries) {
      each.bindEntity(name, entity);
    }
  }

  @Override
  public void bindId(String name, EntityId<?> id) {
    for (QueryImpl<T> each : queries) {
      each.bindId(name, id);
    }
  }

  @Override
  public void bindId(String name, StringId<?> id) {
    for (QueryImpl<T> each : queries) {
      each.bindId(name, id);
    }
  }

  @Override
  public void bindId(String name, IntegerId<?> id) {
    for (QueryImpl<T> each : queries) {
      each.bindId(name, id);
    }
  }

  @SuppressWarnings("deprecation")
  @Override
  public void bindId(String name, SingleFieldId<?> id) {
    for (QueryImpl<T> each : queries) {
      each.bindId(name, id);
    }
  }
}
