/*
 * Describes a currency code field. It reports the currency type constant, sends visitors to
 * visitCurrency and prints itself as a sized "Currency" entry.
 */
package com.norritec.base.support.service.metainfo;

import org.dom4j.Element;

/**
 * A currency code field of a service.
 */
public class CurrencyField extends AbstractStringBasedField {
  public CurrencyField(Element element, CollectionField parent) {
    // Passes a fixed size of 3, as DateField passes 10 and DateTimeField 26.
    super(element, parent, 3);
  }

  @Override
  public String getType() {
    return Constants.CURRENCY;
  }

  @Override
  public void acceptVisitor(IFieldVisitor visitor) {
    visitor.visitCurrency(this);
  }

  @Override
  public void printOn(StringBuilder buffer) {
    printSizedOn("Currency", buffer);
  }
}
