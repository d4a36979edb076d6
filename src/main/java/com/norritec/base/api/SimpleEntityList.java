package com.norritec.base.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The child entities of an entity held in one child table (e.g. the items of a color option).
 */
public interface SimpleEntityList<E extends BusinessEntity> extends Collection<E> {

  /**
   * A filter over this list's elements; the condition refers to an element as "this". Rows are
   * the elements, or result rows once results are added to the filter.
   */
  <T> ListFilter<T> createFilter(String condition, String description);

  /**
   * A filter over this list's elements without a description (see createFilter(String, String)).
   */
  default <T> ListFilter<T> createFilter(String condition) {
    return createFilter(condition, null);
  }

  /**
   * The rows of a filter over this list's elements (see createFilter), e.g.
   * filter("order by this.sequence", description) for the elements in sequence order.
   */
  default <T> List<T> filter(String condition, String description) {
    return this.<T>createFilter(condition, description).list();
  }

  /**
   * The elements of this list, in its iteration order, as a set of their own: changing the set
   * does not change the list.
   */
  default Set<E> asSet() {
    return new LinkedHashSet<E>(this);
  }

  /**
   * Removes (and so deletes) every element of this list.
   */
  default void removeAll() {
    for (E each : new ArrayList<E>(this)) {
      remove(each);
    }
  }
}
