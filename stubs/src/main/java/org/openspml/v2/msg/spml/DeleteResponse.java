/*
 * Stand-in for the SPML v2 library's DeleteResponse (org.openspml.v2.msg.spml),
 * which no registry serves. Written from the project's callers.
 */
package org.openspml.v2.msg.spml;

/**
 * Answers a delete request.
 */
public class DeleteResponse extends Response {

  public DeleteResponse(String[] errorMessages, StatusCode status, String requestID, ErrorCode error) {
    super(errorMessages, status, requestID, error);
  }

  @Override
  protected String getElementName() {
    return "deleteResponse";
  }
}
