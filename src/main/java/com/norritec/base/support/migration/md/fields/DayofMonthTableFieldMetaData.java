/*
 * Describes a four-character day-in-month column held as a DayInMonth. Its internal string form is
 * used both when binding text and when turning a value back into text, so toString output is the
 * form bindFromString parses.
 */
package com.norritec.base.support.migration.md.fields;

import com.norritec.base.api.datatypes.DayInMonth;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.support.migration.md.TableFieldVisitor;
import com.norritec.shared.common.StringUtilities;

/**
 * A day in month column: MMDD in four characters, held as a DayInMonth.
 */
public class DayofMonthTableFieldMetaData extends AbstractCharacterBasedTableFieldMetaData<DayInMonth> {

  public DayofMonthTableFieldMetaData(TableField tableField, Field field) {
    // The width is fixed at four characters whatever the field's precision.
    super(tableField, field, 4);
  }

  public DayofMonthTableFieldMetaData(String tableName, String fieldName, int size, boolean nullable) {
    super(tableName, fieldName, size, nullable);
  }

  @Override
  public String getBluePrintFieldType() {
    return "03";
  }

  @Override
  public void visit(TableFieldVisitor visitor) {
    visitor.visitDayOfMonthField(this);
  }

  @Override
  public DayInMonth selectFrom(SQLResultRow row, String columnName) {
    return row.getDayInMonth(columnName);
  }

  @Override
  public void bindFromString(PreparedStatement statement, String bindName, String value) {
    // StringUtilities.isBlankOrNull decides blankness; non-blank text is trimmed before
    // DayInMonth.fromInternalString parses it.
    statement.bindDayInMonth(bindName, StringUtilities.isBlankOrNull(value) ? null : DayInMonth.fromInternalString(value.trim()));
  }

  @Override
  public String toString(Object value) {
    // Null stays null; any other value must be a DayInMonth.
    return value == null ? null : ((DayInMonth) value).toInternalString();
  }
}
