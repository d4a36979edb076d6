/*
 * Binds the suspend capability's active request: the inherited requestID and executionMode
 * attributes plus one psoID element naming the object whose state is asked for.
 */
package com.oracle.ouaf.ws.hc.spmlv2.msg.suspend;

import com.oracle.ouaf.ws.hc.spmlv2.msg.core.PSOIdentifierType;
import com.oracle.ouaf.ws.hc.spmlv2.msg.core.RequestType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Asks whether an object is enabled.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ActiveRequestType", propOrder = {"psoID"})
public class ActiveRequestType extends RequestType {

  // Null writes no psoID element; nothing here checks that it is set.
  @XmlElement(name = "psoID")
  protected PSOIdentifierType psoID;

  public PSOIdentifierType getPsoID() {
    return psoID;
  }

  public void setPsoID(PSOIdentifierType value) {
    this.psoID = value;
  }
}
