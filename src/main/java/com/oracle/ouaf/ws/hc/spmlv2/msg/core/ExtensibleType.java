package com.oracle.ouaf.ws.hc.spmlv2.msg.core;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Any SPML v2 element that may carry elements of other namespaces (open content), such as DSML
 * attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExtensibleType", propOrder = {"any"})
public class ExtensibleType {

  @XmlAnyElement(lax = true)
  protected List<Object> any;

  /**
   * @return the live list of the open content: JAXB objects of the known profiles, DOM elements
   *         otherwise
   */
  public List<Object> getAny() {
    if (any == null) {
      any = new ArrayList<Object>();
    }
    return any;
  }
}
