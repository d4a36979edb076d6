package com.norritec.base.api;

import java.util.Collection;

/**
 * The child entities of an entity held in one child table (e.g. the items of a color option).
 */
public interface SimpleEntityList<E extends BusinessEntity> extends Collection<E> {

  /**
   * A filter over this list's elements; the condition refers to an element as "this". Rows are
   * the elements, or result rows once results are added to the filter.
   */
  <T> ListFilter<T> createFilter(String condition, String description);
}
