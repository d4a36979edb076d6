package com.norritec.base.api;

import com.norritec.base.api.datatypes.EntityId;

/**
 * A query whose select list and order can be shaped before it is run. Without any addResult
 * call, rows are the entities of the query's first "from" item; with addResult calls, rows are
 * {@link QueryResultRow}s holding the named results (or the single value when only one result is
 * added).
 */
public interface BindableQuery<E> extends SimpleBindableQuery<E> {

  /** Direction value of {@link #orderBy(String, int)} for ascending order. */
  int ASCENDING = 1;

  /** Direction value of {@link #orderBy(String, int)} for descending order. */
  int DESCENDING = -1;

  /**
   * Adds the expression to the select list under the given result name.
   */
  void addResult(String resultName, String expression);

  /**
   * Orders by the named result, or by an expression, ascending.
   */
  void orderBy(String resultNameOrExpression);

  /**
   * Orders by the named result or expression; a negative direction orders descending.
   */
  void orderBy(String resultNameOrExpression, int direction);

  /**
   * The number of rows the query returns.
   */
  long listSize();

  /**
   * Replaces a named parameter with any persistent entity, whatever its key, for example an
   * entity with a composite key compared to a many-to-one property.
   */
  void bindEntity(String name, BusinessEntity<?> entity);

  /**
   * Replaces a named parameter with any entity id, including composite ids, for example
   * "where batchRun.id = :id".
   */
  void bindId(String name, EntityId<?> id);

  /**
   * Runs the query and returns the values of one named result (see addResult), in row order.
   * Each value must be of the given class.
   */
  <T> java.util.List<T> list(String resultName, Class<T> resultClass);

  /**
   * Replaces a named parameter with a string compared by "like" to an entity's id property, for
   * example "where user.id like upper(:user)".
   */
  void bindLikableStringProperty(String name, com.norritec.base.api.changehandling.IdProperty<?> property,
      String value);
}
