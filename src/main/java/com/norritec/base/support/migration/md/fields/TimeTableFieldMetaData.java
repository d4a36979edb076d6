/*
 * Describes a time column whose values are read from the row as a Time and bound from their ISO
 * text. A blueprint type code and a time visitor callback identify the column kind.
 */
package com.norritec.base.support.migration.md.fields;

import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.support.migration.md.AbstractTableFieldMetaData;
import com.norritec.base.support.migration.md.TableFieldVisitor;

/**
 * A time column, held as a Time; its text form is the ISO time.
 */
public class TimeTableFieldMetaData extends AbstractTableFieldMetaData<Time> {

  public TimeTableFieldMetaData(TableField tableField, Field field) {
    super(tableField, field);
  }

  public TimeTableFieldMetaData(String tableName, String fieldName, boolean nullable) {
    super(tableName, fieldName, nullable);
  }

  @Override
  public String getBluePrintFieldType() {
    return "14";
  }

  @Override
  public void visit(TableFieldVisitor visitor) {
    visitor.visitTimeField(this);
  }

  @Override
  public Time selectFrom(SQLResultRow row, String columnName) {
    return row.getTime(columnName);
  }

  @Override
  public void bindFromString(PreparedStatement statement, String bindName, String value) {
    // Null, empty or whitespace-only text binds a null time. Other text is trimmed before
    // Time.fromIso, so surrounding spaces never reach the parser.
    statement.bindTime(bindName, value == null || value.trim().length() == 0 ? null : Time.fromIso(value.trim()));
  }
}
