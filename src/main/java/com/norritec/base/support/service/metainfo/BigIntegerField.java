/*
 * Parses and writes whole numbers as BigInteger for a field whose precision the superclass holds;
 * getScale always reports 0, and visitors reach it through visitBigInteger.
 */
package com.norritec.base.support.service.metainfo;

import java.math.BigInteger;

import org.dom4j.Element;

/**
 * A whole number field of a service; its web type is BigInteger.
 */
public class BigIntegerField extends VariablePrecisionField<BigInteger> {
  public BigIntegerField(Element element, CollectionField parent) {
    super(element, parent);
  }

  @Override
  public String getType() {
    return Constants.BIG_INTEGER;
  }

  /**
   * A whole number has no digits after the point.
   */
  public int getScale() {
    return 0;
  }

  @Override
  public BigInteger convertNumericalXMLStringToWebType(String stringValue) {
    // Blank text is null; text with a point or exponent, such as "1.5", makes the BigInteger
    // constructor throw.
    if (stringValue == null || stringValue.trim().isEmpty()) {
      return null;
    }
    return new BigInteger(stringValue.trim());
  }

  @Override
  public String convertWebTypeToNumericalXMLString(BigInteger value) {
    return value == null ? null : value.toString();
  }

  @Override
  public boolean webDataTypesMatch(BigInteger eachValue, BigInteger criteriaValue) {
    return integersMatch(eachValue, criteriaValue);
  }

  @Override
  public void acceptVisitor(IFieldVisitor visitor) {
    visitor.visitBigInteger(this);
  }

  @Override
  public void printOn(StringBuilder buffer) {
    // Only the precision prints, as there is no scale, e.g. "(BigInteger) COUNT 9".
    buffer.append("(BigInteger) ").append(getName()).append(" ").append(getPrecision());
    printPrimeKeyOn(buffer);
    printSearchCriteriaGroupOn(buffer);
  }
}
