/*
 * JAXB binding of the SPML v2 add request, read field by field: the psoID and data elements in
 * that order, and the targetID and returnData attributes.
 */
package com.oracle.ouaf.ws.hc.spmlv2.msg.core;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Asks for a new object made from the data given.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddRequestType", propOrder = {"psoID", "data"})
public class AddRequestType extends RequestType {

  // AddRequestExecutor rejects a request that sets it.
  @XmlElement(name = "psoID")
  protected PSOIdentifierType psoID;

  @XmlElement(name = "data")
  protected ExtensibleType data;

  // Copied into the identifier of the new object's PSO.
  @XmlAttribute(name = "targetID")
  protected String targetID;

  // When null, the executors return a PSO with only the identifier.
  @XmlAttribute(name = "returnData")
  protected ReturnDataType returnData;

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

  public String getTargetID() {
    return targetID;
  }

  public void setTargetID(String value) {
    this.targetID = value;
  }

  public ReturnDataType getReturnData() {
    return returnData;
  }

  public void setReturnData(ReturnDataType value) {
    this.returnData = value;
  }
}
