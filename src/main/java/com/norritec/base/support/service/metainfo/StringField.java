package com.norritec.base.support.service.metainfo;

import org.dom4j.Element;

/**
 * A text field of a service.
 */
public class StringField extends AbstractStringBasedField {
  public StringField(Element element, CollectionField parent) {
    super(element, parent, 0);
  }

  /**
   * A field built in code rather than parsed, such as a header's action flag.
   */
  public StringField(String name, int size) {
    super(name, size);
  }

  @Override
  public String getType() {
    return Constants.STRING;
  }

  @Override
  public void acceptVisitor(IFieldVisitor visitor) {
    visitor.visitString(this);
  }

  @Override
  public void printOn(StringBuilder buffer) {
    printSizedOn("String", buffer);
  }
}
