/*
 * A plain holder for the id, the XML document and the version, with no freshness checks or session
 * use.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

public class InboundMarketMessageData_POJO {

  private InboundMarketMessageData_POJO_Id id;

  private org.w3c.dom.Document marketMessageData = null;

  /**
   * The version is a public field and can also be read and written through the accessors below.
   */
  public long version;

  public InboundMarketMessageData_POJO_Id getId() {
    return id;
  }

  public void setId(InboundMarketMessageData_POJO_Id newId) {
    id = newId;
  }

  public org.w3c.dom.Document getMarketMessageData() {
    return marketMessageData;
  }

  public void setMarketMessageData(org.w3c.dom.Document value) {
    this.marketMessageData = value;
  }

  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public String toString() {
    // Describes the object by its id alone: the text "Entity: " followed by the id's toString.
    return "Entity: " + id.toString();
  }
}
