package com.norritec.base.support.service.metainfo;

import org.dom4j.Element;

/**
 * A day in month field of a service; its web type is the form MM-DD.
 */
public class DayInMonthField extends AbstractStringBasedField {
  public DayInMonthField(Element element, CollectionField parent) {
    super(element, parent, 5);
  }

  @Override
  public String getType() {
    return Constants.DAY_IN_MONTH;
  }

  @Override
  public void acceptVisitor(IFieldVisitor visitor) {
    visitor.visitDayInMonth(this);
  }

  @Override
  public void printOn(StringBuilder buffer) {
    printSizedOn("DayInMonth", buffer);
  }
}
