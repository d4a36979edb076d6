package com.norritec.base.api.datatypes;

/**
 * A value that has a text form for display in the user's language and formats.
 */
public interface LocalizableValue {

  /**
   * Returns the value formatted for display.
   */
  String toLocalizedString();
}
