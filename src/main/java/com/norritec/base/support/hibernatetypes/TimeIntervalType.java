/*
 * Stores a TimeInterval as a NUMERIC count of seconds and reads it back, using BigDecimal in both
 * directions. The nullable flag from the base class decides whether a missing value is stored as
 * SQL null or as zero.
 */
package com.norritec.base.support.hibernatetypes;

import com.norritec.base.api.datatypes.TimeInterval;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.type.BigDecimalType;

/**
 * Maps a numeric column holding a number of seconds to a TimeInterval.
 */
public class TimeIntervalType extends NullableType {

  private static final int[] SQL_TYPES = {Types.NUMERIC};

  @Override
  public int[] sqlTypes() {
    return SQL_TYPES;
  }

  @Override
  public Class returnedClass() {
    return TimeInterval.class;
  }

  @Override
  public Object nullSafeGet(ResultSet rs, String[] names, SessionImplementor session, Object owner)
      throws HibernateException, SQLException {
    // Reading through Hibernate's BigDecimal type keeps SQL NULL as null instead of turning it
    // into zero.
    BigDecimal seconds = BigDecimalType.INSTANCE.nullSafeGet(rs, names[0], session);
    if (seconds == null) {
      return isNullable() ? null : TimeInterval.ZERO;
    }
    // toPlainString avoids exponent notation; for example, a BigDecimal of 1.2E+3 is passed on as
    // "1200".
    return TimeInterval.fromSecondsString(seconds.toPlainString());
  }

  @Override
  public void privateNullSafeSet(PreparedStatement st, Object value, int index, SessionImplementor session)
      throws HibernateException, SQLException {
    BigDecimal seconds = null;
    if (value != null) {
      // Example: a null interval writes 0 when nullable is false and SQL null when it is true.
      seconds = BigDecimal.valueOf(((TimeInterval) value).getAsSeconds());
    } else if (!isNullable()) {
      seconds = BigDecimal.ZERO;
    }
    BigDecimalType.INSTANCE.nullSafeSet(st, seconds, index, session);
  }
}
