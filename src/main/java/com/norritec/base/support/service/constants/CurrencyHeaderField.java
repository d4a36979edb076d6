package com.norritec.base.support.service.constants;

/**
 * A currency code field of a service header.
 */
public class CurrencyHeaderField extends CurrencyField {
  public CurrencyHeaderField(String name) {
    super(name);
  }
}
