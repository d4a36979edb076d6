package com.norritec.base.support.hibernatetypes;

import com.norritec.base.api.datatypes.HibernatePOJOIntegerId;

import java.math.BigInteger;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.type.BigIntegerType;

/**
 * Maps a numeric key column to the key class of a plain persistence object; the subclass names the
 * class and builds its instances.
 */
public abstract class HibernatePOJOIntegerIdType extends NullableType {

  private static final int[] SQL_TYPES = {Types.NUMERIC};

  /**
   * The key for the value read from the database.
   */
  protected abstract HibernatePOJOIntegerId getId(BigInteger value);

  @Override
  public int[] sqlTypes() {
    return SQL_TYPES;
  }

  @Override
  public Object nullSafeGet(ResultSet rs, String[] names, SessionImplementor session, Object owner)
      throws HibernateException, SQLException {
    BigInteger value = BigIntegerType.INSTANCE.nullSafeGet(rs, names[0], session);
    return value == null ? null : getId(value);
  }

  @Override
  public void privateNullSafeSet(PreparedStatement st, Object value, int index, SessionImplementor session)
      throws HibernateException, SQLException {
    BigInteger number = value == null ? null : ((HibernatePOJOIntegerId) value).getIdValue();
    BigIntegerType.INSTANCE.nullSafeSet(st, number, index, session);
  }
}
