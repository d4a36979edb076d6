/*
 * Abstract base for the receiver context entity. Every accessor and both setDTO overloads throw
 * UnsupportedOperationException, so a concrete subclass has to override each one before the entity
 * is usable. Only thisEntity works as written.
 */
package com.norritec.base.domain.xai.xaiReceiver;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.RecieverContextTypeLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class XaiReceiverContext_Gen
    extends
        AbstractBusinessEntity<XaiReceiverContext> {
  /**
   * Casts this to the entity interface. This succeeds only when the concrete subclass implements
   * XaiReceiverContext; otherwise it throws ClassCastException.
   */
  protected XaiReceiverContext thisEntity() {
    return (XaiReceiverContext)this;
  }
  
  public XaiReceiverContext_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getContextValue() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public RecieverContextTypeLookup getReceiverContextType() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * One setDTO overload takes the concrete DTO type and the other the generic DataTransferObject.
   * A subclass has to override both, since either may be chosen depending on the argument's static
   * type.
   */
  public void setDTO(XaiReceiverContext_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public XaiReceiverContext_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public void setDTO(DataTransferObject<XaiReceiverContext> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Returns the lists that own this child entity. Like the other methods here, it fails until a
   * subclass overrides it.
   */
  public List<SimpleEntityList<XaiReceiverContext>> getOwningLists() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
