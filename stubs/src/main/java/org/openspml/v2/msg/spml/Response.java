/*
 * Stand-in for the SPML v2 library's Response (org.openspml.v2.msg.spml),
 * which no registry serves. Written from the project's callers.
 */
package org.openspml.v2.msg.spml;

import java.util.ArrayList;
import java.util.List;

import org.openspml.v2.util.Spml2Exception;
import org.openspml.v2.util.xml.XmlBuffer;
import org.openspml.v2.util.xml.XmlUtil;

/**
 * An SPML response: status, the id of the request it answers, and on failure an error code and
 * messages. {@link #toXML()} writes it in the SPML v2 core namespace.
 */
public class Response extends Extensible {

  private StatusCode status;
  private String requestID;
  private ErrorCode error;
  private final List<String> errorMessages = new ArrayList<>();

  public Response() {
  }

  public Response(String[] errorMessages, StatusCode status, String requestID, ErrorCode error) {
    this.status = status;
    this.requestID = requestID;
    this.error = error;
    if (errorMessages != null) {
      for (String message : errorMessages) {
        addErrorMessage(message);
      }
    }
  }

  public StatusCode getStatus() {
    return status;
  }

  public void setStatus(StatusCode status) {
    this.status = status;
  }

  public String getRequestID() {
    return requestID;
  }

  public void setRequestID(String requestID) {
    this.requestID = requestID;
  }

  public ErrorCode getError() {
    return error;
  }

  public void setError(ErrorCode error) {
    this.error = error;
  }

  /**
   * Adds a message; a null message adds nothing.
   */
  public void addErrorMessage(String message) {
    if (message != null) {
      errorMessages.add(message);
    }
  }

  public String[] getErrorMessages() {
    return errorMessages.toArray(new String[0]);
  }

  /**
   * @return the local name of the response element
   */
  protected String getElementName() {
    return "response";
  }

  /**
   * Writes the elements of the particular response, after the common ones.
   */
  protected void writeContent(XmlBuffer buffer) throws Spml2Exception {
  }

  public String toXML() throws Spml2Exception {
    XmlBuffer buffer = new XmlBuffer();
    buffer.setNamespace(XmlUtil.SPML_NS);
    String name = getElementName();
    buffer.addOpenStartTag(name);
    buffer.addAttribute("status", status == null ? null : status.xmlValue());
    buffer.addAttribute("requestID", requestID);
    buffer.addAttribute("error", error == null ? null : error.xmlValue());
    buffer.closeStartTag();
    buffer.incIndent();
    writeOpenContent(buffer);
    for (String message : errorMessages) {
      buffer.addElement("errorMessage", message);
    }
    writeContent(buffer);
    buffer.decIndent();
    buffer.addEndTag(name);
    return buffer.toString();
  }
}
