/*
 * Binds a TimeInterval as the Long from getAsSeconds(), through setLong. A null interval is bound
 * as SQL NULL of type NUMERIC.
 */
package com.norritec.base.support.sql.type;

import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.api.sql.PreparedStatement;

import java.sql.SQLException;
import java.sql.Types;

/**
 * Binds a duration as its number of seconds, the way duration columns store it.
 */
public class TimeIntervalSQLType extends SQLType<TimeInterval, Long> {

  public TimeIntervalSQLType(PreparedStatement statement, String name) {
    super(statement, name);
  }

  @Override
  public String getTypeLabel() {
    return "timeInterval";
  }

  @Override
  protected Long toJDBCValue(TimeInterval value) {
    return value.getAsSeconds();
  }

  @Override
  protected int getNullSQLType() {
    return Types.NUMERIC;
  }

  @Override
  protected void bind(java.sql.PreparedStatement rawStatement, int index, Long value) throws SQLException {
    // setLong unboxes the value; the value is not null here, because the base class binds null
    // values with setNull.
    rawStatement.setLong(index, value);
  }
}
