package com.norritec.base.support.service.constants;

/**
 * A Bool field of a service header.
 */
public class BooleanHeaderField extends BooleanField {
  public BooleanHeaderField(String name) {
    super(name);
  }
}
