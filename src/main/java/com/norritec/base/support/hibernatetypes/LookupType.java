/*
 * Converts a single CHAR column to and from an instance of a lookup interface chosen when the
 * mapping is configured. setParameterValues must run before any read or write: it lets the base
 * class read "nullable" and then loads the interface that returnedClass and nullSafeGet depend on.
 * On read, the column text goes to LookupHelper to get the instance. On write, the lookup's
 * value() is stored, and an empty or missing value becomes SQL null or a single blank depending on
 * the nullable flag.
 */
package com.norritec.base.support.hibernatetypes;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.common.ClassUtils;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Properties;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.type.StringType;

/**
 * Maps a lookup flag column to the lookup interface named by the mapping parameter "class". A null
 * column reads as the blank value; a null lookup is written as a blank.
 */
public class LookupType extends NullableType {

  private static final Logger logger = LoggerFactory.getLogger(LookupType.class);

  public static final String CLASS_PARAMETER = "class";

  private static final int[] SQL_TYPES = {Types.CHAR};

  private Class<? extends Lookup> lookupInterface;

  @SuppressWarnings("unchecked")
  @Override
  public void setParameterValues(Properties parameters) {
    // The base class must read "nullable" first, because both reading and writing branch on
    // isNullable().
    super.setParameterValues(parameters);
    String className = parameters == null ? null : parameters.getProperty(CLASS_PARAMETER);
    if (className == null) {
      // A missing class parameter fails at configuration time instead of leaving lookupInterface
      // null for returnedClass and nullSafeGet to hit later.
      throw LoggedException.raised(logger, "Missing '" + CLASS_PARAMETER + "' parameter for " + getClass().getName());
    }
    try {
      lookupInterface = (Class<? extends Lookup>) ClassUtils.loadClass(className.trim());
    } catch (ClassNotFoundException e) {
      throw LoggedException.wrap(logger, "Unable to use lookup class " + className, e);
    }
  }

  @Override
  public int[] sqlTypes() {
    return SQL_TYPES;
  }

  @Override
  public Class returnedClass() {
    return lookupInterface;
  }

  @Override
  public Object nullSafeGet(ResultSet rs, String[] names, SessionImplementor session, Object owner)
      throws HibernateException, SQLException {
    // Only the first column name is read, because this type maps exactly one column.
    String value = StringType.INSTANCE.nullSafeGet(rs, names[0], session);
    // Example: a null column with nullable false becomes "" and yields the blank lookup; with
    // nullable true the result is null.
    if (value == null && isNullable()) {
      return null;
    }
    return LookupHelper.getLookupInstance(lookupInterface, value == null ? "" : value);
  }

  @Override
  public void privateNullSafeSet(PreparedStatement st, Object value, int index, SessionImplementor session)
      throws HibernateException, SQLException {
    // Example: a null lookup, or one whose value() is "" or null, writes " " when nullable is
    // false and SQL null when it is true; a value such as "A" is written unchanged.
    String stringValue = value == null ? null : ((Lookup) value).value();
    if (stringValue == null || stringValue.length() == 0) {
      stringValue = isNullable() ? null : " ";
    }
    StringType.INSTANCE.nullSafeSet(st, stringValue, index, session);
  }
}
