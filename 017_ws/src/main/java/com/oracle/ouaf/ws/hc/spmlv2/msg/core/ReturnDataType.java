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
  IDENTIFIER,
  @XmlEnumValue("data")
  DATA,
  @XmlEnumValue("everything")
  EVERYTHING;
}
