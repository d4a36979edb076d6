/*
 * Stand-in for the SPML v2 library's ModificationMode (org.openspml.v2.msg.spml),
 * which no registry serves. Written from the project's callers.
 */
package org.openspml.v2.msg.spml;

/**
 * What a modification does with the values it names.
 */
public enum ModificationMode {
  ADD("add"),
  REPLACE("replace"),
  DELETE("delete");

  private final String xmlValue;

  ModificationMode(String xmlValue) {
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
  public static ModificationMode fromXml(String value) throws org.openspml.v2.util.Spml2Exception {
    if (value == null) {
      return null;
    }
    for (ModificationMode each : values()) {
      if (each.xmlValue.equals(value.trim())) {
        return each;
      }
    }
    throw new org.openspml.v2.util.Spml2Exception("Invalid ModificationMode: " + value);
  }
}
