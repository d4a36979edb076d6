package com.norritec.base.support.service.constants;

/**
 * A Date field of a service row.
 */
public class DateRowField extends DateField {
  public DateRowField(String name) {
    super(name);
  }
}
