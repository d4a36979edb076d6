/*
 * Stand-in for the SPML v2 library's Target (org.openspml.v2.msg.spml),
 * which no registry serves. Written from the project's callers.
 */
package org.openspml.v2.msg.spml;

import org.openspml.v2.util.Spml2Exception;
import org.openspml.v2.util.xml.XmlBuffer;

/**
 * A target of a provider: its id, the profile it follows and its schemas.
 */
public class Target extends Extensible {

  private final String targetID;
  private final String profile;
  private final Schema[] schemas;

  public Target(String targetID, String profile, Schema[] schemas) {
    this.targetID = targetID;
    this.profile = profile;
    this.schemas = schemas == null ? new Schema[0] : schemas;
  }

  public String getTargetID() {
    return targetID;
  }

  public Schema[] getSchemas() {
    return schemas;
  }

  @Override
  void write(XmlBuffer buffer, String name) throws Spml2Exception {
    buffer.addOpenStartTag(name);
    buffer.addAttribute("targetID", targetID);
    buffer.addAttribute("profile", profile);
    buffer.closeStartTag();
    buffer.incIndent();
    writeOpenContent(buffer);
    for (Schema schema : schemas) {
      schema.write(buffer, "schema");
    }
    buffer.decIndent();
    buffer.addEndTag(name);
  }
}
