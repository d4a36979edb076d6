/*
 * Describes a duration column held as a TimeInterval, with precision and sign from the integer
 * base. Its text form is a count of seconds, written by toSecondsString and read back by
 * fromSecondsString.
 */
package com.norritec.base.support.migration.md.fields;

import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.support.migration.md.TableFieldVisitor;

/**
 * A duration column, a number of seconds held as a TimeInterval.
 */
public class DurationTableFieldMetaData extends AbstractIntegerTableFieldMetaData<TimeInterval> {

  public DurationTableFieldMetaData(TableField tableField, Field field) {
    super(tableField, field);
  }

  public DurationTableFieldMetaData(String tableName, String fieldName, boolean nullable, int precision, boolean isSigned) {
    super(tableName, fieldName, nullable, precision, isSigned);
  }

  @Override
  public String getBluePrintFieldType() {
    return "12";
  }

  @Override
  public void visit(TableFieldVisitor visitor) {
    visitor.visitDurationField(this);
  }

  @Override
  public TimeInterval selectFrom(SQLResultRow row, String columnName) {
    return row.getTimeInterval(columnName);
  }

  @Override
  public void bindFromString(PreparedStatement statement, String bindName, String value) {
    // Blank or null text binds a null interval; other text is trimmed and parsed as seconds.
    statement.bindTimeInterval(bindName,
        value == null || value.trim().length() == 0 ? null : TimeInterval.fromSecondsString(value.trim()));
  }

  @Override
  public String toString(Object value) {
    // Writes the seconds string that bindFromString accepts.
    return value == null ? null : ((TimeInterval) value).toSecondsString();
  }
}
