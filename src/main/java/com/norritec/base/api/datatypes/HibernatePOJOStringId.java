package com.norritec.base.api.datatypes;

import java.io.Serializable;

/**
 * Character key of a plain persistence object (the Hibernate mapping view of an entity). Equal
 * keys are of the same class with the same trimmed value.
 */
public abstract class HibernatePOJOStringId implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String value;

  protected HibernatePOJOStringId(String aValue) {
    value = aValue == null ? "" : aValue;
  }

  /**
   * The width of the key column.
   */
  public abstract int fieldSize();

  /**
   * Simple name of the entity id class this key corresponds to, e.g. "ColorOption_Id".
   */
  public abstract String getSimpleIdClassName();

  public String getIdValue() {
    return value;
  }

  public String getTrimmedValue() {
    return value.trim();
  }

  public boolean isNull() {
    return value.trim().length() == 0;
  }

  @Override
  public boolean equals(Object other) {
    return other != null && other.getClass() == getClass()
        && ((HibernatePOJOStringId) other).getTrimmedValue().equals(getTrimmedValue());
  }

  @Override
  public int hashCode() {
    return getTrimmedValue().hashCode();
  }

  @Override
  public String toString() {
    return getTrimmedValue();
  }
}
