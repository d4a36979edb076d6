package com.oracle.ouaf.ws.hc.spmlv2.msg.core;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * How much of an object a response returns.
 */
@XmlType(name = "ReturnDataType")
@XmlEnum
public enum ReturnDataType {
  @XmlEnumValue("identifier")
  IDENTIFIER("identifier"),
  @XmlEnumValue("data")
  DATA("data"),
  @XmlEnumValue("everything")
  EVERYTHING("everything");

  private final String value;

  ReturnDataType(String value) {
    this.value = value;
  }

  /**
   * @return the value as the schema writes it
   */
  public String value() {
    return value;
  }
}
