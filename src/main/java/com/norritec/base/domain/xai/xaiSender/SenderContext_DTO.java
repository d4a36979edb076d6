/*
 * Carries one sender context's field values between the entity and the change handler: the context
 * type lookup, a text value of up to 4000 characters, the customization owner, and a version for
 * the Versioned interface. The ID itself is held by the base class.
 */
package com.norritec.base.domain.xai.xaiSender;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.SenderContextTypeLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class SenderContext_DTO extends AbstractDataTransferObject<SenderContext> implements Versioned {
  
  // Declare individual fields
  private long version;
  
  private SenderContextTypeLookup senderContextType;
  
  private String contextValue;
  
  private CustomizationOwnerLookup customizationOwner;
  
  // Generic constructor
  public SenderContext_DTO() {
    // Initialize reference fields with default/empty values
    senderContextType = LookupHelper.getLookupInstance(SenderContextTypeLookup.class, "");
    // The fields start as non-null lookup instances and an empty string, so getters on a fresh DTO
    // do not return null.
    contextValue = "";
    customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
  }
  
  @Override
  public String entityName() {
    return "senderContext";        
  }
  
  public SenderContext_Id getId() {
    // The ID lives in the base class, and this cast narrows it to the composite sender-context
    // key.
    return (SenderContext_Id) getAbstractId();
  }
  
  /**
   * The version is kept for the Versioned contract. This class only stores and returns it.
   */
  public long getVersion() { return version; }
  public void setVersion(long newVersion) { version = newVersion; }
  
  // Field getters and setters
  
  // Column: senderContextType
  // Lookup (Sender Context Type)
  public SenderContextTypeLookup getSenderContextType() {
    return senderContextType;
  }
  
  public void setSenderContextType(SenderContextTypeLookup value) {
    senderContextType = value;
  }
  
  // Column: contextValue
  // varchar(4000)
  public String getContextValue() {
    return contextValue;
  }
  
  public void setContextValue(String value) {
    // Values go through the base class's modifyVarCharString with the column name and its
    // 4000-character limit, so every stored value passes through that routine.
    contextValue = modifyVarCharString("contextValue", value, 4000);
  }
  
  // Column: customizationOwner
  // Lookup (Customization Owner)
  public CustomizationOwnerLookup getCustomizationOwner() {
    return customizationOwner;
  }
  
  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    customizationOwner = value;
  }
  
  public SenderContext newEntity() {
    // The entity is built by the base class from this DTO's state.
    return abstractNewEntity();
  }
}
