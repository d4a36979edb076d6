package com.norritec.base.api;

import com.norritec.base.support.changehandlers.PropertyHolder;

import java.util.List;

/**
 * A property described by its holder, name, type code and location (table and column). The type
 * code is "FLD" for a field, "IDC" for a key column; other codes are used by references and
 * collections.
 */
public abstract class SimplePropertyValue<T> implements Property<T> {

  /** Type code of a column that is not part of the key. */
  public static final String FIELD_TYPE = "FLD";

  /** Type code of a key column. */
  public static final String KEY_FIELD_TYPE = "IDC";

  private final PropertyHolder holder;
  private final String propertyName;
  private final String propertyType;
  private final String tableName;
  private final String dbName;

  protected SimplePropertyValue(PropertyHolder holder, String propertyName, String propertyType, String tableName,
      String dbName) {
    this.holder = holder;
    this.propertyName = propertyName;
    this.propertyType = propertyType;
    this.tableName = tableName;
    this.dbName = dbName;
  }

  @Override
  public PropertyHolder getPropertyHolder() {
    return holder;
  }

  @Override
  public String getPropertyName() {
    return propertyName;
  }

  public String getPropertyType() {
    return propertyType;
  }

  /**
   * The table name without its padding blanks.
   */
  @Override
  public String getTableName() {
    return tableName == null ? null : tableName.trim();
  }

  /**
   * The column name without its padding blanks.
   */
  @Override
  public String getDbName() {
    return dbName == null ? null : dbName.trim();
  }

  @Override
  public String getNameForDisplay() {
    return propertyName;
  }

  @Override
  public boolean isFieldProperty() {
    return FIELD_TYPE.equals(propertyType) || KEY_FIELD_TYPE.equals(propertyType);
  }

  public boolean isKeyProperty() {
    return KEY_FIELD_TYPE.equals(propertyType);
  }

  @Override
  public boolean isOptionalFKProperty() {
    return false;
  }

  @Override
  public boolean isRequiredFKProperty() {
    return false;
  }

  @Override
  public boolean isPopulated(Object newValue) {
    return newValue != null;
  }

  @Override
  public void addToPropertyGetters(List<Property> values) {
    values.add(this);
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "(" + propertyName + ")";
  }
}
