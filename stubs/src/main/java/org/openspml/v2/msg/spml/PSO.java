/*
 * Stand-in for the SPML v2 library's PSO (org.openspml.v2.msg.spml),
 * which no registry serves. Written from the project's callers.
 */
package org.openspml.v2.msg.spml;

import java.util.ArrayList;
import java.util.List;

import org.openspml.v2.util.Spml2Exception;
import org.openspml.v2.util.xml.XmlBuffer;

/**
 * A provisioning service object: its identifier, its data and its capability data.
 */
public class PSO extends Extensible {

  private PSOIdentifier psoID;
  private Extensible data;
  private final List<Extensible> capabilityData = new ArrayList<>();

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

  public void clearCapabilityData() {
    capabilityData.clear();
  }

  @Override
  void write(XmlBuffer buffer, String name) throws Spml2Exception {
    buffer.addStartTag(name);
    buffer.incIndent();
    writeOpenContent(buffer);
    if (psoID != null) {
      psoID.write(buffer, "psoID");
    }
    if (data != null) {
      data.write(buffer, "data");
    }
    for (Extensible each : capabilityData) {
      each.write(buffer, "capabilityData");
    }
    buffer.decIndent();
    buffer.addEndTag(name);
  }
}
