/*
 * Stand-in for the SPML v2 library's StatusCode (org.openspml.v2.msg.spml),
 * which no registry serves. Written from the project's callers.
 */
package org.openspml.v2.msg.spml;

/**
 * The status of an SPML response.
 */
public enum StatusCode {
  SUCCESS("success"),
  FAILURE("failure"),
  PENDING("pending");

  private final String xmlValue;

  StatusCode(String xmlValue) {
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
  public static StatusCode fromXml(String value) throws org.openspml.v2.util.Spml2Exception {
    if (value == null) {
      return null;
    }
    for (StatusCode each : values()) {
      if (each.xmlValue.equals(value.trim())) {
        return each;
      }
    }
    throw new org.openspml.v2.util.Spml2Exception("Invalid StatusCode: " + value);
  }
}
