/*
 * Describes a date-and-time column whose values are read from the row as a DateTime and bound from
 * their ISO text. A blueprint type code and a date-time visitor callback identify the column kind.
 */
package com.norritec.base.support.migration.md.fields;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.support.migration.md.AbstractTableFieldMetaData;
import com.norritec.base.support.migration.md.TableFieldVisitor;

/**
 * A date and time column, held as a DateTime; its text form is the ISO date and time.
 */
public class DateTimeTableFieldMetaData extends AbstractTableFieldMetaData<DateTime> {

  public DateTimeTableFieldMetaData(TableField tableField, Field field) {
    super(tableField, field);
  }

  public DateTimeTableFieldMetaData(String tableName, String fieldName, boolean nullable) {
    super(tableName, fieldName, nullable);
  }

  @Override
  public String getBluePrintFieldType() {
    return "08";
  }

  @Override
  public void visit(TableFieldVisitor visitor) {
    visitor.visitDateTimeField(this);
  }

  @Override
  public DateTime selectFrom(SQLResultRow row, String columnName) {
    return row.getDateTime(columnName);
  }

  @Override
  public void bindFromString(PreparedStatement statement, String bindName, String value) {
    // Null, empty or whitespace-only text binds a null value. Other text is trimmed before
    // DateTime.fromIso parses it, so padding around an ISO value is accepted.
    statement.bindDateTime(bindName, value == null || value.trim().length() == 0 ? null : DateTime.fromIso(value.trim()));
  }
}
