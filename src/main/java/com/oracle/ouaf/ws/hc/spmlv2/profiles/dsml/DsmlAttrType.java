/*
 * Binds a DSML v2 attr element: a name attribute and its values as repeated value elements, in
 * list order. XmlRootElement lets it be marshalled on its own as attr, in the package's DSML core
 * namespace.
 */
package com.oracle.ouaf.ws.hc.spmlv2.profiles.dsml;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A named attribute with its values (DSML v2 attr).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DsmlAttr", propOrder = {"value"})
@XmlRootElement(name = "attr")
public class DsmlAttrType {

  // Values are plain strings. An empty list writes an attr with no value elements.
  @XmlElement(name = "value")
  protected List<String> value;

  @XmlAttribute(name = "name")
  protected String name;

  /**
   * @return the live list of value elements
   */
  public List<String> getValue() {
    // Created on first call, so JAXB and callers share one list that is never null.
    if (value == null) {
      value = new ArrayList<String>();
    }
    return value;
  }

  public String getName() {
    return name;
  }

  public void setName(String value) {
    this.name = value;
  }
}
