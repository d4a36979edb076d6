/*
 * Converts between a DATE column and the Date datatype. Reading goes through Hibernate's DateType
 * and java.time.LocalDate; writing is left entirely to Date.bindToSQL.
 */
package com.norritec.base.support.hibernatetypes;

import com.norritec.base.api.datatypes.Date;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SessionImplementor;

/**
 * Maps a DATE column to a Date.
 */
public class DateType extends NullableType {

  private static final int[] SQL_TYPES = {Types.DATE};

  @Override
  public int[] sqlTypes() {
    return SQL_TYPES;
  }

  @Override
  public Class returnedClass() {
    return Date.class;
  }

  @Override
  public Object nullSafeGet(ResultSet rs, String[] names, SessionImplementor session, Object owner)
      throws HibernateException, SQLException {
    // The value is cast to java.sql.Date so that toLocalDate can take its calendar day; a null
    // column gives a null Date.
    java.sql.Date value = (java.sql.Date) org.hibernate.type.DateType.INSTANCE.nullSafeGet(rs, names[0], session);
    return value == null ? null : Date.fromLocalDate(value.toLocalDate());
  }

  @Override
  public void privateNullSafeSet(PreparedStatement st, Object value, int index, SessionImplementor session)
      throws HibernateException, SQLException {
    // A null value is passed on to Date.bindToSQL as is; isNullable() is not consulted here.
    Date.bindToSQL(st, index, (Date) value);
  }
}
