/*
 * JAXB binding, read by field, of the delete request; it adds only the psoID element to the
 * request type.
 */
package com.oracle.ouaf.ws.hc.spmlv2.msg.core;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Asks for the deletion of an object.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteRequestType", propOrder = {"psoID"})
public class DeleteRequestType extends RequestType {

  // DeleteRequestExecutor rejects it when it is null or its id is null or empty.
  @XmlElement(name = "psoID")
  protected PSOIdentifierType psoID;

  public PSOIdentifierType getPsoID() {
    return psoID;
  }

  public void setPsoID(PSOIdentifierType value) {
    this.psoID = value;
  }
}
