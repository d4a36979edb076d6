/*
 * Stand-in for the SPML v2 library's DeleteRequest (org.openspml.v2.msg.spml),
 * which no registry serves. Written from the project's callers.
 */
package org.openspml.v2.msg.spml;

/**
 * Asks a provider to delete an object.
 */
public class DeleteRequest extends Request {

  private PSOIdentifier psoID;

  public PSOIdentifier getPsoID() {
    return psoID;
  }

  public void setPsoID(PSOIdentifier psoID) {
    this.psoID = psoID;
  }

  @Override
  public boolean isValid() {
    return psoID != null;
  }
}
