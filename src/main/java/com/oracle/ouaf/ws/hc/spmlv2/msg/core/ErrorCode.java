/*
 * Binds the SPML v2 error codes to Java constants. JAXB maps each constant to and from the schema
 * string in its XmlEnumValue, which each constructor argument repeats for value().
 */
package com.oracle.ouaf.ws.hc.spmlv2.msg.core;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Why a request failed.
 */
@XmlType(name = "ErrorCode")
@XmlEnum
public enum ErrorCode {
  @XmlEnumValue("malformedRequest")
  MALFORMED_REQUEST("malformedRequest"),
  @XmlEnumValue("unsupportedOperation")
  UNSUPPORTED_OPERATION("unsupportedOperation"),
  @XmlEnumValue("noSuchIdentifier")
  NO_SUCH_IDENTIFIER("noSuchIdentifier"),
  @XmlEnumValue("customError")
  CUSTOM_ERROR("customError"),
  @XmlEnumValue("unsupportedExecutionMode")
  UNSUPPORTED_EXECUTION_MODE("unsupportedExecutionMode"),
  @XmlEnumValue("invalidIdentifier")
  INVALID_IDENTIFIER("invalidIdentifier"),
  @XmlEnumValue("alreadyExists")
  ALREADY_EXISTS("alreadyExists");

  /**
   * Same string as the constant's XmlEnumValue; for example, MALFORMED_REQUEST holds
   * malformedRequest.
   */
  private final String value;

  ErrorCode(String value) {
    this.value = value;
  }

  /**
   * @return the value as the schema writes it
   */
  public String value() {
    return value;
  }
}
