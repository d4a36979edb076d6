/*
 * Base for char and varchar columns whose size comes from the field's active precision instead of
 * a fixed width. Values are read as Strings and bound through the inherited string binding.
 */
package com.norritec.base.support.migration.md.fields;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.table.TableField;

/**
 * A string column whose size is the precision of its field: char and varchar.
 */
public abstract class AbstractSizedStringLikeTableFieldMetaData extends AbstractCharacterBasedTableFieldMetaData<String> {

  protected AbstractSizedStringLikeTableFieldMetaData(TableField tableField, Field field) {
    // The precision becomes the size, so a field of precision 30 gives a column of size 30.
    super(tableField, field, field.getActiveFieldPrecision().intValue());
  }

  protected AbstractSizedStringLikeTableFieldMetaData(String tableName, String fieldName, int size, boolean nullable) {
    super(tableName, fieldName, size, nullable);
  }

  @Override
  public String selectFrom(SQLResultRow row, String columnName) {
    return row.getString(columnName);
  }

  @Override
  public void bindFromString(PreparedStatement statement, String bindName, String value) {
    bindString(statement, bindName, value);
  }
}
