package com.oracle.ouaf.ws.hc.spmlv2.msg.core;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The status of a response.
 */
@XmlType(name = "StatusCodeType")
@XmlEnum
public enum StatusCodeType {
  @XmlEnumValue("success")
  SUCCESS("success"),
  @XmlEnumValue("failure")
  FAILURE("failure"),
  @XmlEnumValue("pending")
  PENDING("pending");

  private final String value;

  StatusCodeType(String value) {
    this.value = value;
  }

  /**
   * @return the value as the schema writes it
   */
  public String value() {
    return value;
  }
}
