package com.norritec.base.api.batch.file.csv;

import org.dom4j.Element;

/**
 * Context for the input CSV. Will be used during CSV read operations to get the specific XML element
 * for that row and column.
 * 
 */
public class CSVInputContext {

  /** The element having the XML Document that is being transformed **/
  Element element;
  
  /**
   * @return the element
   */
  public Element getElement() {
    // The field is set directly within the package. It may be null for rows of a padded or missing
    // list.
    return element;
  }

}
