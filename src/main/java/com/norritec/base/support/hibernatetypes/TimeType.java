/*
 * Converts a SQL TIME column to and from the framework's Time, going through java.sql.Time and
 * LocalTime and using Hibernate's own TimeType for JDBC access. A null value stays null in both
 * directions; the nullable flag is not consulted.
 */
package com.norritec.base.support.hibernatetypes;

import com.norritec.base.api.datatypes.Time;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.time.LocalTime;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SessionImplementor;

/**
 * Maps a time of day column to a Time.
 */
public class TimeType extends NullableType {

  private static final int[] SQL_TYPES = {Types.TIME};

  @Override
  public int[] sqlTypes() {
    return SQL_TYPES;
  }

  @Override
  public Class returnedClass() {
    return Time.class;
  }

  @Override
  public Object nullSafeGet(ResultSet rs, String[] names, SessionImplementor session, Object owner)
      throws HibernateException, SQLException {
    // Fully qualified because this class has the same simple name, TimeType.
    java.util.Date value = org.hibernate.type.TimeType.INSTANCE.nullSafeGet(rs, names[0], session);
    if (value == null) {
      return null;
    }
    // Only hour, minute and second are carried over, so a column value of 13:45:30.250 becomes
    // Time(13, 45, 30) without its fraction.
    LocalTime time = new java.sql.Time(value.getTime()).toLocalTime();
    return new Time(time.getHour(), time.getMinute(), time.getSecond());
  }

  @Override
  public void privateNullSafeSet(PreparedStatement st, Object value, int index, SessionImplementor session)
      throws HibernateException, SQLException {
    // On write, the value goes through toLocalTime and java.sql.Time.valueOf, the reverse of the
    // read path.
    java.sql.Time time = value == null ? null : java.sql.Time.valueOf(((Time) value).toLocalTime());
    org.hibernate.type.TimeType.INSTANCE.nullSafeSet(st, time, index, session);
  }
}
