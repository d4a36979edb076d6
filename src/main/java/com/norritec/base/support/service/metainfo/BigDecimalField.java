/*
 * Gives a scaled number field the BigDecimal type name, sends visitors to visitBigDecimal and
 * prints as, e.g., "(BigDecimal) AMOUNT 11,2".
 */
package com.norritec.base.support.service.metainfo;

import org.dom4j.Element;

/**
 * A bigDecimal field of a service.
 */
public class BigDecimalField extends AbstractScaledNumberField {
  public BigDecimalField(Element element, CollectionField parent) {
    super(element, parent);
  }

  @Override
  public String getType() {
    return Constants.BIG_DECIMAL;
  }

  @Override
  public void acceptVisitor(IFieldVisitor visitor) {
    visitor.visitBigDecimal(this);
  }

  @Override
  public void printOn(StringBuilder buffer) {
    // Precision and scale print after the name.
    printScaledOn("BigDecimal", buffer);
  }
}
