package com.norritec.base.support.hibernate;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.hibernate.PropertyAccessException;
import org.hibernate.property.access.spi.Getter;
import org.hibernate.property.access.spi.GetterMethodImpl;
import org.hibernate.property.access.spi.PropertyAccess;
import org.hibernate.property.access.spi.PropertyAccessStrategy;
import org.hibernate.property.access.spi.Setter;
import org.hibernate.property.access.spi.SetterFieldImpl;

/**
 * Reads the key of a persistent object through its getId method and writes it to the private key
 * field that all persistent objects keep ("privateId"), since not every persistent class has a
 * setter for its key.
 */
public class IdAccessStrategy implements PropertyAccessStrategy {

  /** The key field of GenericPersistentEntity. */
  private static final String KEY_FIELD = "privateId";

  @Override
  public PropertyAccess buildPropertyAccess(Class containerJavaType, String propertyName) {
    final Getter getter;
    final Setter setter;
    try {
      Method getMethod = containerJavaType.getMethod("get" + Character.toUpperCase(propertyName.charAt(0))
          + propertyName.substring(1));
      getter = new GetterMethodImpl(containerJavaType, propertyName, getMethod);
      setter = new SetterFieldImpl(containerJavaType, propertyName, keyField(containerJavaType));
    } catch (NoSuchMethodException | NoSuchFieldException e) {
      throw new PropertyAccessException(e, "No key getter or key field", false, containerJavaType, propertyName);
    }
    return new PropertyAccess() {
      @Override
      public PropertyAccessStrategy getPropertyAccessStrategy() {
        return IdAccessStrategy.this;
      }

      @Override
      public Getter getGetter() {
        return getter;
      }

      @Override
      public Setter getSetter() {
        return setter;
      }
    };
  }

  private static Field keyField(Class<?> containerJavaType) throws NoSuchFieldException {
    for (Class<?> each = containerJavaType; each != null; each = each.getSuperclass()) {
      try {
        Field field = each.getDeclaredField(KEY_FIELD);
        field.setAccessible(true);
        return field;
      } catch (NoSuchFieldException e) {
        // look in the superclass
      }
    }
    throw new NoSuchFieldException(KEY_FIELD + " of " + containerJavaType.getName());
  }
}
