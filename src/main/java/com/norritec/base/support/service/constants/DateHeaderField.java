package com.norritec.base.support.service.constants;

/**
 * A Date field of a service header.
 */
public class DateHeaderField extends DateField {
  public DateHeaderField(String name) {
    super(name);
  }
}
