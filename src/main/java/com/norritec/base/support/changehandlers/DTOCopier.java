package com.norritec.base.support.changehandlers;

import com.norritec.base.api.DataTransferObject;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Copies the values of one DTO into another of the same entity, such as the values a COBOL user
 * exit returned into the DTO being applied: every value the target can be set with and the source
 * can be read from.
 */
final class DTOCopier {

  private static final Logger logger = LoggerFactory.getLogger(DTOCopier.class);

  private DTOCopier() {
  }

  static void copyProperties(DataTransferObject from, DataTransferObject to, String entityName) {
    if (from == null || to == null || from == to) {
      return;
    }
    Method[] methods = to.getClass().getMethods();
    for (int i = 0; i < methods.length; i++) {
      Method setter = methods[i];
      if (!setter.getName().startsWith("set") || setter.getName().length() == 3
          || setter.getParameterTypes().length != 1 || Modifier.isStatic(setter.getModifiers())) {
        continue;
      }
      String propertyName = Character.toLowerCase(setter.getName().charAt(3)) + setter.getName().substring(4);
      Method getter = PropertyGetter.findGetter(from.getClass(), propertyName);
      if (getter == null || !wrap(setter.getParameterTypes()[0]).isAssignableFrom(wrap(getter.getReturnType()))) {
        continue;
      }
      try {
        setter.invoke(to, getter.invoke(from));
      } catch (IllegalAccessException e) {
        throw LoggedException.wrap(logger, "Cannot copy " + propertyName + " of " + entityName, e);
      } catch (InvocationTargetException e) {
        throw LoggedException.wrap(logger, "Error copying " + propertyName + " of " + entityName, e.getCause());
      }
    }
  }

  /**
   * Setters of primitive values take the value of the wrapper a getter returns.
   */
  private static Class<?> wrap(Class<?> type) {
    if (!type.isPrimitive()) {
      return type;
    }
    if (type == long.class) {
      return Long.class;
    }
    if (type == int.class) {
      return Integer.class;
    }
    if (type == boolean.class) {
      return Boolean.class;
    }
    return type;
  }
}
