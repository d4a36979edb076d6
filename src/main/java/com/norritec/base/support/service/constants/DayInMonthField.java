package com.norritec.base.support.service.constants;

/**
 * A field holding a DayInMonth.
 */
public class DayInMonthField extends AbstractField {
  public DayInMonthField(String name) {
    super(name);
  }
}
