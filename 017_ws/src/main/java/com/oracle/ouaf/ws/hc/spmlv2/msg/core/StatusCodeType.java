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
  SUCCESS,
  @XmlEnumValue("failure")
  FAILURE,
  @XmlEnumValue("pending")
  PENDING;
}
