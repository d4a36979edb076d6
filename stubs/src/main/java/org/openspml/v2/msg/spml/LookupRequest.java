/*
 * Stand-in for the SPML v2 library's LookupRequest (org.openspml.v2.msg.spml),
 * which no registry serves. Written from the project's callers.
 */
package org.openspml.v2.msg.spml;

/**
 * Asks a provider for an object.
 */
public class LookupRequest extends Request {

  private PSOIdentifier psoID;
  private ReturnData returnData;

  public PSOIdentifier getPsoID() {
    return psoID;
  }

  public void setPsoID(PSOIdentifier psoID) {
    this.psoID = psoID;
  }

  /**
   * @return what the response is to return of the object; null when the request names none
   */
  public ReturnData getReturnData() {
    return returnData;
  }

  public void setReturnData(ReturnData returnData) {
    this.returnData = returnData;
  }

  @Override
  public boolean isValid() {
    return psoID != null;
  }
}
