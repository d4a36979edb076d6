package com.norritec.base.support.service.constants;

/**
 * A field holding a Time.
 */
public class TimeField extends AbstractField {
  public TimeField(String name) {
    super(name);
  }
}
