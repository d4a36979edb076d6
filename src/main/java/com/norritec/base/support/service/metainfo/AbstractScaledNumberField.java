/*
 * Reads the scale once from the field element and keeps it beside the precision the superclass
 * holds; converts between XML text and BigDecimal and compares values numerically.
 */
package com.norritec.base.support.service.metainfo;

import java.math.BigDecimal;

import org.dom4j.Element;

/**
 * A decimal field with a precision (all digits) and a scale (digits after the point). Its web type
 * is BigDecimal, written to XML in plain notation.
 */
public abstract class AbstractScaledNumberField extends VariablePrecisionField<BigDecimal> {
  private final int scale;

  protected AbstractScaledNumberField(Element element, CollectionField parent) {
    super(element, parent);
    String scaleString = element.attributeValue(Constants.SCALE);
    // A missing scale attribute means no digits after the point; a non-numeric one makes parseInt
    // throw.
    this.scale = scaleString == null ? 0 : Integer.parseInt(scaleString);
  }

  public int getScale() {
    return scale;
  }

  @Override
  public BigDecimal convertNumericalXMLStringToWebType(String stringValue) {
    if (stringValue == null || stringValue.trim().isEmpty()) {
      return null;
    }
    return new BigDecimal(stringValue.trim());
  }

  @Override
  public String convertWebTypeToNumericalXMLString(BigDecimal value) {
    // Plain notation keeps exponents out of the XML, so 1E+3 is written 1000.
    return value == null ? null : value.toPlainString();
  }

  @Override
  public boolean webDataTypesMatch(BigDecimal eachValue, BigDecimal criteriaValue) {
    // Null counts as zero, so null matches 0.00 but not 1.
    if (eachValue == null || criteriaValue == null) {
      return isZeroOrNull(eachValue) && isZeroOrNull(criteriaValue);
    }
    // compareTo ignores scale, so 2.0 matches 2.00, which equals would reject.
    return eachValue.compareTo(criteriaValue) == 0;
  }

  private static boolean isZeroOrNull(BigDecimal value) {
    return value == null || value.signum() == 0;
  }

  protected void printScaledOn(String kind, StringBuilder buffer) {
    buffer.append("(").append(kind).append(") ").append(getName()).append(" ")
        .append(getPrecision()).append(",").append(scale);
    printPrimeKeyOn(buffer);
    printSearchCriteriaGroupOn(buffer);
  }
}
