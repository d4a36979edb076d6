package com.norritec.base.api;

/**
 * A query on the entities of the session, written in the framework's HQL dialect, e.g.
 * "from ColorOption co where co.foregroundColor = :color".
 */
public interface Query<E> extends BindableQuery<E> {

  /**
   * Adds a constant value to the select list under the given result name.
   */
  void addResultConstant(String resultName, Object value);

  /**
   * Groups the rows by the given expression.
   */
  void groupBy(String expression);

  /**
   * Removes duplicate rows when true.
   */
  void selectDistinct(boolean distinct);

  /**
   * Deletes the rows the query selects and returns how many were deleted.
   */
  int delete();

  /**
   * A query returning the rows of this query and of the other one.
   */
  UnionQuery<E> unionWith(Query<E> otherQuery);
}
