/*
 * Collects the text, select list, grouping, order, limit and parameter values of an HQL query or
 * collection filter, and turns them into a Hibernate query only when rows are asked for. buildHQL
 * puts together "select ... " plus the stored text plus "group by" and "order by".
 * createHibernateQuery makes the Hibernate query or filter and passes on the bindings the text
 * uses, each with a Hibernate type chosen from the value's class. toRow or toResultRow then shape
 * each raw result. list, firstRow, listSize, iterate and delete each build and run a new Hibernate
 * query, so shaping and binding calls affect only the runs that follow them. unionWith puts this
 * object itself into a UnionQueryImpl, so changes made through either are shared.
 */
package com.norritec.base.support.impl;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.QueryIterator;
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
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.hibernatetypes.BoolType;
import com.norritec.base.support.hibernatetypes.DateTimeType;
import com.norritec.base.support.hibernatetypes.DateType;
import com.norritec.base.support.hibernatetypes.LookupType;
import com.norritec.base.support.hibernatetypes.MoneyType;
import com.norritec.base.support.hibernatetypes.StringIdType;
import com.norritec.base.support.hibernatetypes.TimeIntervalType;
import com.norritec.base.support.hibernatetypes.TimeType;
import com.norritec.base.support.sql.FunctionReplacerHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.hibernate.HibernateException;
import org.hibernate.ScrollMode;
import org.hibernate.ScrollableResults;
import org.hibernate.TypeHelper;
import org.hibernate.type.StandardBasicTypes;
import org.hibernate.type.Type;

/**
 * A query of the session in the framework's HQL dialect, or a filter over the elements of an
 * entity list. The text is "from ..." (or, for a filter, "where this..."); the select list, the
 * grouping and the order are added through the API. Without results the rows are the entities of
 * the first "from" item (the elements for a filter); with one result they are its values; with
 * more results (or constants) they are {@link QueryResultRowImpl}s.
 */
public class QueryImpl<T> implements Query<T>, ListFilter<T> {

  private static final Logger logger = LoggerFactory.getLogger(QueryImpl.class);

  /**
   * Name under which {@link QueryIterator#nextRow()} gives the value of a query without named
   * results.
   */
  public static final String UNNAMED_RESULT = "result";

  /** The first item of the "from" clause and its alias. */
  private static final Pattern FIRST_FROM_ITEM =
      Pattern.compile("^\\s*from\\s+([\\w.$]+)(?:\\s+(?:as\\s+)?(?!where\\b|join\\b|left\\b|inner\\b|order\\b|group\\b)(\\w+))?",
          Pattern.CASE_INSENSITIVE);

  private final FrameworkSession session;
  /**
   * For an ordinary query this is the text from "from" on; for a filter it is the condition.
   * buildHQL puts the select list before it and the grouping and order after it, and listSize and
   * delete prefix "select count(*) " or "delete ", so it holds no select list, grouping or order
   * of its own.
   */
  private final String queryString;
  private final String comment;
  /**
   * The persistent collection a filter runs over, or null for an ordinary query. When set, the
   * query is made with createFilter, the rows default to the elements and delete is refused.
   */
  private final Object filteredCollection;
  /**
   * Maps each result name to its HQL expression, in the order addResult first added the name. This
   * order is the select list and also the order in which toRow and toResultRow read the positions
   * of a raw result array. Adding a name again replaces its expression but keeps its place.
   */
  private final Map<String, String> results = new LinkedHashMap<String, String>();
  /**
   * Values added to every result row after the selected values; they never reach the HQL text.
   */
  private final Map<String, Object> resultConstants = new LinkedHashMap<String, Object>();
  /**
   * Binding a name again replaces its value; createHibernateQuery passes on only the names the HQL
   * uses.
   */
  private final Map<String, Object> bindings = new LinkedHashMap<String, Object>();
  /**
   * Held already rendered as "expression asc" or "expression desc", in call order.
   */
  private final List<String> orderings = new ArrayList<String>();
  private final List<String> groupings = new ArrayList<String>();
  private boolean distinct;
  private boolean readOnly;
  /**
   * Zero or less means no limit, because createHibernateQuery applies only a positive limit.
   */
  private long maxResults;

  public QueryImpl(FrameworkSession session, String queryString, String comment) {
    this(session, queryString, comment, null);
  }

  /**
   * A null text is refused here because every later step appends to it or matches against it.
   */
  private QueryImpl(FrameworkSession session, String queryString, String comment, Object filteredCollection) {
    if (queryString == null) {
      throw new IllegalArgumentException("A query needs a query string");
    }
    this.session = session;
    this.queryString = queryString;
    this.comment = comment;
    this.filteredCollection = filteredCollection;
  }

  /**
   * A filter over the elements of the given persistent collection; the condition refers to an
   * element as "this".
   */
  public static <T> ListFilter<T> createFilter(FrameworkSession session, Object collection, String condition,
      String description) {
    // The condition is stored as the query text and the description as the comment passed to
    // Hibernate.
    return new QueryImpl<T>(session, condition, description, collection);
  }

  public void setReadOnly(boolean readOnly) {
    // Passed to each Hibernate query when it is created, so it affects only runs after this call.
    this.readOnly = readOnly;
  }

  String getQueryString() {
    return queryString;
  }

  // ------------------------------------------------------------------------------------------
  // shaping

  @Override
  public void addResult(String resultName, String expression) {
    // This must come before any orderBy call that refers to this name, since orderBy translates a
    // name at the moment it is called.
    results.put(resultName, expression);
  }

  @Override
  public void addResultConstant(String resultName, Object value) {
    // The value is not checked or converted. The row methods put it in after the selected values,
    // so a constant with a result's name replaces that result's value.
    resultConstants.put(resultName, value);
  }

  Map<String, String> getResults() {
    return results;
  }

  Map<String, Object> getResultConstants() {
    return resultConstants;
  }

  @Override
  public void orderBy(String resultNameOrExpression) {
    orderBy(resultNameOrExpression, ASCENDING);
  }

  @Override
  public void orderBy(String resultNameOrExpression, int direction) {
    // A known result name is replaced by its expression; anything else is taken as an HQL
    // expression. For example, with result "total" for "sum(l.amount)", orderBy("total", -1) adds
    // "sum(l.amount) desc".
    String expression = results.containsKey(resultNameOrExpression) ? results.get(resultNameOrExpression)
        : resultNameOrExpression;
    // Only the sign of direction counts: any negative value gives descending, and zero or positive
    // gives ascending.
    orderings.add(expression + (direction < 0 ? " desc" : " asc"));
  }

  @Override
  public void groupBy(String expression) {
    // Expressions are joined with commas after "group by" in the order added. Once any grouping
    // exists, listSize loads the rows instead of counting.
    groupings.add(expression);
  }

  @Override
  public void selectDistinct(boolean selectDistinct) {
    // Without results, this also makes buildSelectList select the first alias (or "this" for a
    // filter), so that "distinct" has a select list to follow.
    distinct = selectDistinct;
  }

  @Override
  public void setMaxResults(long max) {
    // Used by list and iterate. firstRow uses its own limit of two, and listSize loads all rows
    // when this is positive.
    maxResults = max;
  }

  @Override
  public long getMaxResults() {
    return maxResults;
  }

  @Override
  public UnionQuery<T> unionWith(Query<T> otherQuery) {
    // The union keeps this object itself, so the union's own later results and bindings are also
    // added to this query.
    UnionQueryImpl<T> union = new UnionQueryImpl<T>();
    union.addQuery(this);
    // The other query must be a QueryImpl; any other Query implementation throws
    // ClassCastException here.
    union.addQuery((QueryImpl<T>) otherQuery);
    return union;
  }

  // ------------------------------------------------------------------------------------------
  // binding

  private void bind(String name, Object value) {
    bindings.put(name, value);
  }

  Map<String, Object> getBindings() {
    // Returns the live map, not a copy.
    return bindings;
  }

  @Override
  public void bindBoolean(String name, Bool value) {
    bind(name, value);
  }

  @Override
  public void bindDate(String name, Date value) {
    bind(name, value);
  }

  @Override
  public void bindDateTime(String name, DateTime value) {
    bind(name, value);
  }

  @Override
  public void bindDayInMonth(String name, DayInMonth value) {
    bind(name, value);
  }

  @Override
  public void bindLookup(String name, Lookup value) {
    bind(name, value);
  }

  @Override
  public void bindMoney(String name, Money value) {
    bind(name, value);
  }

  @Override
  public void bindMonthInYear(String name, MonthInYear value) {
    bind(name, value);
  }

  @Override
  public void bindTime(String name, Time value) {
    bind(name, value);
  }

  @Override
  public void bindTimeInterval(String name, TimeInterval value) {
    bind(name, value);
  }

  @Override
  public void bindBigDecimal(String name, BigDecimal value) {
    // The ICU decimal becomes a java.math.BigDecimal, and null stays null. parameterType gives no
    // type for that class, so Hibernate types it on its own.
    bind(name, value == null ? null : value.toBigDecimal());
  }

  @Override
  public void bindBigInteger(String name, BigInteger value) {
    bind(name, value);
  }

  @Override
  public void bindStringProperty(String name, StringProperty property, String value) {
    // The property is not used. The value is bound as it is, and parameterType later binds any
    // string as text.
    bind(name, value);
  }

  /**
   * Binds the value for a "like" comparison: trailing blanks are dropped and a wildcard is
   * appended, so the condition means "starts with".
   */
  @Override
  public void bindLikableStringProperty(String name, ConstraintBasedProperty<?> property, String value) {
    bind(name, likable(value));
  }

  @Override
  public void bindLikableStringProperty(String name, StringProperty property, String value) {
    bind(name, likable(value));
  }

  @Override
  public void bindLikableStringProperty(String name, IdProperty<?> property, String value) {
    bind(name, likable(value));
  }

  private static String likable(String value) {
    // Only trailing whitespace is dropped; leading blanks stay. For example, "Smith  " gives
    // "Smith%", "Sm%" stays "Sm%", and null or "" gives "%", which matches every non-null value.
    String trimmed = value == null ? "" : value.replaceAll("\\s+$", "");
    return trimmed.endsWith("%") ? trimmed : trimmed + "%";
  }

  /**
   * Binds the value with its trailing blanks, for "between" comparisons.
   */
  @Override
  public void bindBetweenableStringProperty(String name, StringProperty property, String value) {
    bind(name, value);
  }

  @Override
  public void bindEntity(String name, SimpleKeyedBusinessEntity<?> entity) {
    bind(name, entity);
  }

  @Override
  public void bindEntity(String name, BusinessEntity<?> entity) {
    bind(name, entity);
  }

  @Override
  public void bindId(String name, EntityId<?> id) {
    // The id object itself is bound; parameterType chooses its type from the id's runtime class.
    bind(name, id);
  }

  @Override
  public void bindId(String name, StringId<?> id) {
    bind(name, id);
  }

  @Override
  public void bindId(String name, IntegerId<?> id) {
    bind(name, id);
  }

  @SuppressWarnings("deprecation")
  @Override
  public void bindId(String name, SingleFieldId<?> id) {
    bind(name, id);
  }

  // ------------------------------------------------------------------------------------------
  // running

  /**
   * The alias of the first "from" item, or null.
   */
  String getFirstAlias() {
    // Group 1 of FIRST_FROM_ITEM is the entity name and group 2 the alias; the lookahead stops a
    // keyword from being read as the alias. "from Order as o where o.x = 1" gives "o". "from Order
    // where ..." and "from Order, Line l" give null, and so does a filter condition, which does
    // not start with "from".
    Matcher matcher = FIRST_FROM_ITEM.matcher(queryString);
    return matcher.find() ? matcher.group(2) : null;
  }

  private boolean hasSeveralFromItems() {
    // Lower-casing makes the keyword search case-insensitive; the keywords below are found only
    // with a blank on each side.
    String lower = queryString.toLowerCase();
    int from = lower.indexOf("from ");
    if (from < 0) {
      return false;
    }
    int end = lower.length();
    // The from clause ends at the earliest of these keywords after "from", so commas in a where,
    // order or group clause are not counted. For example, "from Order o, Line l where l.order = o"
    // cuts to "from order o, line l", which has a comma.
    for (String keyword : new String[] {" where ", " order by ", " group by "}) {
      int index = lower.indexOf(keyword, from);
      if (index >= 0 && index < end) {
        end = index;
      }
    }
    return lower.substring(from, end).indexOf(',') >= 0;
  }

  /**
   * The HQL text of the query, with the select list, grouping and order.
   */
  String buildHQL(boolean withOrder) {
    StringBuilder hql = new StringBuilder();
    String select = buildSelectList();
    // Without a select list the default row shape applies, and "distinct" is not written even when
    // set.
    if (select != null) {
      hql.append("select ");
      if (distinct) {
        hql.append("distinct ");
      }
      hql.append(select).append(' ');
    }
    hql.append(queryString);
    if (!groupings.isEmpty()) {
      // The grouping follows the stored text directly, so that text ends with its where clause, if
      // any.
      hql.append(" group by ").append(join(groupings));
    }
    if (withOrder && !orderings.isEmpty()) {
      hql.append(" order by ").append(join(orderings));
    }
    // The whole text, including the select list and order, goes through replaceDBSpecificFunctions
    // with the session's HQL replacer and an empty map before Hibernate sees it.
    return FunctionReplacerHelper.replaceDBSpecificFunctions(hql.toString(), session.getHQLReplacer(),
        Collections.emptyMap());
  }

  private String buildSelectList() {
    // Named results come first in priority; their expressions are joined in the order they were
    // added.
    if (!results.isEmpty()) {
      return join(new ArrayList<String>(results.values()));
    }
    if (filteredCollection != null) {
      // For a filter the elements are the rows anyway; "this" is written only so that "select
      // distinct" has something to select.
      return distinct ? "this" : null;
    }
    String alias = getFirstAlias();
    // With several from items, an implicit select would return an array of all of them per row.
    // Selecting the first alias keeps each row as the first item's entity. With distinct, the
    // alias is selected so the keyword has a target.
    if (alias != null && (distinct || hasSeveralFromItems())) {
      return alias;
    }
    return null;
  }

  private static String join(List<String> parts) {
    StringBuilder builder = new StringBuilder();
    for (String each : parts) {
      if (builder.length() > 0) {
        builder.append(", ");
      }
      builder.append(each);
    }
    return builder.toString();
  }

  @SuppressWarnings("rawtypes")
  private org.hibernate.query.Query createHibernateQuery(String hql, long limit) {
    org.hibernate.query.Query query;
    try {
      if (filteredCollection != null) {
        query = (org.hibernate.query.Query) session.getHibernateSession().createFilter(filteredCollection, hql);
      } else {
        query = session.getHibernateSession().createQuery(hql);
      }
    } catch (HibernateException e) {
      // Errors while creating the query are wrapped through LoggedException.wrap, with the HQL
      // text in the message.
      throw LoggedException.wrap(logger, "Error creating query " + hql, e);
    }
    if (comment != null) {
      query.setComment(comment);
    }
    query.setReadOnly(readOnly);
    // Hibernate's limit is an int, so the value is capped: a limit of 5000000000 becomes
    // 2147483647. A zero or negative limit sets none.
    if (limit > 0) {
      query.setMaxResults((int) Math.min(limit, Integer.MAX_VALUE));
    }
    // Bindings go in the order they were made. A name the HQL does not contain as ":name" is
    // skipped, which lets one set of bindings serve a union's queries.
    for (Map.Entry<String, Object> each : bindings.entrySet()) {
      if (usesParameter(hql, each.getKey())) {
        // A null type leaves the choice of type to Hibernate's two-argument setParameter.
        Type type = parameterType(each.getValue());
        if (type == null) {
          query.setParameter(each.getKey(), each.getValue());
        } else {
          query.setParameter(each.getKey(), each.getValue(), type);
        }
      }
    }
    return query;
  }

  /**
   * The Hibernate type a value of the framework's data types binds with, the one its columns are
   * mapped with; a string binds as text and a big integer as a number (also where it is compared with
   * a reference, whose column holds the key); null for other values, whose type Hibernate works out.
   */
  @SuppressWarnings({"deprecation", "unchecked"})
  private Type parameterType(Object value) {
    TypeHelper types = session.getHibernateSession().getTypeHelper();
    // The checks run in this order, so a value that is both a Lookup and a SingleFieldId gets the
    // lookup type. Null falls through every instanceof test to the map, where it finds no type.
    if (value instanceof String) {
      return StandardBasicTypes.STRING;
    }
    if (value instanceof BigInteger) {
      return StandardBasicTypes.BIG_INTEGER;
    }
    if (value instanceof Lookup) {
      // The lookup type is given the name of the value's lookup interface, rather than its
      // concrete class, as its class parameter.
      return types.custom(LookupType.class, classParameter(LookupType.CLASS_PARAMETER, lookupInterface(value.getClass())));
    }
    if (value instanceof SingleFieldId) {
      // The id supplies its own user type class, configured with the id's concrete class under
      // StringIdType's class parameter name.
      return types.custom(((SingleFieldId<?>) value).getHibernateUserTypeClass(),
          classParameter(StringIdType.CLASS_PARAMETER, value.getClass()));
    }
    if (value instanceof BusinessEntity) {
      // An entity binds with the type of its Hibernate entity name, so the parameter is compared
      // by the entity's key.
      return types.entity(session.getHibernateSession().getEntityName(value));
    }
    // The lookup is by exact runtime class, so a subclass of a mapped value class gets no type
    // here.
    Class<?> typeClass = VALUE_TYPES.get(value == null ? null : value.getClass());
    return typeClass == null ? null : types.custom(typeClass);
  }

  /** The types of the framework's value classes. */
  private static final Map<Class<?>, Class<?>> VALUE_TYPES = new HashMap<Class<?>, Class<?>>();

  static {
    // Each framework value class is mapped to the user type class that parameterType creates with
    // types.custom.
    VALUE_TYPES.put(Bool.class, BoolType.class);
    VALUE_TYPES.put(Date.class, DateType.class);
    VALUE_TYPES.put(DateTime.class, DateTimeType.class);
    VALUE_TYPES.put(Time.class, TimeType.class);
    VALUE_TYPES.put(TimeInterval.class, TimeIntervalType.class);
    VALUE_TYPES.put(Money.class, MoneyType.class);
  }

  private static Properties classParameter(String name, Class<?> value) {
    Properties parameters = new Properties();
    // A single entry: the parameter name mapped to the class's fully qualified name.
    parameters.setProperty(name, value.getName());
    return parameters;
  }

  /**
   * The lookup interface a lookup class implements (the most specific one).
   */
  private static Class<?> lookupInterface(Class<?> lookupClass) {
    // The class's own declared interfaces come before those of its superclasses, each in
    // declaration order. For example, a class implementing Colour, where Colour extends Lookup,
    // gives Colour.
    for (Class<?> each = lookupClass; each != null; each = each.getSuperclass()) {
      for (Class<?> implemented : each.getInterfaces()) {
        if (Lookup.class.isAssignableFrom(implemented) && !Lookup.class.equals(implemented)) {
          return implemented;
        }
      }
    }
    // With no such interface, the concrete class itself is used.
    return lookupClass;
  }

  static boolean usesParameter(String hql, String name) {
    // The name is quoted so regex characters in it match literally. The word boundary keeps
    // ":date" from matching inside ":dateFrom".
    return Pattern.compile(":" + Pattern.quote(name) + "\\b").matcher(hql).find();
  }

  /**
   * One result of Hibernate as a result row, keyed by the result names (and holding the result
   * constants). A query without named results gives a row with its single value under
   * {@link #UNNAMED_RESULT}.
   */
  QueryResultRow toResultRow(Object raw) {
    // Rows already in result-row form, as the union's iterator passes them, are returned
    // unchanged.
    if (raw instanceof QueryResultRow) {
      return (QueryResultRow) raw;
    }
    Map<String, Object> row = new LinkedHashMap<String, Object>();
    if (results.isEmpty()) {
      // A multi-column raw result with no named results keeps only its first column.
      row.put(UNNAMED_RESULT, raw instanceof Object[] ? ((Object[]) raw)[0] : raw);
    } else {
      // Values are matched to names by position. With results name and total, the raw array ["A",
      // 3] gives {name=A, total=3}; a single non-array value fills the first result.
      Object[] values = raw instanceof Object[] ? (Object[]) raw : new Object[] {raw};
      int index = 0;
      for (String each : results.keySet()) {
        row.put(each, values[index++]);
      }
    }
    // Constants go in last and replace a selected value of the same name.
    row.putAll(resultConstants);
    return new QueryResultRowImpl(row);
  }

  /**
   * The row for one result of Hibernate: the entity, the single value or a result row.
   */
  @SuppressWarnings("unchecked")
  T toRow(Object raw) {
    // With neither results nor constants, the row is the entity or value itself, or the first
    // column when Hibernate gives an array.
    if (results.isEmpty() && resultConstants.isEmpty()) {
      return (T) (raw instanceof Object[] ? ((Object[]) raw)[0] : raw);
    }
    Object[] values = raw instanceof Object[] ? (Object[]) raw : new Object[] {raw};
    // Exactly one result and no constants gives the bare value, not a row; a query whose only
    // result is "total" lists plain numbers.
    if (results.size() == 1 && resultConstants.isEmpty()) {
      return (T) values[0];
    }
    // Several results, or any constant, give a QueryResultRowImpl. With constants but no results,
    // the row holds just the constants and the raw value is dropped.
    Map<String, Object> row = new LinkedHashMap<String, Object>();
    int index = 0;
    for (String each : results.keySet()) {
      row.put(each, values[index++]);
    }
    row.putAll(resultConstants);
    return (T) new QueryResultRowImpl(row);
  }

  List<T> listWith(long limit) {
    // The text is rebuilt on every run, so shaping done since the last run takes effect.
    String hql = buildHQL(true);
    try {
      // All rows are loaded at once, and each raw result is shaped by toRow.
      List<?> raw = createHibernateQuery(hql, limit).list();
      List<T> rows = new ArrayList<T>(raw.size());
      for (Object each : raw) {
        rows.add(toRow(each));
      }
      return rows;
    } catch (HibernateException e) {
      throw LoggedException.wrap(logger, "Error running query " + hql, e);
    }
  }

  @Override
  public List<T> list() {
    return listWith(maxResults);
  }

  /**
   * The only row, or null when there is none; more than one row is an error.
   */
  @Override
  public T firstRow() {
    // A limit of two is enough to tell one row from several without loading more; the query's own
    // maxResults is not applied here.
    List<T> rows = listWith(2);
    if (rows.size() > 1) {
      throw LoggedException.raised(logger, "Query returned more than one row: " + buildHQL(true));
    }
    return rows.isEmpty() ? null : rows.get(0);
  }

  @Override
  public <R> List<R> list(String resultName, Class<R> resultClass) {
    List<T> rows = list();
    List<R> values = new ArrayList<R>(rows.size());
    for (T each : rows) {
      // Rows that are not result rows (entities or single values) are taken whole, and the name is
      // ignored. Class.cast throws ClassCastException on a value of another class.
      Object value = each instanceof QueryResultRow ? ((QueryResultRow) each).get(resultName) : each;
      values.add(resultClass.cast(value));
    }
    return values;
  }

  @Override
  public long listSize() {
    // count(*) over the bare text would count rows before distinct, grouping or the limit take
    // effect, so these cases load the rows and count them.
    if (distinct || !groupings.isEmpty() || maxResults > 0) {
      return list().size();
    }
    // The count uses only the stored text, without select list, order or grouping, and still goes
    // through the function replacer.
    String hql = FunctionReplacerHelper.replaceDBSpecificFunctions("select count(*) " + queryString,
        session.getHQLReplacer(), Collections.emptyMap());
    try {
      // Bindings are passed as for the full query and no limit is set; a null count is read as
      // zero.
      Object count = createHibernateQuery(hql, 0).uniqueResult();
      return count == null ? 0L : ((Number) count).longValue();
    } catch (HibernateException e) {
      throw LoggedException.wrap(logger, "Error counting rows of query " + hql, e);
    }
  }

  @Override
  public QueryIterator<T> iterate() {
    String hql = buildHQL(true);
    try {
      // A forward-only scroll reads rows on demand, limited by the query's maxResults.
      ScrollableResults scroll = createHibernateQuery(hql, maxResults).scroll(ScrollMode.FORWARD_ONLY);
      QueryIteratorImpl<T> iterator = new QueryIteratorImpl<T>(session, this, scroll, hql);
      // The iterator is registered with the session; QueryIteratorImpl.close removes it again.
      session.addOpenedQueryIterator(iterator);
      return iterator;
    } catch (HibernateException e) {
      throw LoggedException.wrap(logger, "Error running query " + hql, e);
    }
  }

  /**
   * Deletes the rows selected by the query text and returns their number.
   */
  @Override
  public int delete() {
    // Only a "from ..." text can become "delete from ...", and a filter's text is a condition, so
    // filters are refused.
    if (filteredCollection != null) {
      throw LoggedException.raised(logger, "A list filter cannot delete: " + queryString);
    }
    String hql = FunctionReplacerHelper.replaceDBSpecificFunctions("delete " + queryString, session.getHQLReplacer(),
        Collections.emptyMap());
    // Pending changes of the session are flushed first, so the bulk statement, which runs against
    // the database directly, sees them. The comment, or an empty string, labels the flush.
    session.flush("Bulk delete " + (comment == null ? "" : comment));
    try {
      int count = createHibernateQuery(hql, 0).executeUpdate();
      // The session is notified only after executeUpdate returns; a HibernateException skips the
      // notice.
      session.notifyOfDirectUpdate();
      return count;
    } catch (HibernateException e) {
      throw LoggedException.wrap(logger, "Error running delete " + hql, e);
    }
  }

  @Override
  public String toString() {
    // A null comment shows as "null".
    return "Query(" + comment + "): " + queryString;
  }
}
