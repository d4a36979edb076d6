package com.oracle.ouaf.ws.hc.spmlv2.msg.core;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * What a modification does with the values it names.
 */
@XmlType(name = "ModificationModeType")
@XmlEnum
public enum ModificationModeType {
  @XmlEnumValue("add")
  ADD("add"),
  @XmlEnumValue("replace")
  REPLACE("replace"),
  @XmlEnumValue("delete")
  DELETE("delete");

  private final String value;

  ModificationModeType(String value) {
    this.value = value;
  }

  /**
   * @return the value as the schema writes it
   */
  public String value() {
    return value;
  }
}
