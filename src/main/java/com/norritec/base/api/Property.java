package com.norritec.base.api;

import com.norritec.base.support.changehandlers.PropertyHolder;

import java.util.List;

/**
 * A property of an entity as described in its EntityProperties (a column, a reference to another
 * entity or a child collection), used by change handlers and validation rules.
 *
 * @param <T> the type of the property's values
 */
public interface Property<T> {

  /**
   * The property name, e.g. "foregroundColor".
   */
  String getPropertyName();

  /**
   * The holder (the entity's EntityProperties) the property belongs to.
   */
  PropertyHolder getPropertyHolder();

  /**
   * The table the property is stored in.
   */
  String getTableName();

  /**
   * The column (or constraint) name of the property.
   */
  String getDbName();

  /**
   * The name shown to users, e.g. the field's label.
   */
  String getNameForDisplay();

  /**
   * True for a property stored in a column of the entity's table.
   */
  boolean isFieldProperty();

  /**
   * True for a reference to another entity that may be left empty.
   */
  boolean isOptionalFKProperty();

  /**
   * True for a reference to another entity that must be filled.
   */
  boolean isRequiredFKProperty();

  /**
   * True when the value counts as filled in.
   */
  boolean isPopulated(Object newValue);

  /**
   * Adds the properties read to get this property's value to the list.
   */
  void addToPropertyGetters(List<Property> values);
}
