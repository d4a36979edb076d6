package com.norritec.base.support.service.constants;

/**
 * A field holding a Bool.
 */
public class BooleanField extends AbstractField {
  public BooleanField(String name) {
    super(name);
  }
}
