package com.norritec.base.web.common;

import com.norritec.base.api.service.ListBody;

import java.util.List;

/**
 * Essentially a StringBuilder dedicated to the job of creating drop-down options.
 *
 */
class SelectOptionsHelper {
  private static final String EMPTY = ""; //$NON-NLS-1$

  /**
   * This is only the starting capacity, and the builder grows as options are added.
   */
  private static final int BUFFER_SIZE = 80;

  private StringBuilder buffer;

  SelectOptionsHelper() {
    this.buffer = new StringBuilder(BUFFER_SIZE);
    // Every result therefore starts with an empty option, before any list entries.
    addValue(EMPTY, EMPTY);
  }

  /**
   *
   * Given a list of ListBody elements, convert them to an option string for use in a select
   * statement.
   *
   * @param list
   *          the list of elements
   * @param key
   *          the value to use as the 'key'
   * @param attribute
   *          the 'display value' to use
   *
   * @return a String represting all the <option></option> statements.
   */
  public static String listBodySelectOptions(List<ListBody> list, String key, String attribute) {
    // A new helper per call starts a fresh buffer, so options from separate lists never mix.
    SelectOptionsHelper newMe = new SelectOptionsHelper();
    return newMe.privateSelectOptions(list, key, attribute);
  }

  /**
   * Adds a key value pair to the tail end of the buffer.
   */
  public void addValue(String value, String displayValue) {
    this.buffer.append("<OPTION VALUE= \"");//$NON-NLS-1$
    this.buffer.append(value);
    this.buffer.append("\">"); //$NON-NLS-1$
    this.buffer.append(displayValue);
    this.buffer.append("</OPTION> \n");//$NON-NLS-1$
  }

  public String getOptions() {
    return this.buffer.toString();
  }

  protected String privateSelectOptions(List<ListBody> list, String key, String attribute) {
    for (ListBody item : list) {
      // Options appear in list order, with the key field as the value and the attribute field as
      // the shown text.
      addValue(item.getString(key), item.getString(attribute));
    }

    return getOptions();
  }
}
