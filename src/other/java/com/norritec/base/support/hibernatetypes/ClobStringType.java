/*
 * Hibernate type mapping a CLOB column to a String through TextType, with blank and null treated
 * as the same value. Reads turn NULL into an empty string for non-nullable mappings. Writes turn
 * blank values into NULL or a single space. equals counts two values as equal when both are blank
 * after trimming, so moving between blank and null does not count as a change.
 */
package com.norritec.base.support.hibernatetypes;

import com.norritec.shared.common.StringUtilities;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.type.TextType;

/**
 * Maps a CLOB column to a String, treating blank and null values alike.
 */
public class ClobStringType extends NullableType
{
  private static final int[] SQL_TYPES =
  { Types.CLOB };

  public int[] sqlTypes()
  {
    return ClobStringType.SQL_TYPES;
  }

  @Override
  public Class returnedClass()
  {
    return String.class;
  }

  public Object nullSafeGet(ResultSet rs, String[] names,
      SessionImplementor session, Object owner) throws HibernateException,
      SQLException
  {
     String value = (String) TextType.INSTANCE.nullSafeGet(rs, names[0],
        session);

    // A non-nullable mapping never hands null to callers; a NULL column reads as an empty string.
    if (!this.isNullable() && value == null)
    {
      return "";
    }

    return value;

  }

  @Override
  public void privateNullSafeSet(PreparedStatement st, Object value,
      int index, SessionImplementor session) throws HibernateException,
      SQLException
  {
    String strVal = (String) value;
    
    // A non-nullable column gets a single space rather than an empty string, so "" and "   " are
    // both stored as " ".
    if (StringUtilities.isBlankOrNull(strVal))
    {
      if (this.isNullable())
      {
        strVal = null;
      }
      else
      {
        strVal = " ";
      }
    }
    
    TextType.INSTANCE.nullSafeSet(st, strVal, index, session);
  }

  @Override
  public boolean equals(Object first, Object second) throws HibernateException
  {
    if (first == second)
    {
      return true;
    }

    String firstS = (String) first;
    String secondS = (String) second;

    // Trimmed before comparing, so " a " equals "a" and "  " equals null.
    firstS = (firstS == null) ? null : firstS.trim();
    secondS = (secondS == null) ? null : secondS.trim();

    if (StringUtilities.isBlankOrNull(firstS)
        && StringUtilities.isBlankOrNull(secondS))
    {
      return true;
    }
    // At this point at most one side is blank, so a null first value cannot match.
    if (firstS == null)
    {
      return false;
    }
    return firstS.equals(secondS);
  }

}
