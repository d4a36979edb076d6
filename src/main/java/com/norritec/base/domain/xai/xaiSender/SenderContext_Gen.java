/*
 * Abstract base of the sender context entity. Every accessor, and both setDTO variants, throws
 * UnsupportedOperationException. A working entity therefore depends on a subclass that overrides
 * them, and calling any of them on this base alone fails at runtime.
 */
package com.norritec.base.domain.xai.xaiSender;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.SenderContextTypeLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

@SuppressWarnings({"unused","rawtypes"})
public abstract class SenderContext_Gen extends AbstractBusinessEntity<SenderContext> {

  // This unchecked downcast only works when the runtime object is a SenderContext subclass.
  protected SenderContext thisEntity() {
    return (SenderContext) this;
  }

  public SenderContext_Gen() {
  }

  public SenderContext_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public SenderContextTypeLookup getSenderContextType() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getContextValue() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public CustomizationOwnerLookup getCustomizationOwner() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  // There are two setDTO overloads, one for the concrete DTO and one for the generic
  // DataTransferObject. Both throw here, so an override must cover each one.
  public void setDTO(SenderContext_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public SenderContext_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public void setDTO(DataTransferObject<SenderContext> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  // This method is abstract in effect, like the others here: it has no usable default list.
  public List<SimpleEntityList<SenderContext>> getOwningLists() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
