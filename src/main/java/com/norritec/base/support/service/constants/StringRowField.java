package com.norritec.base.support.service.constants;

/**
 * A string field of a service row.
 */
public class StringRowField extends StringField {
  public StringRowField(String name) {
    super(name);
  }
}
