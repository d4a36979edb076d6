package com.norritec.base.support.service.constants;

/**
 * A field holding a DateTime.
 */
public class DateTimeField extends AbstractField {
  public DateTimeField(String name) {
    super(name);
  }
}
