/*
 * Binds a java.util.Date as a TIMESTAMP: toJDBCValue makes a java.sql.Timestamp from the date's
 * milliseconds, and bind calls setTimestamp.
 */
package com.norritec.base.support.sql.type;

import com.norritec.base.api.sql.PreparedStatement;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;

/**
 * Binds a java.util.Date as a timestamp of the same instant.
 */
public class JavaDateSQLType extends SQLType<Date, Timestamp> {

  public JavaDateSQLType(PreparedStatement statement, String name) {
    super(statement, name);
  }

  @Override
  public String getTypeLabel() {
    return "javaDate";
  }

  @Override
  protected Timestamp toJDBCValue(Date value) {
    // getTime counts milliseconds since the epoch, so a date of 1500 ms becomes a timestamp 1.5
    // seconds after the epoch.
    return new Timestamp(value.getTime());
  }

  @Override
  protected int getNullSQLType() {
    return Types.TIMESTAMP;
  }

  @Override
  protected void bind(java.sql.PreparedStatement rawStatement, int index, Timestamp value) throws SQLException {
    rawStatement.setTimestamp(index, value);
  }
}
