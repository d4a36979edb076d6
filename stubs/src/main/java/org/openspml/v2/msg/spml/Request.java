/*
 * Stand-in for the SPML v2 library's Request (org.openspml.v2.msg.spml),
 * which no registry serves. Written from the project's callers.
 */
package org.openspml.v2.msg.spml;

/**
 * An SPML request: its id, chosen by the requester, and how it is to be executed.
 */
public abstract class Request extends Extensible {

  private String requestID;
  private ExecutionMode executionMode;

  public String getRequestID() {
    return requestID;
  }

  public void setRequestID(String requestID) {
    this.requestID = requestID;
  }

  public ExecutionMode getExecutionMode() {
    return executionMode;
  }

  public void setExecutionMode(ExecutionMode executionMode) {
    this.executionMode = executionMode;
  }

  /**
   * @return whether the request holds the parts its operation needs
   */
  public boolean isValid() {
    return true;
  }
}
