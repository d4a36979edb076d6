/*
 * Converts between a one-character switch column and the Bool datatype, reading and writing
 * through Hibernate's StringType. Both directions check isNullable() from NullableType to choose
 * between SQL null and the false value. The true/false mapping in toColumnValue is shared by
 * parameter binding, SQL literals and the XML form.
 */
package com.norritec.base.support.hibernatetypes;

import com.norritec.base.api.datatypes.Bool;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.type.StringType;
import org.hibernate.usertype.EnhancedUserType;

/**
 * Maps a switch column ('Y' or 'N') to a Bool. A null column reads as false; a null Bool is
 * written as 'N'. The literals true and false of a query are written as 'Y' and 'N'.
 */
public class BoolType extends NullableType implements EnhancedUserType {

  private static final int[] SQL_TYPES = {Types.CHAR};

  private static final String TRUE_VALUE = "Y";
  private static final String FALSE_VALUE = "N";

  @Override
  public int[] sqlTypes() {
    return SQL_TYPES;
  }

  @Override
  public Class returnedClass() {
    return Bool.class;
  }

  @Override
  public Object nullSafeGet(ResultSet rs, String[] names, SessionImplementor session, Object owner)
      throws HibernateException, SQLException {
    String value = StringType.INSTANCE.nullSafeGet(rs, names[0], session);
    // A null column stays null only for a nullable mapping; otherwise it becomes Bool.FALSE.
    if (value == null) {
      return isNullable() ? null : Bool.FALSE;
    }
    // Blanks are trimmed and case is ignored, so 'y ' reads as true; any other text, such as 'X',
    // reads as false.
    return Bool.valueOf(TRUE_VALUE.equalsIgnoreCase(value.trim()));
  }

  @Override
  public void privateNullSafeSet(PreparedStatement st, Object value, int index, SessionImplementor session)
      throws HibernateException, SQLException {
    String stringValue;
    if (value == null) {
      stringValue = isNullable() ? null : FALSE_VALUE;
    } else {
      stringValue = toColumnValue(value);
    }
    StringType.INSTANCE.nullSafeSet(st, stringValue, index, session);
  }

  private static String toColumnValue(Object value) {
    // A Bool uses isTrue(); anything else goes through Boolean.parseBoolean of its text, so
    // Boolean.TRUE or "TRUE" gives 'Y' while the String "Y" gives 'N'.
    boolean isTrue = value instanceof Bool ? ((Bool) value).isTrue() : Boolean.parseBoolean(String.valueOf(value));
    return isTrue ? TRUE_VALUE : FALSE_VALUE;
  }

  @Override
  public String objectToSQLString(Object value) {
    // Produces a quoted literal such as 'Y' for embedding in generated SQL.
    return "'" + toColumnValue(value) + "'";
  }

  @Override
  public String toXMLString(Object value) {
    return toColumnValue(value);
  }

  @Override
  public Object fromXMLString(String xmlValue) {
    // A null XML value never equals "Y", so it reads as false.
    return Bool.valueOf(TRUE_VALUE.equalsIgnoreCase(xmlValue == null ? null : xmlValue.trim()));
  }
}
