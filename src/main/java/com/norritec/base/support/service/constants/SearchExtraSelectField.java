package com.norritec.base.support.service.constants;

/**
 * An extra column selected by a search, read from a result row by its name.
 */
public class SearchExtraSelectField extends StringField {
  public SearchExtraSelectField(String name) {
    super(name);
  }
}
