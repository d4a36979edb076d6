/*
 * Stand-in for the SPML v2 library's AddRequest (org.openspml.v2.msg.spml),
 * which no registry serves. Written from the project's callers.
 */
package org.openspml.v2.msg.spml;

/**
 * Asks a provider to create an object from the data given.
 */
public class AddRequest extends Request {

  private PSOIdentifier psoID;
  private Extensible data;
  private String targetID;
  private ReturnData returnData;

  public PSOIdentifier getPsoID() {
    return psoID;
  }

  public void setPsoID(PSOIdentifier psoID) {
    this.psoID = psoID;
  }

  public Extensible getData() {
    return data;
  }

  public void setData(Extensible data) {
    this.data = data;
  }

  public String getTargetID() {
    return targetID;
  }

  public void setTargetID(String targetID) {
    this.targetID = targetID;
  }

  /**
   * @return what the response is to return of the new object; null when the request names none
   */
  public ReturnData getReturnData() {
    return returnData;
  }

  public void setReturnData(ReturnData returnData) {
    this.returnData = returnData;
  }
}
