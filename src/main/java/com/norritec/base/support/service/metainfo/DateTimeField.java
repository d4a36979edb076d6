package com.norritec.base.support.service.metainfo;

import org.dom4j.Element;

/**
 * A date and time field of a service; its web type is the form YYYY-MM-DD HH:MM:SS, which XML writes with a T between date and time.
 */
public class DateTimeField extends AbstractStringBasedField {
  public DateTimeField(Element element, CollectionField parent) {
    super(element, parent, 26);
  }

  @Override
  public String getType() {
    return Constants.DATE_TIME;
  }

  /**
   * XML "2010-01-31T10:20:30" becomes "2010-01-31 10:20:30".
   */
  @Override
  public String convertDateTimeXMLStringToWebType(String stringValue) {
    return stringValue == null ? null : stringValue.trim().replace('T', ' ');
  }

  /**
   * "2010-01-31 10:20:30" becomes XML "2010-01-31T10:20:30".
   */
  @Override
  public String convertWebTypetoDateTimeXMLString(String value) {
    return value == null ? null : value.trim().replace(' ', 'T');
  }

  @Override
  public void acceptVisitor(IFieldVisitor visitor) {
    visitor.visitDateTime(this);
  }

  @Override
  public void printOn(StringBuilder buffer) {
    printSizedOn("DateTime", buffer);
  }
}
