/*
 * Stand-in for the SPML v2 library's ModifyRequest (org.openspml.v2.msg.spml),
 * which no registry serves. Written from the project's callers.
 */
package org.openspml.v2.msg.spml;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks a provider to change an object through one or more modifications.
 */
public class ModifyRequest extends Request {

  private PSOIdentifier psoID;
  private final List<Modification> modifications = new ArrayList<>();
  private ReturnData returnData;

  public PSOIdentifier getPsoID() {
    return psoID;
  }

  public void setPsoID(PSOIdentifier psoID) {
    this.psoID = psoID;
  }

  public Modification[] getModifications() {
    return modifications.toArray(new Modification[0]);
  }

  public void addModification(Modification modification) {
    modifications.add(modification);
  }

  /**
   * @return what the response is to return of the changed object; null when the request names none
   */
  public ReturnData getReturnData() {
    return returnData;
  }

  public void setReturnData(ReturnData returnData) {
    this.returnData = returnData;
  }

  @Override
  public boolean isValid() {
    return psoID != null && !modifications.isEmpty();
  }
}
