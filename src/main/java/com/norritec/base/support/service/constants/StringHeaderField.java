package com.norritec.base.support.service.constants;

/**
 * A string field of a service header.
 */
public class StringHeaderField extends StringField {
  public StringHeaderField(String name) {
    super(name);
  }
}
