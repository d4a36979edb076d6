package com.norritec.base.support.sql.type;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.support.context.SessionHolder;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.time.LocalDateTime;
import java.util.Calendar;

/**
 * Binds a date and time as a timestamp of whole seconds. The session's database helper binds it,
 * since some databases store date-times in a type of their own.
 */
public class DateTimeSQLType extends SQLType<DateTime, Timestamp> {

  public DateTimeSQLType(PreparedStatement statement, String name) {
    super(statement, name);
  }

  @Override
  public String getTypeLabel() {
    return "dateTime";
  }

  @Override
  protected Timestamp toJDBCValue(DateTime value) {
    return Timestamp.valueOf(LocalDateTime.of(value.getYear(), value.getMonth(), value.getDay(),
        value.getHours(), value.getMinutes(), value.getSeconds()));
  }

  @Override
  protected int getNullSQLType() {
    return Types.TIMESTAMP;
  }

  @Override
  protected void bind(java.sql.PreparedStatement rawStatement, int index, Timestamp value) throws SQLException {
    SessionHolder.getSession().getDatabaseHelper().bindTimestamp(rawStatement, index, value,
        Calendar.getInstance());
  }
}
