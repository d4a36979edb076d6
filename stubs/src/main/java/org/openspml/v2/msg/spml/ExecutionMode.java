/*
 * Stand-in for the SPML v2 library's ExecutionMode (org.openspml.v2.msg.spml),
 * which no registry serves. Written from the project's callers.
 */
package org.openspml.v2.msg.spml;

/**
 * How the requester wants a request executed.
 */
public enum ExecutionMode {
  SYNCHRONOUS("synchronous"),
  ASYNCHRONOUS("asynchronous");

  private final String xmlValue;

  ExecutionMode(String xmlValue) {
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
  public static ExecutionMode fromXml(String value) throws org.openspml.v2.util.Spml2Exception {
    if (value == null) {
      return null;
    }
    for (ExecutionMode each : values()) {
      if (each.xmlValue.equals(value.trim())) {
        return each;
      }
    }
    throw new org.openspml.v2.util.Spml2Exception("Invalid ExecutionMode: " + value);
  }
}
