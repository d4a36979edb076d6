package com.norritec.base.support.service.metainfo;

import org.dom4j.Element;

/**
 * A date field of a service; its web type is the date in the form YYYY-MM-DD.
 */
public class DateField extends AbstractStringBasedField {
  public DateField(Element element, CollectionField parent) {
    super(element, parent, 10);
  }

  @Override
  public String getType() {
    return Constants.DATE;
  }

  @Override
  public String convertDateXMLStringToWebType(String stringValue) {
    return stringValue == null ? null : stringValue.trim();
  }

  @Override
  public String convertWebTypetoDateXMLString(String value) {
    return value;
  }

  @Override
  public void acceptVisitor(IFieldVisitor visitor) {
    visitor.visitDate(this);
  }

  @Override
  public void printOn(StringBuilder buffer) {
    printSizedOn("Date", buffer);
  }
}
