/*
 * Stand-in for the SPML v2 library's ErrorCode (org.openspml.v2.msg.spml),
 * which no registry serves. Written from the project's callers.
 */
package org.openspml.v2.msg.spml;

/**
 * Why an SPML request failed.
 */
public enum ErrorCode {
  MALFORMED_REQUEST("malformedRequest"),
  UNSUPPORTED_OPERATION("unsupportedOperation"),
  NO_SUCH_IDENTIFIER("noSuchIdentifier"),
  CUSTOM_ERROR("customError"),
  UNSUPPORTED_EXECUTION_MODE("unsupportedExecutionMode"),
  INVALID_IDENTIFIER("invalidIdentifier"),
  ALREADY_EXISTS("alreadyExists");

  private final String xmlValue;

  ErrorCode(String xmlValue) {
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
  public static ErrorCode fromXml(String value) throws org.openspml.v2.util.Spml2Exception {
    if (value == null) {
      return null;
    }
    for (ErrorCode each : values()) {
      if (each.xmlValue.equals(value.trim())) {
        return each;
      }
    }
    throw new org.openspml.v2.util.Spml2Exception("Invalid ErrorCode: " + value);
  }
}
