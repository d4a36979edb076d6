package com.norritec.base.support.service.constants;

/**
 * A field holding a string value.
 */
public class StringField extends AbstractField {
  public StringField(String name) {
    super(name);
  }
}
