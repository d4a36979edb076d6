/*
 * Reads and writes true/false values as Boolean, using one parsing rule for both XML text and
 * plain strings, and reports a one-byte COBOL buffer.
 */
package com.norritec.base.support.service.metainfo;

import org.dom4j.Element;

/**
 * A true/false field of a service; its web type is Boolean and it takes one byte in a COBOL
 * buffer.
 */
public class BooleanField extends SingletonField<Boolean> {
  private static final int COBOL_SIZE = 1;

  public BooleanField(Element element, CollectionField parent) {
    super(element, parent);
  }

  @Override
  public String getType() {
    return Constants.BOOLEAN;
  }

  @Override
  public int getCobolBufferSize() {
    return COBOL_SIZE;
  }

  @Override
  public Boolean convertBooleanXMLStringToWebType(String stringValue) {
    // Blank text is null, not false.
    if (stringValue == null || stringValue.trim().isEmpty()) {
      return null;
    }
    String trimmed = stringValue.trim();
    // True for "true" or "Y" in any case, or exactly "1"; any other text, e.g. "N", "0" or "yes",
    // is false.
    return "true".equalsIgnoreCase(trimmed) || "1".equals(trimmed) || "Y".equalsIgnoreCase(trimmed);
  }

  @Override
  public String convertWebTypeToBooleanXMLString(Boolean value) {
    // Writes "true" or "false", which the parser reads back to the same value.
    return value == null ? null : value.toString();
  }

  @Override
  public Boolean convertStringToWebType(String stringValue) {
    return convertBooleanXMLStringToWebType(stringValue);
  }

  @Override
  public String convertWebTypetoString(Boolean value) {
    return convertWebTypeToBooleanXMLString(value);
  }

  /**
   * A null value matches false.
   */
  @Override
  public boolean webDataTypesMatch(Boolean eachValue, Boolean criteriaValue) {
    // E.g. null against FALSE matches, null against TRUE does not.
    return Boolean.TRUE.equals(eachValue) == Boolean.TRUE.equals(criteriaValue);
  }

  @Override
  public void acceptVisitor(IFieldVisitor visitor) {
    visitor.visitBoolean(this);
  }

  @Override
  public void printOn(StringBuilder buffer) {
    buffer.append("(Boolean) ").append(getName());
    printPrimeKeyOn(buffer);
    printSearchCriteriaGroupOn(buffer);
  }
}
