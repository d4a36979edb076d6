/*
 * Stand-in for the SPML v2 library's PSOIdentifier (org.openspml.v2.msg.spml),
 * which no registry serves. Written from the project's callers.
 */
package org.openspml.v2.msg.spml;

import org.openspml.v2.util.xml.XmlBuffer;

/**
 * Identifies a provisioning service object on a target: its id, and optionally its container.
 */
public class PSOIdentifier extends Extensible {

  private final String id;
  private final PSOIdentifier containerID;
  private final String targetID;

  public PSOIdentifier(String id, PSOIdentifier containerID, String targetID) {
    this.id = id;
    this.containerID = containerID;
    this.targetID = targetID;
  }

  public String getID() {
    return id;
  }

  public String getTargetID() {
    return targetID;
  }

  @Override
  void write(XmlBuffer buffer, String name) {
    buffer.addOpenStartTag(name);
    buffer.addAttribute("ID", id);
    buffer.addAttribute("targetID", targetID);
    if (containerID == null) {
      buffer.closeEmptyElement();
      return;
    }
    buffer.closeStartTag();
    buffer.incIndent();
    containerID.write(buffer, "containerID");
    buffer.decIndent();
    buffer.addEndTag(name);
  }
}
