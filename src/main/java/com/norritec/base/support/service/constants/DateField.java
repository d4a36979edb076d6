package com.norritec.base.support.service.constants;

/**
 * A field holding a Date.
 */
public class DateField extends AbstractField {
  public DateField(String name) {
    super(name);
  }
}
