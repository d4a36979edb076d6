/*
 * Describes a CLOB column read as a String, with no size unlike the sized string columns. Binding
 * hands the statement the field's trimmed id as a third argument to bindString.
 */
package com.norritec.base.support.migration.md.fields;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.support.migration.md.AbstractTableFieldMetaData;
import com.norritec.base.support.migration.md.TableFieldVisitor;

/**
 * A CLOB column, held as a String.
 */
public class ClobTableFieldMetaData extends AbstractTableFieldMetaData<String> {

  public ClobTableFieldMetaData(TableField tableField, Field field) {
    super(tableField, field);
  }

  public ClobTableFieldMetaData(String tableName, String fieldName, boolean nullable) {
    super(tableName, fieldName, nullable);
  }

  @Override
  public String getBluePrintFieldType() {
    return "06";
  }

  @Override
  public void visit(TableFieldVisitor visitor) {
    visitor.visitClobField(this);
  }

  @Override
  public String selectFrom(SQLResultRow row, String columnName) {
    return row.getString(columnName);
  }

  @Override
  public void bindFromString(PreparedStatement statement, String bindName, String value) {
    // The text goes through as given: it is not trimmed and has no blank check, unlike the date
    // and number columns.
    statement.bindString(bindName, value, getFieldId().getTrimmedValue());
  }
}
