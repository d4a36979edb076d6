package com.norritec.base.support.service.constants;

/**
 * A decimal field of a service row.
 */
public class BigDecimalRowField extends BigDecimalField {
  public BigDecimalRowField(String name) {
    super(name);
  }
}
