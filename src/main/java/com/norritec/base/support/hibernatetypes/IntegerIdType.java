/*
 * Converts between a numeric key column and an IntegerId subclass named in the mapping.
 * setParameterValues resolves the class and its BigInteger constructor once. Reads then build an
 * id reflectively from each column value, and writes take the id's BigInteger back out.
 * isNullable() from NullableType decides whether a missing value is written as zero or as SQL
 * null.
 */
package com.norritec.base.support.hibernatetypes;

import com.norritec.base.api.datatypes.IntegerId;
import com.norritec.base.common.ClassUtils;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.Constructor;
import java.math.BigInteger;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Properties;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.type.BigIntegerType;

/**
 * Maps a numeric key column to the entity's IntegerId class, named by the mapping parameter
 * "class". A null column reads as zero, the null key; a null id is written as zero, or as SQL
 * null where the mapping declares the column nullable.
 */
public class IntegerIdType extends NullableType {

  private static final Logger logger = LoggerFactory.getLogger(IntegerIdType.class);

  public static final String CLASS_PARAMETER = "class";

  private static final int[] SQL_TYPES = {Types.NUMERIC};

  private Class<? extends IntegerId> idClass;
  private Constructor<? extends IntegerId> constructor;

  @SuppressWarnings("unchecked")
  @Override
  public void setParameterValues(Properties parameters) {
    // Passes the parameters on to NullableType before the id class is resolved.
    super.setParameterValues(parameters);
    String className = parameters == null ? null : parameters.getProperty(CLASS_PARAMETER);
    if (className == null) {
      throw LoggedException.raised(logger, "Missing '" + CLASS_PARAMETER + "' parameter for " + getClass().getName());
    }
    try {
      idClass = (Class<? extends IntegerId>) ClassUtils.loadClass(className.trim());
      // The id class must have a public constructor that takes a BigInteger; a missing class or a
      // missing constructor is wrapped and logged as a single failure.
      constructor = idClass.getConstructor(BigInteger.class);
    } catch (Exception e) {
      throw LoggedException.wrap(logger, "Unable to use id class " + className, e);
    }
  }

  @Override
  public int[] sqlTypes() {
    return SQL_TYPES;
  }

  @Override
  public Class returnedClass() {
    return idClass;
  }

  @Override
  public Object nullSafeGet(ResultSet rs, String[] names, SessionImplementor session, Object owner)
      throws HibernateException, SQLException {
    BigInteger value = BigIntegerType.INSTANCE.nullSafeGet(rs, names[0], session);
    try {
      // A SQL null is replaced by zero before construction, so a NULL column yields the id of
      // value 0 and never a null reference.
      return constructor.newInstance(value == null ? BigInteger.ZERO : value);
    } catch (ReflectiveOperationException e) {
      throw LoggedException.wrap(logger, "Unable to create " + idClass.getName() + " from " + value, e);
    }
  }

  @Override
  public void privateNullSafeSet(PreparedStatement st, Object value, int index, SessionImplementor session)
      throws HibernateException, SQLException {
    BigInteger number = isNullValue(value) ? null : ((IntegerId<?>) value).getIdValue();
    // A null id, or one whose value is null, is bound as zero when the mapping is not nullable and
    // as SQL null when it is.
    BigIntegerType.INSTANCE.nullSafeSet(st, number == null && !isNullable() ? BigInteger.ZERO : number, index, session);
  }
}
