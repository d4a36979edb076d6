/*
 * Binds the part the SPML v2 responses share: status, requestID and error as attributes, and
 * errorMessage as repeated elements. The modify and active responses extend it. deleteResponse,
 * suspendResponse and resumeResponse are declared with this type itself in the ObjectFactory
 * classes.
 */
package com.oracle.ouaf.ws.hc.spmlv2.msg.core;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An SPML v2 response: status, the id of the request it answers, and on failure an error code
 * and messages.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseType", propOrder = {"errorMessage"})
public class ResponseType extends ExtensibleType {

  // One errorMessage element per list entry, in list order. There is no setter, so messages are
  // added through getErrorMessage.
  @XmlElement(name = "errorMessage")
  protected List<String> errorMessage;

  @XmlAttribute(name = "status")
  protected StatusCodeType status;

  @XmlAttribute(name = "requestID")
  protected String requestID;

  // Nothing here ties it to status. A failure status with a null error marshals without the error
  // attribute.
  @XmlAttribute(name = "error")
  protected ErrorCode error;

  /**
   * @return the live list of errorMessage elements
   */
  public List<String> getErrorMessage() {
    // Created on first call, so the result is never null. JAXB fills this same list on unmarshal.
    if (errorMessage == null) {
      errorMessage = new ArrayList<String>();
    }
    return errorMessage;
  }

  public StatusCodeType getStatus() {
    return status;
  }

  public void setStatus(StatusCodeType value) {
    this.status = value;
  }

  public String getRequestID() {
    return requestID;
  }

  public void setRequestID(String value) {
    this.requestID = value;
  }

  public ErrorCode getError() {
    return error;
  }

  public void setError(ErrorCode value) {
    this.error = value;
  }
}
