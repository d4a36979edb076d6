package com.norritec.base.support.service.constants;

/**
 * A whole number field of a service header.
 */
public class BigIntegerHeaderField extends BigIntegerField {
  public BigIntegerHeaderField(String name) {
    super(name);
  }
}
