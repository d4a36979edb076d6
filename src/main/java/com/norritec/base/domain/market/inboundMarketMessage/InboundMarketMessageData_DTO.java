/*
 * Carries the version and the XML document of one market message data row; the abstract base holds
 * the id. newEntity builds the entity from these values.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class InboundMarketMessageData_DTO extends AbstractDataTransferObject<InboundMarketMessageData>
  implements Versioned {

  private long version;

  /**
   * The document starts as null until it is set, so a new DTO has no content.
   */
  private org.w3c.dom.Document marketMessageData = null;

  public String entityName() {
     return "inboundMarketMessageData";
  }

  /**
   * @return the id of this entity
   */
  public InboundMarketMessageData_Id getId() {
    return (InboundMarketMessageData_Id) getAbstractId();
  }

  /**
   * Gets the version.
   */
  public long getVersion(){
    return version;
  }

  /**
   * Sets the version.
   */
  public void setVersion(long newVersion){
    version = newVersion;
  }

  public org.w3c.dom.Document getMarketMessageData() {
    return marketMessageData;
  }

  public void setMarketMessageData(org.w3c.dom.Document value) {
    this.marketMessageData = value;
  }

  /**
   * Creation is delegated to the abstract base, which returns an entity typed to this DTO's
   * interface.
   */
  public InboundMarketMessageData newEntity(){
    return abstractNewEntity();
  }
}
