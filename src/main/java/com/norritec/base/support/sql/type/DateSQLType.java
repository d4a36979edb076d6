/*
 * Binds a framework Date by handing it to Date.bindToSQL. The base class's default toJDBCValue
 * passes the value through unchanged, and a null value is bound as SQL NULL of type DATE instead.
 */
package com.norritec.base.support.sql.type;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;

import java.sql.SQLException;
import java.sql.Types;

/**
 * Binds a date; the date itself knows its SQL form.
 */
public class DateSQLType extends SQLType<Date, Date> {

  public DateSQLType(PreparedStatement statement, String name) {
    super(statement, name);
  }

  @Override
  public String getTypeLabel() {
    return "date";
  }

  @Override
  protected int getNullSQLType() {
    return Types.DATE;
  }

  @Override
  protected void bind(java.sql.PreparedStatement rawStatement, int index, Date value) throws SQLException {
    Date.bindToSQL(rawStatement, index, value);
  }
}
