/*
 * Maps a Java String to a CLOB column, with blank and null values normalized on both read and
 * write. Reads go through the text type, and a null becomes "" when the column is not nullable.
 * Writes either build a Clob registered with the current framework session, or set plain text,
 * depending on FrameworkSession.USES_CLOB_TYPE. Equality ignores surrounding whitespace and treats
 * blank and null as the same value.
 */
package com.norritec.base.support.hibernatetypes;

import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.type.ClobType;
import org.hibernate.type.TextType;

/**
 * Maps a Java String to a CLOB column in the database.
 */
public class ClobStringType extends NullableType {

  private static final Logger logger = LoggerFactory.getLogger(ClobStringType.class);
  private static final int[] SQL_TYPES = { Types.CLOB };
  private static final String CLOB_TYPE = "clobType";

  /**
   * @see org.hibernate.type.Type#sqlType()
   */
  public int[] sqlTypes() {
    return SQL_TYPES;
  }

  /**
   * @see org.hibernate.type.Type#returnedClass()
   */
  @Override
  @SuppressWarnings("unchecked")
  public Class returnedClass() {
    return String.class;
  }

  /**
   * @see org.hibernate.type.Type#nullSafeGet(java.sql.ResultSet, java.lang.String[],
   * org.hibernate.engine.spi.SessionImplementor,
   * java.lang.Object)
   */
  public Object nullSafeGet(ResultSet rs, String[] names, SessionImplementor implementor,
      Object owner) throws HibernateException, SQLException {

    // Only the first column name is read, since this type maps to a single column.
    String value = (String) TextType.INSTANCE.nullSafeGet(rs, names[0], implementor);
    if ( ! isNullable() && value == null) {
      return "";
    }
    return value;
  }

  /**
   * @see org.hibernate.type.Type#nullSafeSet(java.sql.PreparedStatement, java.lang.Object,
   * int)
   */
  @Override
  public void privateNullSafeSet(PreparedStatement st, Object value, int index,
      SessionImplementor session) throws HibernateException, SQLException {

    String strVal = (String) value;

    // If client supports Clob, then replace the entry in the prepared statement with a Clob
    // and register the Clob object
    if (FrameworkSession.USES_CLOB_TYPE) {
      FrameworkSession fwSession = (FrameworkSession) SessionHolder.getSession();
      // On the Clob path a blank or null value always becomes a single space, even for nullable
      // columns, so a Clob is always created and bound.
      if (StringUtilities.isBlankOrNull(strVal)) {
        strVal = " ";
      }
      Clob clob = Hibernate.getLobCreator(session).createClob(strVal);
      fwSession.addUsedClob(clob);
      ClobType.INSTANCE.nullSafeSet(st, clob, index, session);

      // Otherwise, perform a safe set that will convert blanks to null or a single space
    } else {
      // Without Clob support, a blank or null value becomes null for nullable columns and a single
      // space otherwise; for example "   " is written as null when nullable and as " " when not.
      if (StringUtilities.isBlankOrNull(strVal)) {
        if (isNullable()) {
          strVal = null;
        } else {
          strVal = " ";
        }
      }
      TextType.INSTANCE.nullSafeSet(st, strVal, index, session);
    }
  }

  /**
   * @see org.hibernate.usertype.UserType#equals
   */
  @Override
  public boolean equals(Object first, Object second) throws HibernateException {
    if (first == second) {
      return true;
    }
    String firstS = (String) first;
    String secondS = (String) second;
    // Trimming first makes " a " equal "a", and the blank check below makes null, "" and "   " all
    // equal one another.
    firstS = firstS == null ? null : firstS.trim();
    secondS = secondS == null ? null : secondS.trim();
    if (StringUtilities.isBlankOrNull(firstS) && StringUtilities.isBlankOrNull(secondS)) {
      return true;
    }
    // A null here means the second value is non-blank, so the two differ.
    if (firstS == null) {
      return false;
    }
    return firstS.equals(secondS);
  }

}
