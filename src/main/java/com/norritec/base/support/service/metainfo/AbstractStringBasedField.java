/*
 * Keeps the fixed size of a text field, taken from the element's size attribute or else from a
 * default each subclass passes, and uses it as the field's COBOL buffer size; values pass through
 * unchanged in both directions.
 */
package com.norritec.base.support.service.metainfo;

import org.dom4j.Element;

/**
 * A field whose web type is a String of a fixed size.
 */
abstract class AbstractStringBasedField extends SingletonField<String> {
  private final int size;

  protected AbstractStringBasedField(Element element, CollectionField parent, int defaultSize) {
    super(element, parent);
    String sizeString = element.attributeValue(Constants.SIZE);
    this.size = sizeString == null ? defaultSize : Integer.parseInt(sizeString);
  }

  /**
   * Builds a field from a name and size alone, without a service element.
   */
  protected AbstractStringBasedField(String name, int size) {
    super(name);
    this.size = size;
  }

  public int getSize() {
    return size;
  }

  @Override
  public int getCobolBufferSize() {
    return size;
  }

  @Override
  public String convertStringToWebType(String stringValue) {
    return stringValue;
  }

  @Override
  public String convertWebTypetoString(String value) {
    return value;
  }

  /**
   * Matching is delegated to stringsMatch.
   */
  @Override
  public boolean webDataTypesMatch(String eachValue, String criteriaValue) {
    return stringsMatch(eachValue, criteriaValue);
  }

  protected void printSizedOn(String kind, StringBuilder buffer) {
    buffer.append("(").append(kind).append(") ").append(getName()).append(" ").append(size);
    printPrimeKeyOn(buffer);
    printSearchCriteriaGroupOn(buffer);
  }
}
