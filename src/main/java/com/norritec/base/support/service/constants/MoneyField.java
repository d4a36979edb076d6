package com.norritec.base.support.service.constants;

/**
 * A field holding an amount of money.
 */
public class MoneyField extends AbstractField {
  public MoneyField(String name) {
    super(name);
  }
}
