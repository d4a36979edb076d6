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
  MALFORMED_REQUEST,
  @XmlEnumValue("unsupportedOperation")
  UNSUPPORTED_OPERATION,
  @XmlEnumValue("noSuchIdentifier")
  NO_SUCH_IDENTIFIER,
  @XmlEnumValue("customError")
  CUSTOM_ERROR,
  @XmlEnumValue("unsupportedExecutionMode")
  UNSUPPORTED_EXECUTION_MODE,
  @XmlEnumValue("invalidIdentifier")
  INVALID_IDENTIFIER,
  @XmlEnumValue("alreadyExists")
  ALREADY_EXISTS;
}
