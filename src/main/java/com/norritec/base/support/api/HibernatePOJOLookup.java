/*
 * Keeps a stored lookup value that is never null, since null becomes the empty string; equality
 * and hashing ignore surrounding blanks.
 */
package com.norritec.base.support.api;

import java.io.Serializable;

/**
 * A lookup column of a plain persistence object: just the stored value.
 */
public class HibernatePOJOLookup implements Serializable {

  private static final long serialVersionUID = 1L;

  private String value;

  public HibernatePOJOLookup() {
    this("");
  }

  public HibernatePOJOLookup(String value) {
    this.value = value == null ? "" : value;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String newValue) {
    value = newValue == null ? "" : newValue;
  }

  public String getTrimmedValue() {
    return value.trim();
  }

  @Override
  public boolean equals(Object other) {
    // Equal when the trimmed values match, so "A  " equals "A"; hashCode uses the same trimmed
    // value so that the two agree.
    return other instanceof HibernatePOJOLookup && ((HibernatePOJOLookup) other).getTrimmedValue().equals(getTrimmedValue());
  }

  @Override
  public int hashCode() {
    return getTrimmedValue().hashCode();
  }

  @Override
  public String toString() {
    return value;
  }
}
