/*
 * Describes a month-in-year column held as a MonthInYear, with precision and sign from the integer
 * base. Its internal string form is written by toString and parsed when binding.
 */
package com.norritec.base.support.migration.md.fields;

import com.norritec.base.api.datatypes.MonthInYear;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.support.migration.md.TableFieldVisitor;

/**
 * A month in year column (YYYYMM as a number), held as a MonthInYear.
 */
public class MonthInYearFieldMetaData extends AbstractIntegerTableFieldMetaData<MonthInYear> {

  public MonthInYearFieldMetaData(TableField tableField, Field field) {
    super(tableField, field);
  }

  public MonthInYearFieldMetaData(String tableName, String fieldName, boolean nullable, int precision, boolean isSigned) {
    super(tableName, fieldName, nullable, precision, isSigned);
  }

  @Override
  public String getBluePrintFieldType() {
    return "13";
  }

  @Override
  public void visit(TableFieldVisitor visitor) {
    visitor.visitMonthInYearField(this);
  }

  @Override
  public MonthInYear selectFrom(SQLResultRow row, String columnName) {
    return row.getMonthInYear(columnName);
  }

  @Override
  public void bindFromString(PreparedStatement statement, String bindName, String value) {
    // Blank or null text binds null; other text is trimmed before MonthInYear.fromInternalString
    // parses it.
    statement.bindMonthInYear(bindName,
        value == null || value.trim().length() == 0 ? null : MonthInYear.fromInternalString(value.trim()));
  }

  @Override
  public String toString(Object value) {
    // Null stays null; any other value must be a MonthInYear, and its internal string is what
    // bindFromString reads back.
    return value == null ? null : ((MonthInYear) value).toInternalString();
  }
}
