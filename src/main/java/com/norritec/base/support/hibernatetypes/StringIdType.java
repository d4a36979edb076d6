/*
 * Converts a VARCHAR key column to and from an instance of a StringId subclass loaded when the
 * mapping is configured. setParameterValues must run before any read or write: it reads "nullable"
 * through the base class and "key", loads the class, and finds its public one-String constructor,
 * which nullSafeGet then calls reflectively for each row. Writes store getIdValue() and replace a
 * null id or an empty value with a single blank. When key is true, a null or all-blank column
 * reads as null rather than as an id.
 */
package com.norritec.base.support.hibernatetypes;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.common.ClassUtils;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.Constructor;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Properties;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.type.StringType;

/**
 * Maps a character key column to the entity's StringId class, named by the mapping parameter
 * "class". A null column reads as the id class's NULL key; a null id is written as blanks. With
 * the parameter "key" true (an entity's own key, which its references read too) a blank column,
 * which is no key, reads as null.
 */
public class StringIdType extends NullableType {

  private static final Logger logger = LoggerFactory.getLogger(StringIdType.class);

  public static final String CLASS_PARAMETER = "class";

  public static final String KEY_PARAMETER = "key";

  private static final int[] SQL_TYPES = {Types.VARCHAR};

  private Class<? extends StringId> idClass;
  /**
   * Looked up once per mapping, so reading a row does not repeat the reflective constructor
   * search.
   */
  private Constructor<? extends StringId> constructor;
  private boolean key;

  @SuppressWarnings("unchecked")
  @Override
  public void setParameterValues(Properties parameters) {
    super.setParameterValues(parameters);
    // Only the text "true", in any letter case, sets key; a missing parameter or any other text
    // leaves it false.
    key = parameters != null && Boolean.parseBoolean(parameters.getProperty(KEY_PARAMETER));
    String className = parameters == null ? null : parameters.getProperty(CLASS_PARAMETER);
    if (className == null) {
      throw LoggedException.raised(logger, "Missing '" + CLASS_PARAMETER + "' parameter for " + getClass().getName());
    }
    try {
      idClass = (Class<? extends StringId>) ClassUtils.loadClass(className.trim());
      // Requires a public constructor taking a String. A missing constructor raises
      // NoSuchMethodException, which is wrapped below together with class-loading failures.
      constructor = idClass.getConstructor(String.class);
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
    String value = StringType.INSTANCE.nullSafeGet(rs, names[0], session);
    // Example: with key true, a column holding "   " reads as null; with key false the id is built
    // from "   " unchanged, and a null column builds it from "".
    if (key && (value == null || value.trim().isEmpty())) {
      return null;
    }
    try {
      // The constructor receives the raw column text with its blanks; nothing is trimmed here.
      return constructor.newInstance(value == null ? "" : value);
    } catch (ReflectiveOperationException e) {
      // Exceptions thrown inside the constructor arrive as InvocationTargetException and are
      // wrapped here together with the column text that caused them.
      throw LoggedException.wrap(logger, "Unable to create " + idClass.getName() + " from '" + value + "'", e);
    }
  }

  @Override
  public void privateNullSafeSet(PreparedStatement st, Object value, int index, SessionImplementor session)
      throws HibernateException, SQLException {
    // Example: a null id writes " ", an id whose getIdValue() is "" also writes " ", and "ABC" is
    // written unchanged.
    String stringValue = value == null ? " " : ((StringId<?>) value).getIdValue();
    if (stringValue.length() == 0) {
      stringValue = " ";
    }
    StringType.INSTANCE.nullSafeSet(st, stringValue, index, session);
  }
}
