/*
 * Stand-in for the SPML v2 library's LookupResponse (org.openspml.v2.msg.spml),
 * which no registry serves. Written from the project's callers.
 */
package org.openspml.v2.msg.spml;

import org.openspml.v2.util.Spml2Exception;
import org.openspml.v2.util.xml.XmlBuffer;

/**
 * Answers a lookup request, with the object as the request asked for it.
 */
public class LookupResponse extends Response {

  private PSO pso;

  public LookupResponse(String[] errorMessages, StatusCode status, String requestID, ErrorCode error, PSO pso) {
    super(errorMessages, status, requestID, error);
    this.pso = pso;
  }

  public PSO getPso() {
    return pso;
  }

  public void setPso(PSO pso) {
    this.pso = pso;
  }

  @Override
  protected String getElementName() {
    return "lookupResponse";
  }

  @Override
  protected void writeContent(XmlBuffer buffer) throws Spml2Exception {
    if (pso != null) {
      pso.write(buffer, "pso");
    }
  }
}
