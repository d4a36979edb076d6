package com.norritec.base.support.service.constants;

/**
 * A currency code field of a service row.
 */
public class CurrencyRowField extends CurrencyField {
  public CurrencyRowField(String name) {
    super(name);
  }
}
