package com.norritec.base.support.service.constants;

/**
 * A field holding a currency code.
 */
public class CurrencyField extends StringField {
  public CurrencyField(String name) {
    super(name);
  }
}
