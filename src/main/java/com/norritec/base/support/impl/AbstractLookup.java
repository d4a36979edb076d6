package com.norritec.base.support.impl;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.domain.common.lookup.LookupField;
import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.domain.common.lookup.LookupValue;
import com.norritec.base.domain.common.lookup.LookupValue_Id;
import com.norritec.shared.common.LoggedException;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Behavior shared by every lookup: two lookups are equal when they belong to the same lookup field
 * and hold the same value (trailing blanks aside).
 */
public abstract class AbstractLookup implements Lookup {

  private static final long serialVersionUID = 1L;

  @Override
  public abstract String fieldName();

  @Override
  public abstract int getFieldSize();

  @Override
  public abstract String value();

  @Override
  public String trimmedValue() {
    return value().trim();
  }

  @Override
  public boolean isBlankLookupValue() {
    return trimmedValue().length() == 0;
  }

  /**
   * The blank value is not valid. Other values must be among the values of the lookup field.
   */
  @Override
  public boolean isValidLookupValue() {
    if (isBlankLookupValue()) {
      return false;
    }
    LookupField field = new LookupField_Id(fieldName().trim()).getEntity();
    if (field == null) {
      return false;
    }
    for (String each : field.getRawValues()) {
      if (each != null && each.trim().equals(trimmedValue())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public LookupValue getLookupValue() {
    return new LookupValue_Id(new LookupField_Id(fieldName().trim()), value()).getEntity();
  }

  /**
   * Looks the value up among the constants of the lookup interface (its static "constants"
   * holder, filled when the lookup constants are initialized).
   */
  @Override
  public String getConstantName() {
    Object constants = findConstants(getClass());
    if (constants == null) {
      return null;
    }
    for (Field each : constants.getClass().getFields()) {
      if (Modifier.isStatic(each.getModifiers()) || !Lookup.class.isAssignableFrom(each.getType())) {
        continue;
      }
      try {
        if (equals(each.get(constants))) {
          return each.getName();
        }
      } catch (IllegalAccessException e) {
        throw LoggedException.wrap("Cannot read lookup constant " + each.getName() + " of " + fieldName().trim(), e);
      }
    }
    return null;
  }

  /**
   * The constants holder of the first lookup interface of the class (or of its superclasses) that
   * declares one.
   */
  private static Object findConstants(Class<?> type) {
    for (Class<?> each : type.getInterfaces()) {
      if (each == Lookup.class || !Lookup.class.isAssignableFrom(each)) {
        continue;
      }
      try {
        return each.getField("constants").get(null);
      } catch (NoSuchFieldException e) {
        // this interface has no constants; try the next one
      } catch (IllegalAccessException e) {
        throw LoggedException.wrap("Cannot read the lookup constants of " + each.getName(), e);
      }
    }
    return type.getSuperclass() == null ? null : findConstants(type.getSuperclass());
  }

  /**
   * The description of the value in the user's language; the trimmed value when the value has no
   * lookup value entity.
   */
  @Override
  public String toLocalizedString() {
    LookupValue lookupValue = getLookupValue();
    return lookupValue == null ? trimmedValue() : lookupValue.fetchLanguageDescription();
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Lookup)) {
      return false;
    }
    Lookup that = (Lookup) other;
    return fieldName().trim().equals(that.fieldName().trim()) && trimmedValue().equals(that.trimmedValue());
  }

  @Override
  public int hashCode() {
    return fieldName().trim().hashCode() * 31 + trimmedValue().hashCode();
  }

  /**
   * The value, as callers that write a lookup into text expect it.
   */
  @Override
  public String toString() {
    return value();
  }

  /**
   * A lookup of a class created in this process (XLookup_Concrete, see LookupClassCreator) is
   * written as its interface and value, which another process (a service client) reads back as its
   * own lookup.
   */
  protected Object writeReplace() {
    for (Class<?> each : getClass().getInterfaces()) {
      if (Lookup.class.isAssignableFrom(each) && getClass().getName().equals(each.getName() + "_Concrete")) {
        return new WrittenLookup(each.asSubclass(Lookup.class), value());
      }
    }
    return this;
  }

  private static final class WrittenLookup implements Serializable {
    private static final long serialVersionUID = 1L;
    private final Class<? extends Lookup> lookupInterface;
    private final String value;

    WrittenLookup(Class<? extends Lookup> lookupInterface, String value) {
      this.lookupInterface = lookupInterface;
      this.value = value;
    }

    private Object readResolve() {
      return LookupHelper.getLookupInstance(lookupInterface, value);
    }
  }
}
