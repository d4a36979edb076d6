/*
 * JAXB binding, read by field, of the lookup request: a psoID element and a returnData attribute.
 */
package com.oracle.ouaf.ws.hc.spmlv2.msg.core;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Asks for an object.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LookupRequestType", propOrder = {"psoID"})
public class LookupRequestType extends RequestType {

  // LookupRequestExecutor rejects it when it is null or its id is null or empty, and copies it
  // into the returned PSO.
  @XmlElement(name = "psoID")
  protected PSOIdentifierType psoID;

  // Null gives the same answer as identifier.
  @XmlAttribute(name = "returnData")
  protected ReturnDataType returnData;

  public PSOIdentifierType getPsoID() {
    return psoID;
  }

  public void setPsoID(PSOIdentifierType value) {
    this.psoID = value;
  }

  public ReturnDataType getReturnData() {
    return returnData;
  }

  public void setReturnData(ReturnDataType value) {
    this.returnData = value;
  }
}
