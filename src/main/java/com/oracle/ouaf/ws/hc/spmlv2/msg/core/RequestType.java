/*
 * Binds the attributes shared by the request types here, requestID and executionMode.
 * ModifyRequestType and the suspend, resume and active requests extend it and add their own
 * elements.
 */
package com.oracle.ouaf.ws.hc.spmlv2.msg.core;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * An SPML v2 request: its id, chosen by the requester, and its execution mode.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestType", propOrder = {})
public class RequestType extends ExtensibleType {

  // ResponseType has an attribute of the same name, which lets a response name the request it
  // answers. Null leaves the attribute out.
  @XmlAttribute(name = "requestID")
  protected String requestID;

  // Null leaves the executionMode attribute out of the XML.
  @XmlAttribute(name = "executionMode")
  protected ExecutionModeType executionMode;

  public String getRequestID() {
    return requestID;
  }

  public void setRequestID(String value) {
    this.requestID = value;
  }

  public ExecutionModeType getExecutionMode() {
    return executionMode;
  }

  public void setExecutionMode(ExecutionModeType value) {
    this.executionMode = value;
  }
}
