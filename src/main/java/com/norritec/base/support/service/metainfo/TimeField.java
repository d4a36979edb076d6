package com.norritec.base.support.service.metainfo;

import org.dom4j.Element;

/**
 * A time of day field of a service; its web type is the form HH:MM:SS.
 */
public class TimeField extends AbstractStringBasedField {
  public TimeField(Element element, CollectionField parent) {
    super(element, parent, 8);
  }

  @Override
  public String getType() {
    return Constants.TIME;
  }

  @Override
  public String convertTimeXMLStringToWebType(String stringValue) {
    return stringValue == null ? null : stringValue.trim();
  }

  @Override
  public String convertWebTypetoTimeXMLString(String value) {
    return value;
  }

  @Override
  public void acceptVisitor(IFieldVisitor visitor) {
    visitor.visitTime(this);
  }

  @Override
  public void printOn(StringBuilder buffer) {
    printSizedOn("Time", buffer);
  }
}
