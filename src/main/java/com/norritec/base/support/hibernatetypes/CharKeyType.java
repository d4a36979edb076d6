package com.norritec.base.support.hibernatetypes;

import com.norritec.shared.common.StringUtilities;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.type.StringType;

/**
 * Maps a character column of a composite key to a String. A CHAR column gives its value padded with
 * blanks, while keys built in code may not be padded (or padded to another width), so values that
 * differ only in trailing blanks are the same key; values are read without their trailing blanks.
 */
public class CharKeyType extends NullableType {

  private static final int[] SQL_TYPES = {Types.CHAR};

  @Override
  public int[] sqlTypes() {
    return SQL_TYPES;
  }

  @Override
  public Class returnedClass() {
    return String.class;
  }

  @Override
  public Object nullSafeGet(ResultSet rs, String[] names, SessionImplementor session, Object owner)
      throws HibernateException, SQLException {
    String value = StringType.INSTANCE.nullSafeGet(rs, names[0], session);
    return value == null ? null : StringUtilities.rightTrim(value);
  }

  @Override
  public void privateNullSafeSet(PreparedStatement st, Object value, int index, SessionImplementor session)
      throws HibernateException, SQLException {
    String stringValue = (String) value;
    if (stringValue == null || stringValue.length() == 0) {
      stringValue = isNullable() ? null : " ";
    }
    StringType.INSTANCE.nullSafeSet(st, stringValue, index, session);
  }

  @Override
  public boolean equals(Object first, Object second) throws HibernateException {
    return first == null ? second == null
        : second != null && StringUtilities.rightTrim((String) first).equals(StringUtilities.rightTrim((String) second));
  }

  @Override
  public int hashCode(Object value) throws HibernateException {
    return value == null ? 0 : StringUtilities.rightTrim((String) value).hashCode();
  }
}
