package com.norritec.base.support.service.metainfo;

import org.dom4j.Element;

/**
 * A lookup value field of a service; its web type is the lookup code.
 */
public class LookupField extends AbstractStringBasedField {
  public LookupField(Element element, CollectionField parent) {
    super(element, parent, 4);
  }

  @Override
  public String getType() {
    return Constants.LOOKUP;
  }

  @Override
  public void acceptVisitor(IFieldVisitor visitor) {
    visitor.visitLookup(this);
  }

  @Override
  public void printOn(StringBuilder buffer) {
    printSizedOn("Lookup", buffer);
  }
}
