package com.norritec.base.api.businessObject;

import com.norritec.base.support.schema.metadata.SchemaFieldMD;

/**
 * A field of a schema instance node together with its schema definition, so that its value can be
 * read typed or as the text of its element.
 */
public class COTSFieldDataAndMD<T> {
  private final SchemaFieldMD<T> fieldMD;
  private final COTSInstanceNode node;

  public COTSFieldDataAndMD(SchemaFieldMD<T> fieldMD, COTSInstanceNode node) {
    this.fieldMD = fieldMD;
    this.node = node;
  }

  public SchemaFieldMD<T> getFieldMD() {
    return fieldMD;
  }

  public COTSInstanceNode getNode() {
    return node;
  }

  /**
   * @return the typed value of the field, as its schema definition reads it
   */
  public T getValue() {
    return fieldMD.getValue(node);
  }

  public void setValue(T value) {
    fieldMD.setValue(node, value);
  }

  /**
   * @return the text of the field's element, or null when there is none
   */
  public String getXMLValue() {
    return node.getXMLString(fieldMD.getName());
  }
}
