/*
 * Stand-in for the SPML v2 library's ListTargetsResponse (org.openspml.v2.msg.spml),
 * which no registry serves. Written from the project's callers.
 */
package org.openspml.v2.msg.spml;

import org.openspml.v2.util.Spml2Exception;
import org.openspml.v2.util.xml.XmlBuffer;

/**
 * Answers a list targets request with the provider's targets.
 */
public class ListTargetsResponse extends Response {

  private final Target[] targets;

  public ListTargetsResponse(String[] errorMessages, StatusCode status, String requestID, ErrorCode error,
      Target[] targets) {
    super(errorMessages, status, requestID, error);
    this.targets = targets == null ? new Target[0] : targets;
  }

  public Target[] getTargets() {
    return targets;
  }

  @Override
  protected String getElementName() {
    return "listTargetsResponse";
  }

  /**
   * A null entry, as a provider without a target gives, is left out.
   */
  @Override
  protected void writeContent(XmlBuffer buffer) throws Spml2Exception {
    for (Target target : targets) {
      if (target != null) {
        target.write(buffer, "target");
      }
    }
  }
}
