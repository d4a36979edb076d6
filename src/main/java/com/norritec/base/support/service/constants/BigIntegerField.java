package com.norritec.base.support.service.constants;

/**
 * A field holding a whole number.
 */
public class BigIntegerField extends AbstractField {
  public BigIntegerField(String name) {
    super(name);
  }
}
