package com.norritec.base.api.logging.data;

/**
 * A data area (XML document) as logged: its pretty-printed text.
 */
public class DataAreaLogData {

  private String xml;

  public DataAreaLogData() {
  }

  public DataAreaLogData(String xml) {
    this.xml = xml;
  }

  public String getXml() {
    return xml;
  }

  public void setXml(String xml) {
    this.xml = xml;
  }
}
