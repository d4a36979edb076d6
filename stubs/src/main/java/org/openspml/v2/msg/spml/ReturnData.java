/*
 * Stand-in for the SPML v2 library's ReturnData (org.openspml.v2.msg.spml),
 * which no registry serves. Written from the project's callers.
 */
package org.openspml.v2.msg.spml;

/**
 * How much of an object a response returns.
 */
public enum ReturnData {
  IDENTIFIER("identifier"),
  DATA("data"),
  EVERYTHING("everything");

  private final String xmlValue;

  ReturnData(String xmlValue) {
    this.xmlValue = xmlValue;
  }

  /**
   * @return the value as the SPML v2 schema writes it
   */
  public String xmlValue() {
    return xmlValue;
  }

  /**
   * @return the constant written as the given value, or null for a null value
   */
  public static ReturnData fromXml(String value) throws org.openspml.v2.util.Spml2Exception {
    if (value == null) {
      return null;
    }
    for (ReturnData each : values()) {
      if (each.xmlValue.equals(value.trim())) {
        return each;
      }
    }
    throw new org.openspml.v2.util.Spml2Exception("Invalid ReturnData: " + value);
  }
}
