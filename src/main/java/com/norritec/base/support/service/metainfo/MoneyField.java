/*
 * Describes a money field as a scaled number. It reports the money type constant, sends visitors
 * to visitMoney and prints itself as a scaled "Money" entry.
 */
package com.norritec.base.support.service.metainfo;

import org.dom4j.Element;

/**
 * A money field of a service.
 */
public class MoneyField extends AbstractScaledNumberField {
  public MoneyField(Element element, CollectionField parent) {
    // No fixed size is passed here, unlike string-based fields such as CurrencyField.
    super(element, parent);
  }

  @Override
  public String getType() {
    return Constants.MONEY;
  }

  @Override
  public void acceptVisitor(IFieldVisitor visitor) {
    visitor.visitMoney(this);
  }

  @Override
  public void printOn(StringBuilder buffer) {
    printScaledOn("Money", buffer);
  }
}
