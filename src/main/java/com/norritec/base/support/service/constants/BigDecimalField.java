package com.norritec.base.support.service.constants;

/**
 * A field holding a decimal number.
 */
public class BigDecimalField extends AbstractField {
  public BigDecimalField(String name) {
    super(name);
  }
}
