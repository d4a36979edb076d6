/*
 * Hibernate type that stores Money amounts in one NUMERIC column, converting between
 * java.math.BigDecimal and the ICU BigDecimal that Money holds. Null handling depends on
 * isNullable: a nullable mapping passes null through in both directions, and a non-nullable one
 * uses Money.ZERO instead.
 */
package com.norritec.base.support.hibernatetypes;

import com.norritec.base.api.datatypes.Money;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.type.BigDecimalType;

public class MoneyType extends NullableType
{
  private static final int[] SQL_TYPES =
  { Types.NUMERIC };

  public int[] sqlTypes()
  {
    return MoneyType.SQL_TYPES;
  }

  @Override
  public Class returnedClass()
  {
    return Money.class;
  }

  public Object nullSafeGet(ResultSet rs, String[] names,
    SessionImplementor session, Object owner) throws HibernateException,
    SQLException
  {
    BigDecimal javaDecimal = (BigDecimal) BigDecimalType.INSTANCE.nullSafeGet(
      rs, names[0], session);

    // With a non-nullable mapping, a SQL NULL reads as Money.ZERO rather than null.
    if (javaDecimal == null)
    {
      if (isNullable())
      {
        return null;
      }
      else
      {
        return Money.ZERO;
      }
    }
    
    // Fixes the amount at two decimal places, for example 12.5 becomes 12.50; a value that would
    // need rounding, such as 12.345, throws an ArithmeticException.
    com.ibm.icu.math.BigDecimal icuDecimal = new com.ibm.icu.math.BigDecimal(
      javaDecimal).setScale(2);

    // No money unit is known here; callers that need one construct the
    // Money themselves.
    return new Money(icuDecimal, null);
  }

  @Override
  public void privateNullSafeSet(PreparedStatement st, Object value,
    int index, SessionImplementor session) throws HibernateException,
    SQLException
  {
    BigDecimal javaDecimal = null;
    Money money = (Money) value;

    // A null Money writes SQL NULL unless the mapping is non-nullable, in which case zero is
    // written.
    if (money == null)
    {
      if (!this.isNullable())
      {
        javaDecimal = Money.ZERO.getAmount().toBigDecimal();
      }
    }
    else
    {
      javaDecimal = money.getAmount().toBigDecimal();
    }

    BigDecimalType.INSTANCE.nullSafeSet(st, javaDecimal, index, session);
  }

}
