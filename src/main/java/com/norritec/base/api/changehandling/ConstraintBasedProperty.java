package com.norritec.base.api.changehandling;

import com.norritec.base.api.Property;

/**
 * A property stored in a database column, whose values queries bind against that column (for
 * example as the pattern of a "starts with" constraint).
 *
 * @param <T> the type of the property's values
 */
public interface ConstraintBasedProperty<T> extends Property<T> {

  /**
   * Returns the name of the database column holding the property.
   */
  String getDbName();
}
