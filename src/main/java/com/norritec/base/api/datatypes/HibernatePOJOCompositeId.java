package com.norritec.base.api.datatypes;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Composite key of a plain persistence object. Its key properties are read through their bean
 * getters; two keys are equal when they are of the same class and all key properties are equal.
 */
public abstract class HibernatePOJOCompositeId implements Serializable {

  private static final long serialVersionUID = 1L;

  public abstract String getEntityName();

  /**
   * Names of the key properties that reference other persistence objects; their ids are compared.
   */
  public abstract String[] getManyToOneProperties();

  /**
   * Names of the key properties that hold plain values.
   */
  public abstract String[] getSimpleProperties();

  /**
   * The values of the key properties: the id properties of the references, then the simple
   * properties.
   */
  protected List<Object> keyValues() {
    List<Object> values = new ArrayList<Object>();
    for (String each : getManyToOneProperties()) {
      values.add(readProperty(each));
    }
    for (String each : getSimpleProperties()) {
      values.add(readProperty(each));
    }
    return values;
  }

  /**
   * The value of a character key column without its trailing blanks, so that keys read from CHAR
   * and VARCHAR columns compare alike; a value longer than the column is rejected. A null value
   * stays null.
   */
  protected String validateAndFormatStringComponent(String fieldName, String value, int maxLength) {
    return checkStringComponentLength(getEntityName(), fieldName, value, maxLength);
  }

  /**
   * The value without trailing blanks; rejected when it is longer than the column allows.
   */
  static String checkStringComponentLength(String entityName, String fieldName, String value, int maxLength) {
    if (value == null) {
      return null;
    }
    String result = StringUtilities.rightTrim(value);
    if (result.length() > maxLength) {
      throw LoggedException.raised("Key value of " + entityName + "." + fieldName.trim() + " is longer than "
          + maxLength + " characters: '" + result + "'");
    }
    return result;
  }

  private Object readProperty(String name) {
    try {
      for (PropertyDescriptor descriptor : Introspector.getBeanInfo(getClass()).getPropertyDescriptors()) {
        Method reader = descriptor.getReadMethod();
        if (descriptor.getName().equals(name) && reader != null) {
          reader.setAccessible(true);
          return reader.invoke(this);
        }
      }
    } catch (IntrospectionException e) {
      throw new IllegalStateException("Cannot inspect key class " + getClass().getName(), e);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot read key property " + name + " of " + getClass().getName(), e);
    }
    throw new IllegalStateException("Key class " + getClass().getName() + " has no readable property " + name);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    return other != null && other.getClass() == getClass()
        && keyValues().equals(((HibernatePOJOCompositeId) other).keyValues());
  }

  @Override
  public int hashCode() {
    return keyValues().hashCode();
  }

  @Override
  public String toString() {
    return getEntityName() + keyValues();
  }
}
