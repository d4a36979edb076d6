package com.oracle.ouaf.ws.hc.spmlv2.msg.core;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * How the requester wants a request executed.
 */
@XmlType(name = "ExecutionModeType")
@XmlEnum
public enum ExecutionModeType {
  @XmlEnumValue("synchronous")
  SYNCHRONOUS("synchronous"),
  @XmlEnumValue("asynchronous")
  ASYNCHRONOUS("asynchronous");

  private final String value;

  ExecutionModeType(String value) {
    this.value = value;
  }

  /**
   * @return the value as the schema writes it
   */
  public String value() {
    return value;
  }
}
