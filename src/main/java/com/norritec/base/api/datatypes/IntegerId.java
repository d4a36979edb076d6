package com.norritec.base.api.datatypes;

import com.norritec.base.api.BusinessEntity;

import java.math.BigInteger;
import java.util.Map;

/**
 * A single-column numeric key. Zero (or no value) is the null key.
 */
@SuppressWarnings("deprecation")
public abstract class IntegerId<E extends BusinessEntity> extends SingleFieldId<E> {

  private static final long serialVersionUID = 1L;

  private final BigInteger value;

  protected IntegerId(BigInteger aValue) {
    value = aValue;
  }

  /**
   * Reads the key from the map entry of the key column; the entry may hold a number, its text or
   * another integer id.
   */
  protected IntegerId(Map valuePairs) {
    super(valuePairs);
    Object raw = valuePairs.get(getFieldName());
    if (raw instanceof IntegerId) {
      value = ((IntegerId<?>) raw).getIdValue();
    } else if (raw instanceof BigInteger) {
      value = (BigInteger) raw;
    } else if (raw instanceof Number) {
      value = BigInteger.valueOf(((Number) raw).longValue());
    } else if (raw != null && raw.toString().trim().length() > 0) {
      value = new BigInteger(raw.toString().trim());
    } else {
      value = null;
    }
  }

  @Override
  public BigInteger getIdValue() {
    return value;
  }

  public String getTrimmedValue() {
    return value == null ? "" : value.toString();
  }

  @Override
  public boolean isNull() {
    return value == null || value.signum() == 0;
  }
}
