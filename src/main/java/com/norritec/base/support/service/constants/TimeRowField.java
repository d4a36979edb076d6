package com.norritec.base.support.service.constants;

/**
 * A Time field of a service row.
 */
public class TimeRowField extends TimeField {
  public TimeRowField(String name) {
    super(name);
  }
}
