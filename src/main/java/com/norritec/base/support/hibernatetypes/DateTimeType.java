/*
 * Converts between a TIMESTAMP column and the DateTime datatype. Hibernate's TimestampType does
 * the JDBC reads and writes, and DateTime converts to and from java.sql.Timestamp.
 */
package com.norritec.base.support.hibernatetypes;

import com.norritec.base.api.datatypes.DateTime;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.type.TimestampType;

/**
 * Maps a TIMESTAMP column to a DateTime.
 */
public class DateTimeType extends NullableType {

  private static final int[] SQL_TYPES = {Types.TIMESTAMP};

  @Override
  public int[] sqlTypes() {
    return SQL_TYPES;
  }

  @Override
  public Class returnedClass() {
    return DateTime.class;
  }

  @Override
  public Object nullSafeGet(ResultSet rs, String[] names, SessionImplementor session, Object owner)
      throws HibernateException, SQLException {
    java.util.Date value = TimestampType.INSTANCE.nullSafeGet(rs, names[0], session);
    if (value == null) {
      return null;
    }
    // TimestampType returns a java.util.Date that need not be a Timestamp; such a value is
    // rewrapped from its milliseconds, so DateTime.fromTimestamp always receives a Timestamp.
    return DateTime.fromTimestamp(value instanceof Timestamp ? (Timestamp) value : new Timestamp(value.getTime()));
  }

  @Override
  public void privateNullSafeSet(PreparedStatement st, Object value, int index, SessionImplementor session)
      throws HibernateException, SQLException {
    // A null DateTime is bound as SQL null whatever the mapping's nullability, since isNullable()
    // is not consulted here.
    TimestampType.INSTANCE.nullSafeSet(st, value == null ? null : ((DateTime) value).toTimestamp(), index, session);
  }
}
