package com.norritec.base.api.datatypes;

import java.io.ObjectStreamException;
import java.io.Serializable;

/**
 * The framework's boolean type (stored as 'Y' or 'N' switches). There are exactly two instances,
 * TRUE and FALSE, so they may be compared with ==.
 */
public final class Bool implements Serializable {

  private static final long serialVersionUID = 1L;

  public static final Bool TRUE = new Bool(true);
  public static final Bool FALSE = new Bool(false);

  private final boolean value;

  private Bool(boolean value) {
    this.value = value;
  }

  public static Bool valueOf(boolean aBoolean) {
    return aBoolean ? TRUE : FALSE;
  }

  /**
   * A null Boolean gives null.
   */
  public static Bool valueOf(Boolean aBoolean) {
    return aBoolean == null ? null : valueOf(aBoolean.booleanValue());
  }

  public boolean value() {
    return value;
  }

  public boolean isTrue() {
    return value;
  }

  public boolean isFalse() {
    return !value;
  }

  public Boolean asJavaBoolean() {
    return Boolean.valueOf(value);
  }

  public Bool not() {
    return valueOf(!value);
  }

  /**
   * Keeps the two instances unique across serialization.
   */
  private Object readResolve() throws ObjectStreamException {
    return valueOf(value);
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof Bool && ((Bool) other).value == value;
  }

  @Override
  public int hashCode() {
    return value ? 1231 : 1237;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }
}
