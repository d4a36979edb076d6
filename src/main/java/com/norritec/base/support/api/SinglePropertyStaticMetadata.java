package com.norritec.base.support.api;

import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Where a single-value property of an entity is stored, as written in the entity's
 * EntityProperties: its holder, name, table and column, whether the column is part of the key,
 * and the column's size and scale. Table and column names are given blank padded. E is the entity
 * the property belongs to; it may be left out.
 */
public class SinglePropertyStaticMetadata<E> {

  private final PropertyHolder holder;
  private final String propertyName;
  private final String tableName;
  private final String dbName;
  private final boolean inPK;
  private final int size;
  private final int scale;
  private final boolean languageProperty;

  public SinglePropertyStaticMetadata(PropertyHolder holder, String propertyName, String tableName, String dbName,
      boolean inPK, int size, int scale) {
    this(holder, propertyName, tableName, dbName, inPK, size, scale, false);
  }

  /**
   * @param languageProperty true for a description kept in the entity's language table
   */
  public SinglePropertyStaticMetadata(PropertyHolder holder, String propertyName, String tableName, String dbName,
      boolean inPK, int size, int scale, boolean languageProperty) {
    this.holder = holder;
    this.propertyName = propertyName;
    this.tableName = tableName;
    this.dbName = dbName;
    this.inPK = inPK;
    this.size = size;
    this.scale = scale;
    this.languageProperty = languageProperty;
  }

  public PropertyHolder getHolder() {
    return holder;
  }

  public String getPropertyName() {
    return propertyName;
  }

  public String getTableName() {
    return tableName;
  }

  public String getDbName() {
    return dbName;
  }

  public boolean isInPK() {
    return inPK;
  }

  /**
   * The column's length (its precision for numbers).
   */
  public int getSize() {
    return size;
  }

  public int getScale() {
    return scale;
  }

  public boolean isLanguageProperty() {
    return languageProperty;
  }
}
