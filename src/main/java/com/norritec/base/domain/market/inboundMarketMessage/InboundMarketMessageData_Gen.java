/*
 * Serves as the abstract base of the data entity. Every accessor and DTO method here throws
 * UnsupportedOperationException, so a concrete subclass has to override them all before any of
 * them can be used. Only thisEntity works as shown.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class InboundMarketMessageData_Gen extends
    AbstractBusinessEntity<InboundMarketMessageData> {

  protected InboundMarketMessageData thisEntity() {
    // The cast succeeds only for subclass instances that also implement the entity interface; this
    // class does not implement it itself.
    return (InboundMarketMessageData) this;
  }

  public InboundMarketMessageData_Id getId() {
    // Any call on an instance that has not overridden this method fails at run time.
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public org.w3c.dom.Document getMarketMessageData() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public void setDTO(InboundMarketMessageData_DTO lowestDto) {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public InboundMarketMessageData_DTO getDTO() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public void setDTO(DataTransferObject<InboundMarketMessageData> dto) {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public List<SimpleEntityList<InboundMarketMessageData>> getOwningLists() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }
}
