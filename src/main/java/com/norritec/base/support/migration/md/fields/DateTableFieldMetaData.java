/*
 * Describes a date column whose values are read from the row as a Date and bound from their ISO
 * text. A blueprint type code and a date visitor callback identify the column kind.
 */
package com.norritec.base.support.migration.md.fields;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.support.migration.md.AbstractTableFieldMetaData;
import com.norritec.base.support.migration.md.TableFieldVisitor;

/**
 * A date column, held as a Date; its text form is the ISO date.
 */
public class DateTableFieldMetaData extends AbstractTableFieldMetaData<Date> {

  public DateTableFieldMetaData(TableField tableField, Field field) {
    super(tableField, field);
  }

  public DateTableFieldMetaData(String tableName, String fieldName, boolean nullable) {
    super(tableName, fieldName, nullable);
  }

  @Override
  public String getBluePrintFieldType() {
    return "07";
  }

  @Override
  public void visit(TableFieldVisitor visitor) {
    visitor.visitDateField(this);
  }

  @Override
  public Date selectFrom(SQLResultRow row, String columnName) {
    return row.getDate(columnName);
  }

  @Override
  public void bindFromString(PreparedStatement statement, String bindName, String value) {
    // Null, empty or whitespace-only text binds a null date. Other text is trimmed before
    // Date.fromIso, so surrounding spaces never reach the parser.
    statement.bindDate(bindName, value == null || value.trim().length() == 0 ? null : Date.fromIso(value.trim()));
  }
}
