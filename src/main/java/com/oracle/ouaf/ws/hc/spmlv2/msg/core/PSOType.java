/*
 * Binds a provisioning service object as a psoID element followed by a data element, in that
 * propOrder; ModifyResponseType carries one as its pso.
 */
package com.oracle.ouaf.ws.hc.spmlv2.msg.core;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A provisioning service object: its identifier and its data.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PSOType", propOrder = {"psoID", "data"})
public class PSOType extends ExtensibleType {

  @XmlElement(name = "psoID")
  protected PSOIdentifierType psoID;

  // Declared as ExtensibleType, so its content is open. A null value writes no data element.
  @XmlElement(name = "data")
  protected ExtensibleType data;

  public PSOIdentifierType getPsoID() {
    return psoID;
  }

  public void setPsoID(PSOIdentifierType value) {
    this.psoID = value;
  }

  public ExtensibleType getData() {
    return data;
  }

  public void setData(ExtensibleType value) {
    this.data = value;
  }
}
