package com.norritec.base.support.service.constants;

/**
 * A field holding a MonthInYear.
 */
public class MonthInYearField extends AbstractField {
  public MonthInYearField(String name) {
    super(name);
  }
}
