package com.norritec.base.support.service.constants;

/**
 * A DateTime field of a service row.
 */
public class DateTimeRowField extends DateTimeField {
  public DateTimeRowField(String name) {
    super(name);
  }
}
