package com.norritec.base.support.service.constants;

/**
 * A row field holding XML text; it is read and written as a string.
 */
public class XmlTypeRowField extends StringRowField {
  public XmlTypeRowField(String name) {
    super(name);
  }
}
