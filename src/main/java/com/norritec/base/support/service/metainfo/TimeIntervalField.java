package com.norritec.base.support.service.metainfo;

import org.dom4j.Element;

/**
 * A time interval field of a service; its web type is the interval as written in XML.
 */
public class TimeIntervalField extends AbstractStringBasedField {
  public TimeIntervalField(Element element, CollectionField parent) {
    super(element, parent, 9);
  }

  @Override
  public String getType() {
    return Constants.TIME_INTERVAL;
  }

  @Override
  public void acceptVisitor(IFieldVisitor visitor) {
    visitor.visitTimeInterval(this);
  }

  @Override
  public void printOn(StringBuilder buffer) {
    printSizedOn("TimeInterval", buffer);
  }
}
