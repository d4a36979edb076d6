/*
 * Binds the framework Time as a java.sql.Time built from its hours, minutes and seconds, through
 * setTime. A null value is bound as SQL NULL of type TIME.
 */
package com.norritec.base.support.sql.type;

import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.sql.PreparedStatement;

import java.sql.SQLException;
import java.sql.Types;
import java.time.LocalTime;

/**
 * Binds a time of day in whole seconds.
 */
public class TimeSQLType extends SQLType<Time, java.sql.Time> {

  public TimeSQLType(PreparedStatement statement, String name) {
    super(statement, name);
  }

  @Override
  public String getTypeLabel() {
    return "time";
  }

  @Override
  protected java.sql.Time toJDBCValue(Time value) {
    // Only hours, minutes and seconds are carried over. LocalTime.of throws DateTimeException for
    // hours outside 0-23 or minutes and seconds outside 0-59.
    return java.sql.Time.valueOf(LocalTime.of(value.getHours(), value.getMinutes(), value.getSeconds()));
  }

  @Override
  protected int getNullSQLType() {
    return Types.TIME;
  }

  @Override
  protected void bind(java.sql.PreparedStatement rawStatement, int index, java.sql.Time value) throws SQLException {
    rawStatement.setTime(index, value);
  }
}
