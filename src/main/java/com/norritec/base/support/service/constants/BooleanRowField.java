package com.norritec.base.support.service.constants;

/**
 * A Bool field of a service row.
 */
public class BooleanRowField extends BooleanField {
  public BooleanRowField(String name) {
    super(name);
  }
}
