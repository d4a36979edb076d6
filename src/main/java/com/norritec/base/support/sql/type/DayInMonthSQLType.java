/*
 * Binds a day in month as text from its toString form through setString. With no getNullSQLType
 * override, the base class binds a null value as SQL NULL of type VARCHAR.
 */
package com.norritec.base.support.sql.type;

import com.norritec.base.api.datatypes.DayInMonth;
import com.norritec.base.api.sql.PreparedStatement;

import java.sql.SQLException;

/**
 * Binds a day in month as the four-character text its columns hold.
 */
public class DayInMonthSQLType extends SQLType<DayInMonth, String> {

  public DayInMonthSQLType(PreparedStatement statement, String name) {
    super(statement, name);
  }

  @Override
  public String getTypeLabel() {
    return "dayInMonth";
  }

  @Override
  protected String toJDBCValue(DayInMonth value) {
    // This is called only for non-null values, because bindAllIndices checks for null first.
    return value.toString();
  }

  @Override
  protected void bind(java.sql.PreparedStatement rawStatement, int index, String value) throws SQLException {
    rawStatement.setString(index, value);
  }
}
