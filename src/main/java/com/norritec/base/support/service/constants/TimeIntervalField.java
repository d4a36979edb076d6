package com.norritec.base.support.service.constants;

/**
 * A field holding a TimeInterval.
 */
public class TimeIntervalField extends AbstractField {
  public TimeIntervalField(String name) {
    super(name);
  }
}
