package com.norritec.base.support.service.metainfo;

import org.dom4j.Element;

/**
 * A month in year field of a service; its web type is the form YYYY-MM.
 */
public class MonthInYearField extends AbstractStringBasedField {
  public MonthInYearField(Element element, CollectionField parent) {
    super(element, parent, 7);
  }

  @Override
  public String getType() {
    return Constants.MONTH_IN_YEAR;
  }

  @Override
  public void acceptVisitor(IFieldVisitor visitor) {
    visitor.visitMonthInYear(this);
  }

  @Override
  public void printOn(StringBuilder buffer) {
    printSizedOn("MonthInYear", buffer);
  }
}
