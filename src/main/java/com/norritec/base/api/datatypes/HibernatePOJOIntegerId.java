package com.norritec.base.api.datatypes;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * Numeric key of a plain persistence object (the Hibernate mapping view of an entity).
 */
public abstract class HibernatePOJOIntegerId implements Serializable {

  private static final long serialVersionUID = 1L;

  private final BigInteger value;

  protected HibernatePOJOIntegerId(BigInteger aValue) {
    value = aValue;
  }

  /**
   * The width of the key column.
   */
  public abstract int fieldSize();

  /**
   * Simple name of the entity id class this key corresponds to.
   */
  public abstract String getSimpleIdClassName();

  public BigInteger getIdValue() {
    return value;
  }

  public boolean isNull() {
    return value == null || value.signum() == 0;
  }

  @Override
  public boolean equals(Object other) {
    if (other == null || other.getClass() != getClass()) {
      return false;
    }
    BigInteger otherValue = ((HibernatePOJOIntegerId) other).value;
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
