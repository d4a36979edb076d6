package com.norritec.base.support.hibernatetypes;

import com.norritec.base.api.datatypes.Id;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.usertype.ParameterizedType;
import org.hibernate.usertype.UserType;

/**
 * Base of the framework's Hibernate types for immutable values. The mapping parameter "nullable"
 * ("true" or "false", default false) tells whether the column may hold SQL null; the subclasses
 * store a default value instead of null in columns that may not.
 */
public abstract class NullableType implements UserType, ParameterizedType {

  public static final String NULLABLE_PARAMETER = "nullable";

  private boolean nullable;

  public boolean isNullable() {
    return nullable;
  }

  @Override
  public void setParameterValues(Properties parameters) {
    nullable = parameters != null && Boolean.parseBoolean(parameters.getProperty(NULLABLE_PARAMETER));
  }

  @Override
  public abstract int[] sqlTypes();

  @Override
  public abstract Class returnedClass();

  /**
   * Reads the value from the result set.
   */
  public abstract Object nullSafeGet(ResultSet rs, String[] names, SessionImplementor session, Object owner)
      throws HibernateException, SQLException;

  /**
   * Writes the value to the statement parameter.
   */
  public abstract void privateNullSafeSet(PreparedStatement st, Object value, int index, SessionImplementor session)
      throws HibernateException, SQLException;

  @Override
  public Object nullSafeGet(ResultSet rs, String[] names, SharedSessionContractImplementor session, Object owner)
      throws HibernateException, SQLException {
    return nullSafeGet(rs, names, (SessionImplementor) session, owner);
  }

  @Override
  public void nullSafeSet(PreparedStatement st, Object value, int index, SharedSessionContractImplementor session)
      throws HibernateException, SQLException {
    privateNullSafeSet(st, value, index, (SessionImplementor) session);
  }

  /**
   * An id without a value (its null key) equals null: the persistent classes keep null where the
   * column holds the null key.
   */
  @Override
  public boolean equals(Object first, Object second) throws HibernateException {
    if (isNullValue(first) && isNullValue(second)) {
      return true;
    }
    return first == null ? second == null : first.equals(second);
  }

  @Override
  public int hashCode(Object value) throws HibernateException {
    return isNullValue(value) ? 0 : value.hashCode();
  }

  static boolean isNullValue(Object value) {
    return value == null || (value instanceof Id && ((Id) value).isNull());
  }

  /**
   * The values are immutable, so the value itself serves as its copy.
   */
  @Override
  public Object deepCopy(Object value) throws HibernateException {
    return value;
  }

  @Override
  public boolean isMutable() {
    return false;
  }

  @Override
  public Serializable disassemble(Object value) throws HibernateException {
    return (Serializable) value;
  }

  @Override
  public Object assemble(Serializable cached, Object owner) throws HibernateException {
    return cached;
  }

  @Override
  public Object replace(Object original, Object target, Object owner) throws HibernateException {
    return original;
  }
}
