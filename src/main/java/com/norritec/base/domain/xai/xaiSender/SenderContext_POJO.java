/*
 * Plain persistence holder for one sender context row. It stores lookups as HibernatePOJOLookup
 * values and the key as a separate POJO ID type, and it carries no validation or conversion of its
 * own.
 */
package com.norritec.base.domain.xai.xaiSender;

import com.norritec.base.support.api.HibernatePOJOLookup;

public class SenderContext_POJO {
  
  // Bare properties
  private SenderContext_POJO_Id id;
  
  private HibernatePOJOLookup senderContextType;
  
  private String contextValue;
  
  private HibernatePOJOLookup customizationOwner;
  
  /**
   * The version is public and also has accessors, so it can be reached either way.
   */
  public long version;

  // Getters and setters for bare properties
  
  public SenderContext_POJO_Id getId() { return id; }
  public void setId(SenderContext_POJO_Id newId) { id = newId; }
  
  public HibernatePOJOLookup getSenderContextType() { return senderContextType; }
  public void setSenderContextType(HibernatePOJOLookup value) { senderContextType = value; }
  
  public String getContextValue() { return contextValue; }
  public void setContextValue(String value) { contextValue = value; }
  
  public HibernatePOJOLookup getCustomizationOwner() { return customizationOwner; }
  public void setCustomizationOwner(HibernatePOJOLookup value) { customizationOwner = value; }
  
  public long getVersion() { return version; }
  public void setVersion(long newVersion) { version = newVersion; }
  
  
  @Override
  public String toString() {
    // The description relies on the ID's own toString().
    return "Entity: " + id.toString();
  }
  
  
}
