package com.norritec.base.support.service.constants;

/**
 * A whole number field of a service row.
 */
public class BigIntegerRowField extends BigIntegerField {
  public BigIntegerRowField(String name) {
    super(name);
  }
}
