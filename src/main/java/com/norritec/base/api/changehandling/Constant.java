package com.norritec.base.api.changehandling;

/**
 * A fixed value, usable where a declarative rule or message takes either a property or a value,
 * for example as a message parameter shown with the message.
 */
public final class Constant {

  private final Object value;

  private Constant(Object value) {
    this.value = value;
  }

  public static Constant create(Object value) {
    return new Constant(value);
  }

  public Object getValue() {
    return value;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof Constant)) {
      return false;
    }
    Object otherValue = ((Constant) other).value;
    return value == null ? otherValue == null : value.equals(otherValue);
  }

  @Override
  public int hashCode() {
    return value == null ? 0 : value.hashCode();
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }
}
