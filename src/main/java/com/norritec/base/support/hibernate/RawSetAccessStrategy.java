/*
 * Lets Hibernate read and write a collection property through a pair of public methods found by
 * reflection rather than through the field or plain accessors. buildPropertyAccess derives both
 * method names from the property name, resolves the two methods once, and returns a PropertyAccess
 * that hands out those same two accessors on every request.
 */
package com.norritec.base.support.hibernate;

import java.lang.reflect.Method;
import java.util.Set;

import org.hibernate.PropertyAccessException;
import org.hibernate.property.access.spi.Getter;
import org.hibernate.property.access.spi.GetterMethodImpl;
import org.hibernate.property.access.spi.PropertyAccess;
import org.hibernate.property.access.spi.PropertyAccessStrategy;
import org.hibernate.property.access.spi.Setter;
import org.hibernate.property.access.spi.SetterMethodImpl;

/**
 * Reads and writes the set of a child collection "x" of a persistent class through its raw set
 * methods getRawX and setRawX, which keep the collection's list wrapper in step.
 */
public class RawSetAccessStrategy implements PropertyAccessStrategy {

  @Override
  public PropertyAccess buildPropertyAccess(Class containerJavaType, String propertyName) {
    // For property "children" the suffix is "RawChildren", so the methods looked up are
    // getRawChildren() and setRawChildren(Set); the name must not be empty, since its first
    // character is read.
    String suffix = "Raw" + Character.toUpperCase(propertyName.charAt(0)) + propertyName.substring(1);
    final Getter getter;
    final Setter setter;
    try {
      Method getMethod = containerJavaType.getMethod("get" + suffix);
      // getMethod finds only public methods, inherited ones included, and the setter's parameter
      // must be declared exactly as java.util.Set.
      Method setMethod = containerJavaType.getMethod("set" + suffix, Set.class);
      getter = new GetterMethodImpl(containerJavaType, propertyName, getMethod);
      setter = new SetterMethodImpl(containerJavaType, propertyName, setMethod);
    } catch (NoSuchMethodException e) {
      // If either method is missing, the mapping fails here, while Hibernate builds it.
      throw new PropertyAccessException(e, "No raw set methods", false, containerJavaType, propertyName);
    }
    return new PropertyAccess() {
      @Override
      public PropertyAccessStrategy getPropertyAccessStrategy() {
        return RawSetAccessStrategy.this;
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
}
