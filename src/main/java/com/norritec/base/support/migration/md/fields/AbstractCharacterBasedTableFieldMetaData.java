package com.norritec.base.support.migration.md.fields;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.support.migration.md.AbstractTableFieldMetaData;

/**
 * A column stored as characters of a fixed size: strings, switches, lookups, days in month.
 */
public abstract class AbstractCharacterBasedTableFieldMetaData<T> extends AbstractTableFieldMetaData<T> {

  private final int size;

  protected AbstractCharacterBasedTableFieldMetaData(TableField tableField, Field field, int size) {
    super(tableField, field);
    this.size = size;
  }

  protected AbstractCharacterBasedTableFieldMetaData(String tableName, String fieldName, int size, boolean nullable) {
    super(tableName, fieldName, nullable);
    this.size = size;
  }

  /**
   * The number of characters of the column.
   */
  public int getSize() {
    return size;
  }

  /**
   * Character columns are bound as the string they hold.
   */
  protected final void bindString(PreparedStatement statement, String bindName, String value) {
    statement.bindString(bindName, value, getFieldId().getTrimmedValue());
  }

  @Override
  public boolean isEquivalentTo(AbstractTableFieldMetaData<?> other) {
    return super.isEquivalentTo(other) && size == ((AbstractCharacterBasedTableFieldMetaData<?>) other).getSize();
  }

  @Override
  public String toString() {
    return super.toString() + "(" + size + ")";
  }
}
